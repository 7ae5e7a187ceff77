/*
 * Follows one wallpaper from the launcher list into the effect screen. The list must hold one
 * picture per name in the wallpapers array, and a tap on the second picture starts the effect
 * screen with that name. The effect screen started from that same intent must show the matching
 * drawable in its original row.
 */
package com.cytero.sexybikinigirlswallpapers8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void showsTheWallpapersAndATapOpensTheEffectsOfThatOne() {
        main activity = Robolectric.setupActivity(main.class);
        LinearLayout layout = activity.findViewById(R.id.contentmainlayout);
        String[] names = activity.getResources().getStringArray(R.array.wallpapers);
        assertEquals(names.length, layout.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertNotNull(((ImageView) layout.getChildAt(i)).getDrawable());
        }

        layout.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(effect.class.getName(), started.getComponent().getClassName());
        assertEquals(names[1], started.getStringExtra("imagename"));

        // Reuses the started intent, so the effect screen reads exactly the extra that main put in
        // it.
        effect screen = Robolectric.buildActivity(effect.class, started).setup().get();
        ImageView original = (ImageView) ((LinearLayout) ((LinearLayout) screen.findViewById(R.id.contenteffectlayout))
                .getChildAt(0)).getChildAt(1);
        // Decodes wallpaper2 directly, so the test expects the second array entry to name
        // wallpaper2. sameAs compares size, config and pixels.
        Bitmap expected = BitmapFactory.decodeResource(screen.getResources(), R.drawable.wallpaper2);
        assertTrue(expected.sameAs(((BitmapDrawable) original.getDrawable()).getBitmap()));
    }
}
