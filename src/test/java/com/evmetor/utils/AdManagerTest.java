/*
 * Builds two AdManager objects on one application. It requires that ads created through one are
 * returned by the other's getters, and that creating them again through the second replaces what
 * the first returns.
 */
package com.evmetor.utils;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Test
    public void adsAreSharedAndReplaced() {
        AdManager one = new AdManager(RuntimeEnvironment.getApplication());
        AdManager two = new AdManager(RuntimeEnvironment.getApplication());
        one.createAds();
        one.bannerAds();
        Object ad = two.getAd();
        Object banner = two.getmAd();
        assertSame(one.getAd(), ad);
        assertSame(one.getmAd(), banner);
        two.createAds();
        two.bannerAds();
        // After two recreates both ads, one's getters must no longer give the objects read
        // earlier.
        assertNotSame(ad, one.getAd());
        assertNotSame(banner, one.getmAd());
    }
}
