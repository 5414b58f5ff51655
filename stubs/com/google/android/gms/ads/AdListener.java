// Stand-in for Google Mobile Ads: the callback of a loaded ad.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
