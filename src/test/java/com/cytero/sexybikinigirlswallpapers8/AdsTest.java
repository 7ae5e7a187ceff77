/*
 * Checks how the effect and show screens pace the interstitial through Global. Each test starts a
 * screen with every extra either screen reads. It idles the main looper so the posted ad load
 * lands in Global.interstitialAd, then drives onPause and onResume and reads Global.actions and
 * the ad back.
 */
package com.cytero.sexybikinigirlswallpapers8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final Class<?>[] SCREENS = {effect.class, show.class};

    @Before
    public void resetGlobal() {
        Global.actions = 0;
        // A per of 1 stops the show screen from opening its permission dialog when it starts, as
        // ShowTest checks.
        Global.per = 1;
        Global.interstitialAd = null;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("imagename", "wallpaper1")
                .putExtra("image", "wallpaper1").putExtra("effect", "orgi");
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) screen, intent).setup();
        // InterstitialAd.load posts its callback to the main looper, so no ad would be stored yet
        // without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void eachScreenLoadsAnInterstitialAndShowsItOnASeventhAction() {
        for (Class<?> screen : SCREENS) {
            Global.interstitialAd = null;
            ActivityController<? extends Activity> controller = start(screen);
            InterstitialAd loaded = Global.interstitialAd;
            assertNotNull(loaded);

            // From 14, one resume should count the action that makes 15 and show the loaded ad.
            // Showing reports shown and then dismissed, after which a fresh ad is loaded; the new
            // instance appears only after the looper idles.
            Global.actions = 14;
            controller.pause().resume();
            assertEquals(15, Global.actions);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(Global.interstitialAd);
            assertNotSame(loaded, Global.interstitialAd);
        }
    }

    @Test
    public void nothingShowsOffASeventhActionOrWithNoAdLoaded() {
        for (Class<?> screen : SCREENS) {
            ActivityController<? extends Activity> controller = start(screen);
            InterstitialAd loaded = Global.interstitialAd;
            // At 15 a resume neither counts nor replaces the ad. With no ad loaded, a resume from
            // 14 leaves the count at 14.
            Global.actions = 15;
            controller.pause().resume();
            assertEquals(15, Global.actions);
            assertSame(loaded, Global.interstitialAd);

            Global.interstitialAd = null;
            Global.actions = 14;
            controller.pause().resume();
            assertEquals(14, Global.actions);
        }
    }

    @Test
    public void aBackPressIsCounted() {
        for (Class<?> screen : SCREENS) {
            Activity activity = start(screen).get();
            int before = Global.actions;
            activity.onBackPressed();
            assertEquals(before + 1, Global.actions);
        }
    }
}
