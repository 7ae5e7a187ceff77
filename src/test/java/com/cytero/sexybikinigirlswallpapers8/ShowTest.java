/*
 * Checks the show screen, which draws one image with the effect named by its extras and offers
 * set-wallpaper and share buttons gated on storage permission. Global.per carries the grant. At 0
 * the screen opens a permission dialog on start and on either button. At 1 it skips the dialog,
 * writes the image to MediaStore and starts a chooser. The tests drive the dialog, the permission
 * result and both buttons, then read Global and the started intents back.
 */
package com.cytero.sexybikinigirlswallpapers8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowTest {
    @Before
    public void resetGlobal() {
        Global.actions = 0;
        // A per of 0 means no grant, so each screen opens with the permission dialog unless a test
        // sets it to 1 first.
        Global.per = 0;
        Global.interstitialAd = null;
    }

    private static show open(String effect) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), show.class)
                .putExtra("effect", effect).putExtra("image", "wallpaper1");
        return Robolectric.buildActivity(show.class, intent).setup().get();
    }

    private static int centre(show activity) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageViewmain)).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertStoredImage(Uri uri) {
        assertTrue(uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void showsTheImageWithItsEffectAndAsksForPermission() {
        show activity = open("orgi");
        // The original effect leaves the centre pixel as it is in wallpaper1.
        assertEquals(Color.rgb(220, 30, 30), centre(activity));
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView2)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertEquals("We Need Permission",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        int grey = centre(open("grey"));
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        // Sepia's weights on (220, 30, 30).
        int sepia = centre(open("sepia"));
        // A delta of 1 allows for rounding of the weighted sums.
        assertEquals(115, Color.red(sepia), 1);
        assertEquals(102, Color.green(sepia), 1);
        assertEquals(80, Color.blue(sepia), 1);
    }

    @Test
    public void thePositiveButtonAsksForTheMediaPermissionsAndAGrantIsKept() {
        show activity = open("orgi");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work the click posted run before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request uses code 1 and asks for the three READ_MEDIA permissions.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO}, request.requestedPermissions);

        // A granted first result is enough for the screen to store 1 in Global.per.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, Global.per);
    }

    @Test
    public void aDenialIsToldAndNotKept() {
        show activity = open("orgi");
        // The result is fed in directly, with the permission list from show.permissions(), so no
        // dialog click is needed.
        activity.onRequestPermissionsResult(1, show.permissions(), new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Global.per);
    }

    @Test
    public void withoutPermissionBothButtonsAskForItAndStartNothing() {
        show activity = open("orgi");
        for (int id : new int[] {R.id.button, R.id.button2}) {
            // Each click must open a fresh dialog rather than reuse the latest one, and must start
            // no activity.
            Dialog before = ShadowDialog.getLatestDialog();
            activity.findViewById(id).performClick();
            assertNotSame(before, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void setWallpaperStoresTheImageAndOffersItToBeSet() {
        Global.per = 1;
        show activity = open("grey");
        // With per at 1, no dialog opens when the screen starts.
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Set as:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the real intent in EXTRA_INTENT. ATTACH_DATA with an image type lets
        // the user pick an app to set the image with.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        assertStoredImage(attach.getData());
        // Setting counts one action, as sharing does below.
        assertEquals(1, Global.actions);
    }

    @Test
    public void shareStoresTheImageAndSendsIt() {
        Global.per = 1;
        show activity = open("sepia");
        activity.findViewById(R.id.button2).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // Share sends the stored image's MediaStore uri in EXTRA_STREAM rather than as the intent
        // data.
        assertStoredImage(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, Global.actions);
    }
}
