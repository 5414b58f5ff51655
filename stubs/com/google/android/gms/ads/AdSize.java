// Stand-in for Google Mobile Ads: a banner's height in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    /**
     * Fixed at 50 dp here, while the real smart banner's height depends on screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
