package com.cytero.sexybikinigirlswallpapers8;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * State shared by the screens: the count of user actions that paces the interstitial, whether
 * storage permission was granted (1) or not (0), and the loaded interstitial ad.
 */
public class Global {
    public static int actions = 0;
    /**
     * Tests set this to 1 before opening show so no permission dialog appears.
     */
    public static int per = 0;
    public static InterstitialAd interstitialAd;
}
