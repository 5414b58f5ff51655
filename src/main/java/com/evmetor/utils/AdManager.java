/*
 * Creates and loads an interstitial ad and a smart-size banner for a given context. Each is stored
 * in a static field that its getter returns, so each getter returns null until its create method
 * has run.
 */
package com.evmetor.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    /**
     * Static, so every AdManager instance shares the last ad built by any of them.
     */
    static InterstitialAd ad;
    static AdView mAd;
    private Context ctx;

    public AdManager(Context ctx) {

        this.ctx = ctx;

    }

    public void createAds() {

        ad=new InterstitialAd(ctx);
        ad.setAdUnitId(Constant.InstitalAdUnit);
        ad.loadAd(new AdRequest.Builder().build());

    }
    public void bannerAds()
    {
        mAd=new AdView(ctx);
        mAd.setAdSize(AdSize.SMART_BANNER);
        mAd.setAdUnitId(Constant.BannerAdUnit);
        mAd.loadAd(new AdRequest.Builder().build());
    }
    public InterstitialAd getAd() {
        return ad;
    }
    public AdView getmAd()
    {
        return mAd;
    }


}
