/*
 * Shows one drawable image, picked by name from the launching intent and optionally recolored to
 * grayscale or sepia according to its "effect" extra, and lets the user set it as wallpaper or
 * share it. Both buttons act only when Global.per is 1, which is set only in
 * onRequestPermissionsResult after the storage permission dialog; otherwise they reopen the
 * explanation dialog. Global.actions counts user actions across screens: onResume shows the shared
 * interstitial when the count is a multiple of 7, and loadAd keeps Global.interstitialAd refilled
 * through its callbacks. Wallpaper and share both get a content URI from getImageUri, which
 * inserts the bitmap into the media store.
 */
package com.cytero.sexybikinigirlswallpapers8;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.ByteArrayOutputStream;

public class show extends AppCompatActivity {
    // Define array of storage permissions based on Android version
    public static String[] storage_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Returned by permissions() on Android 13 (TIRAMISU) and later, where the media permissions
     * are requested in place of the two legacy storage permissions.
     */
    public static String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
    };
    /**
     * Returns the shared static array itself, so a caller that changes an element changes it for
     * every later permission request.
     */
    public static String[] permissions()
    {
        String [] p;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            p=storage_permissions_33;
        else
            p=storage_permissions;
        return  p;
    }

    private AdView mAdView;
    private AdView mAdView2;

    /**
     * Leaving this screen counts as one action toward the every-7 interstitial check in onResume.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Global.actions++;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check if interstitial ad should be displayed based on number of actions
        if (Global.actions % 7 == 0) {
            // With actions at 14 the ad is shown, and showInterstitial raises the count to 15, so
            // resuming again without any other action does not show a second ad.
            showInterstitial();
        }
    }
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        // Both extras must be present; effect.java's click listeners put "image" as the drawable
        // name and "effect" as the tapped view's tag.
        Bundle bundle = getIntent().getExtras();
        String imageName = bundle.getString("image");
        String effect = bundle.getString("effect");
        int resID = 0;
        mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);
        loadAd();
        // Global.per 0 means no grant has been recorded yet, so the explanation dialog appears at
        // every creation of this screen until the user grants, and each time the action count also
        // advances.
        if(Global.per==0)//not approve
        {
            Global.actions++;
            //request for permission
            requestExternalPermission();
        }
        ImageView imagemain = findViewById(R.id.imageViewmain);

        // Get resource ID for image based on its name
        String imageAddress = "@drawable/" + imageName;
        // The full "@drawable/name" form carries the type, so the type argument can be null and
        // only the package name is needed.
        resID = getResources().getIdentifier(imageAddress, null, getPackageName());
        Bitmap mutableBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resID);

        // Apply grayscale or sepia filter if selected
        if(!effect.equals("orgi")) {
            // The values match the tags set in effect.java; "orgi", or any value other than "grey"
            // or "sepia", leaves the decoded bitmap unfiltered, and a missing effect extra makes
            // the equals call above throw.
            if (effect.equals("grey")) {
                mutableBitmap = ConvertToGrayscale(mutableBitmap);
            } else if (effect.equals("sepia")) {
                mutableBitmap = ConvertToSepia(mutableBitmap);
            }
        }

        // The same bitmap is displayed and handed to both button handlers, so the wallpaper and
        // the share use exactly the version on screen.
        imagemain.setImageBitmap(mutableBitmap);
        // Set wallpaper and share image buttons
        setWallpaperEvent(findViewById(R.id.button), mutableBitmap);
        shareImageEvent(findViewById(R.id.button2), mutableBitmap);

    }

    // load interstitial ad and set global variable to it
    public void loadAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_int1), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until an ad is loaded.
                        Global.interstitialAd = interstitialAd;
                        // The callback calls this activity's loadAd, so the reload after showing,
                        // dismissing or failing is made with this activity as its context.
                        Global.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Call the loadAd() method to continue the ad rotation
                                Global.interstitialAd = null;
                                loadAd();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Call the loadAd() method to continue the ad rotation
                                Global.interstitialAd = null;
                                loadAd();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Call the loadAd() method to continue the ad rotation
                                loadAd();
                            }
                        });
                    }
                    // A failed load is retried at once with no delay or limit, so requests repeat
                    // until one succeeds.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Reset the global reference to the interstitial ad
                        Global.interstitialAd = null;
                        // Call the loadAd() method to retry loading the ad
                        loadAd();
                    }
                });
    }

// Show the loaded interstitial ad if available
    private void showInterstitial() {
        // When no ad is loaded the count is left as it is, so the next resume at the same multiple
        // of 7 tries again.
        if (Global.interstitialAd != null) {
            Global.actions++;
            Global.interstitialAd.show(this);
        }
    }

    // Set wallpaper event for the selected image
    private void setWallpaperEvent(Button button,Bitmap image) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grant is tracked only through Global.per, not by asking the system, so a
                // permission granted outside this screen's dialog still leads to the dialog here.
                if(Global.per==1)
                {
                    Global.actions++;
                    setAsWallpaper(image);
                    return;
                }
                else
                {
                    // The click is not replayed after a grant; the user has to press the button
                    // again.
                    requestExternalPermission();
                    return;
                }
            }
        });
    }
    private void shareImageEvent(Button button,Bitmap image) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Global.per==1)
                {
                    Global.actions++;
                    share_bitMap_to_Apps(image);
                    return;
                }
                else
                {
                    requestExternalPermission();
                    return;
                }
            }
        });
    }
    // Request external storage permission
    public void requestExternalPermission() {
            // Only the positive button starts the system request; the negative button just closes
            // the dialog and leaves Global.per unchanged.
            new AlertDialog.Builder(this)
                    .setTitle("We Need Permission")
                    .setMessage("we need external storage permission so we can let you set wallpaper and share image, without this permission the app can't let you set wallpaper or share image, if you deny the permission many times you need to uninstall the app and reinstall it again to be asked again to give permission, click okay and a dialog will appear so you can accept the permission")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Request code 1 is the only code onRequestPermissionsResult handles.
                            ActivityCompat.requestPermissions(show.this, permissions(), 1);

                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                //allowed
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first result is checked: READ_MEDIA_IMAGES on Android 13 and later,
                    // WRITE_EXTERNAL_STORAGE before, so a grant of that one alone enables both
                    // buttons.
                    Global.per=1;
                    return;
                }
                //not allowed
                else {
                    // Global.per stays 0, so both buttons keep reopening the explanation dialog.
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }
    //Convert the original image to grayscale
    public Bitmap ConvertToGrayscale(Bitmap bmpOriginal) {
        // Saturation 0 replaces red, green and blue with the same weighted mix of the three,
        // leaving alpha as it was.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorFilter f = new ColorMatrixColorFilter(cm);
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        // The copy is a new mutable ARGB_8888 bitmap, so the caller's bitmap is never changed;
        // drawing the copy onto a canvas backed by itself applies the filter in place.
        Bitmap bitmapResult = bmpOriginal.copy(bitmapConfig, true);
        Paint paint = new Paint();
        paint.setColorFilter(f);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmapResult, 0, 0, paint);
        return bitmapResult;
    }
    // Convert the original image to sepia
    public Bitmap ConvertToSepia(Bitmap bmpOriginal) {
        ColorMatrix colorMatrix = new ColorMatrix();

        // The rows give the new red, green, blue and alpha as weighted sums; pure white
        // (255,255,255) gives red 255 times 1.351, clamped to 255, green 255 times 1.203, clamped
        // to 255, and blue 255 times 0.937, about 239, so white turns a warm off-white. The fourth
        // row keeps alpha unchanged.
        float[] array = new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1f, 0,
                0, 0, 0, 0, 1f,
        };
        colorMatrix.set(array);
        ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);


        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmapResult = bmpOriginal.copy(bitmapConfig, true);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmapResult, 0, 0, paint);
        return bitmapResult;
    }
    // Set image as wallpaper
    public void setAsWallpaper(Bitmap bm) {
        // Any exception from creating the URI or starting the chooser is shown to the user as a
        // toast with its message.
        try {
            Uri selectedImageUri = null;
            if (bm != null) {

                selectedImageUri = getImageUri(getApplicationContext(), bm);

            } else {
                Toast.makeText(getApplicationContext(),"not init",Toast.LENGTH_LONG).show();
            }
            // ACTION_ATTACH_DATA with an image type lists apps that can take the image, such as a
            // wallpaper setter, and the read-URI flag lets the chosen app open the media store
            // URI.
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(selectedImageUri, "image/*");
            intent.putExtra("jpg", "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Set as:"));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
// Share image as bitmap with other apps
public void share_bitMap_to_Apps(Bitmap bitmap) {
    try {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        // The image goes out as an EXTRA_STREAM content URI rather than as raw bytes.
        Uri uri = getImageUri(getApplicationContext(), bitmap);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The inner catch handles only the case where no app accepts the share, adding " 7" to its
        // message; failures in getImageUri reach the outer catch.
        try {
            startActivity(Intent.createChooser(share, "My Profile ..."));
        }
        catch(ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), e.getMessage()+" 7", Toast.LENGTH_LONG).show();
        }

    } catch (Exception e) {
        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
// Get the URI of an image from its Bitmap representation
public Uri getImageUri(Context inContext, Bitmap inImage) {
    // The JPEG bytes stay in memory, while insertImage stores the bitmap itself under a title such
    // as "IMG_" followed by the current milliseconds, so every wallpaper or share call adds a new
    // gallery entry.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
    String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "IMG_"+ System.currentTimeMillis(), null);
    // insertImage returns null when the insert fails, and parsing null throws; both callers catch
    // that and show it as a toast.
    return Uri.parse(path);
}
}
