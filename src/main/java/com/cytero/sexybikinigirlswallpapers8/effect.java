package com.cytero.sexybikinigirlswallpapers8;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Lists the original image beside a grayscale and a sepia copy, and opens the full view for
 * whichever one is tapped.
 */
public class effect extends AppCompatActivity {
    private AdView mAdView;
    private AdView mAdView2;

    public void onBackPressed() {
        super.onBackPressed();
        Global.actions++;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check if interstitial ad should be displayed based on number of actions
        if (Global.actions % 7 == 0) {
            showInterstitial();
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        // Throws if the intent carries no extras; "imagename" must be a drawable resource name
        // with no "@drawable/" prefix.
        String imageName = getIntent().getExtras().getString("imagename");
        int resID = 0;
        // Calculate the diagonal screen size in inches
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dots per inch gives the physical size, so 1080 px at 420 dpi is about
        // 2.57 inches.
        float yInches = dm.heightPixels/dm.ydpi;
        float xInches = dm.widthPixels/dm.xdpi;
        // For a 2.57 x 5.71 inch screen the diagonal is about 6.26 inches, which falls below the
        // 6.5 threshold and keeps the small font.
        double diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);
        int fontsize = 15;
        // Determine the font size based on the screen size
        if (diagonalInches >= 6.5) {
            // 6.5inch device or bigger
            fontsize = 25;
        }else{
            // smaller device
            fontsize = 15;
        }
        mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);
        loadAd();
        LinearLayout layout = findViewById(R.id.contenteffectlayout);

        // Get the resource ID of the image using its name
        String imageAddress = "@drawable/" + imageName;
        // getIdentifier returns 0 when the name has no matching drawable, and decoding id 0 gives
        // no bitmap, so the filter calls below then fail.
        resID = getResources().getIdentifier(imageAddress, null , getPackageName());
        Bitmap mutableBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resID);
        ImageView imgview = new ImageView(getApplicationContext());
        // The tag is the effect key sent to show, which handles only "orgi", "grey" and "sepia"; a
        // new tag shows the unfiltered image.
        imgview.setTag("orgi");
        imgview.setAdjustViewBounds(true);
        imgview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        blp.setMargins(0, 10, 0, 0);
        imgview.setLayoutParams(blp);
        imgview.setImageBitmap(mutableBitmap);
        imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read from the clicked view rather than written inline, so one
                // listener body fits every image view.
                String effect = v.getTag().toString();
                // The increment comes before startActivity so the new screen's onResume sees the
                // updated count when it tests for an ad.
                Global.actions++;
                Intent i = new Intent(effect.this,show.class);
                // Add the effect and image name to the intent
                i.putExtra("effect", effect);
                i.putExtra("image", imageName);
                startActivity(i);
            }
        });

        // Create a text view to display the name of the original image
        TextView labeltxt = new TextView(this);
        labeltxt.setText("Original Image");
        labeltxt.setGravity(Gravity.CENTER);
        labeltxt.setTextSize(fontsize);
        labeltxt.setTextColor(Color.RED);

        // Create a new layout to hold the text view and image view
        LinearLayout ll = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 10, 0, 10);
        ll.setLayoutParams(llp);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(0, 0, 0, 0);
        ll.addView(labeltxt);
        ll.addView(imgview);

        // Create a text view to display the name of the grayscale image
        TextView labeltxt2 = new TextView(this);
        labeltxt2.setText("Grayscale");
        labeltxt2.setGravity(Gravity.CENTER);
        labeltxt2.setTextSize(fontsize);
        labeltxt2.setTextColor(Color.RED);

        // Apply the grayscale effect to the original image
        Bitmap mutableBitmap2 = ConvertToGrayscale(mutableBitmap);
        ImageView imgview2 = new ImageView(getApplicationContext());
        imgview2.setTag("grey");
        imgview2.setAdjustViewBounds(true);
        imgview2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams blp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        blp2.setMargins(0, 10, 0, 0);
        imgview2.setLayoutParams(blp2);
        imgview2.setImageBitmap(mutableBitmap2);
        // Set a click listener for the grayscale image view
        imgview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String effect = v.getTag().toString();
                Global.actions++;
                Intent i = new Intent(effect.this,show.class);
                // Add the effect and image name to the intent
                i.putExtra("effect", effect);
                i.putExtra("image", imageName);
                startActivity(i);
            }
        });

        // Add the grayscale image view to a new layout
        LinearLayout ll2 = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llp2.setMargins(0, 10, 0, 10);
        ll2.setLayoutParams(llp2);
        ll2.setOrientation(LinearLayout.VERTICAL);
        ll2.addView(labeltxt2);
        ll2.addView(imgview2);

        // Create another text view for the sepia image
        TextView labeltxt4 = new TextView(this);
        labeltxt4.setText("Sepia");
        labeltxt4.setGravity(Gravity.CENTER);
        labeltxt4.setTextSize(fontsize);
        labeltxt4.setTextColor(Color.RED);

        // Apply the sepia effect to the original image
        Bitmap mutableBitmap4 = ConvertToSepia(mutableBitmap);
        ImageView imgview4 = new ImageView(getApplicationContext());
        imgview4.setTag("sepia");
        imgview4.setAdjustViewBounds(true);
        imgview4.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams blp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        blp4.setMargins(0, 10, 0, 0);
        imgview4.setLayoutParams(blp4);
        imgview4.setImageBitmap(mutableBitmap4);
        imgview4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String effect = v.getTag().toString();
                Global.actions++;
                Intent i = new Intent(effect.this,show.class);
                i.putExtra("effect", effect);
                i.putExtra("image", imageName);
                startActivity(i);
            }
        });

        LinearLayout ll4 = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams llp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llp4.setMargins(0, 10, 0, 10);
        ll4.setLayoutParams(llp4);
        ll4.setOrientation(LinearLayout.VERTICAL);
        ll4.addView(labeltxt4);
        ll4.addView(imgview4);
        // Rows are added in display order: original, grayscale, then sepia.
        layout.addView(ll);
        layout.addView(ll2);
        layout.addView(ll4);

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
                        // The callback is attached before the ad can be shown, so every show,
                        // dismissal or show failure starts the next load.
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
        if (Global.interstitialAd != null) {
            // Raising the count first takes actions off a multiple of 7, so the ad is not shown
            // again when this activity resumes after it closes.
            Global.actions++;
            Global.interstitialAd.show(this);
        }
    }


// Convert the original image to grayscale
    public Bitmap ConvertToGrayscale(Bitmap bmpOriginal) {
        // Create a ColorMatrix with 0% saturation
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance, so all three colour channels come out
        // equal.
        cm.setSaturation(0);

        // Create a ColorFilter using the saturation-adjusted ColorMatrix
        ColorFilter f = new ColorMatrixColorFilter(cm);

        // Define a Bitmap.Config to specify the image format
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        // Create a mutable bitmap to store the result of applying the ColorFilter
        Bitmap bitmapResult = bmpOriginal.copy(bitmapConfig, true);
        Paint paint = new Paint();

        // Set the ColorFilter on the paint object
        paint.setColorFilter(f);

        // Create a new canvas and draw the filtered bitmap onto it
        Canvas canvasResult = new Canvas(bitmapResult);
        // The bitmap is drawn onto itself through the filter, so every pixel is replaced by its
        // filtered value in place.
        canvasResult.drawBitmap(bitmapResult, 0, 0, paint);
        // Return the grayscale bitmap
        return bitmapResult;
    }

    public Bitmap ConvertToSepia(Bitmap bmpOriginal) {
        // Create a ColorMatrix with sepia colors
        ColorMatrix colorMatrix = new ColorMatrix();
        // Rows give new R, G, B, A as weighted sums of the old channels; for example a pure white
        // pixel gives R = 0.393 + 0.769 + 0.189 = 1.351, which clamps to 255. Alpha passes through
        // unchanged.
        float[] array = new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1f, 0,
                0, 0, 0, 0, 1f,
        };
        // set copies the 20 values into the matrix.
        colorMatrix.set(array);
        // Create a ColorMatrixColorFilter from the ColorMatrix
        ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        // Define a Bitmap.Config to specify the image format
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmapResult = bmpOriginal.copy(bitmapConfig, true);
        // Create a new paint object and set the ColorFilter on it
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        // Create a new canvas and draw the filtered bitmap onto it
        Canvas canvasResult = new Canvas(bitmapResult);

        canvasResult.drawBitmap(bitmapResult, 0, 0, paint);

        return bitmapResult;
    }




}
