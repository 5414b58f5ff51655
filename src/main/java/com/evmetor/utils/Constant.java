/*
 * App-wide string constants: the ad app and unit ids read by the ad code, the app name, a contact
 * address, the share message and the privacy policy link.
 */
package com.evmetor.utils;

public class Constant {

    public static final String admobAppId="YOUR_ADMOB_APP_ID";
    public static final String InstitalAdUnit="YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String BannerAdUnit="YOUR_BANNER_AD_UNIT_ID";
    public static final String appName="Boywithike 4K Wallpapers";
    public static final String GmailId="contact@example.com";
    public static final String ShareText="Downloade Tozkoparan Wallpapers App It has Many Categroy of Wallpapers Like Trending Wallpapers";
    public static final String privacyPolicyUrl="http://wallpapers.example/privacy.html";

}
