/*
 * Checks the effect screen built for wallpaper1. Under contenteffectlayout it has three rows, each
 * with a label at child 0 and a picture at child 1, for the original, grayscale and sepia
 * versions. The tests sample the centre pixel of each picture to tell the effects apart and check
 * the label size on a normal and a large screen. They also tap each picture to check the show
 * screen it starts and the action it counts.
 */
package com.cytero.sexybikinigirlswallpapers8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EffectTest {
    @Before
    public void resetGlobal() {
        Global.actions = 0;
        // Each test begins with no actions counted, so the counts asserted below start at zero.
        Global.per = 0;
        Global.interstitialAd = null;
    }

    private static effect open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), effect.class).putExtra("imagename", "wallpaper1");
        return Robolectric.buildActivity(effect.class, intent).setup().get();
    }

    private static LinearLayout row(effect activity, int index) {
        return (LinearLayout) ((LinearLayout) activity.findViewById(R.id.contenteffectlayout)).getChildAt(index);
    }

    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void showsTheOriginalAGrayscaleAndASepiaRow() {
        effect activity = open();
        String[] labels = {"Original Image", "Grayscale", "Sepia"};
        int[] pixels = new int[3];
        for (int i = 0; i < 3; i++) {
            TextView label = (TextView) row(activity, i).getChildAt(0);
            assertEquals(labels[i], label.getText().toString());
            // getTextSize returns pixels, which equal the size in sp here because the test device
            // runs at Robolectric's default mdpi density.
            assertEquals(15f, label.getTextSize(), 0.01f);
            pixels[i] = centre((ImageView) row(activity, i).getChildAt(1));
        }
        // The original keeps the source pixel, and a grey pixel has equal red, green and blue. The
        // three effects must all give different pixels.
        assertEquals(Color.rgb(220, 30, 30), pixels[0]);
        assertEquals(Color.red(pixels[1]), Color.green(pixels[1]));
        assertEquals(Color.green(pixels[1]), Color.blue(pixels[1]));
        assertNotEquals(pixels[0], pixels[1]);
        assertNotEquals(pixels[0], pixels[2]);
        assertNotEquals(pixels[1], pixels[2]);
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView2)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w700dp-h1100dp")
    public void labelsAreLargerOnAScreenOfSixAndAHalfInchesOrMore() {
        assertEquals(25f, ((TextView) row(open(), 0).getChildAt(0)).getTextSize(), 0.01f);
    }

    @Test
    public void aTapOnARowOpensShowWithThatEffectAndCountsIt() {
        effect activity = open();
        String[] tags = {"orgi", "grey", "sepia"};
        for (int i = 0; i < 3; i++) {
            row(activity, i).getChildAt(1).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(show.class.getName(), started.getComponent().getClassName());
            assertEquals(tags[i], started.getStringExtra("effect"));
            assertEquals("wallpaper1", started.getStringExtra("image"));
            // Each tap counts one action, so after tap i the count is i + 1, starting from the
            // zero set in resetGlobal.
            assertEquals(i + 1, Global.actions);
        }
    }
}
