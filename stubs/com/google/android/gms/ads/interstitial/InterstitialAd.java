// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An interstitial that always loads, and that reports shown, then dismissed, when it is shown. */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Hands a new ad to the callback from the main looper, never from inside this call. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        // The unit id and request are ignored, and loading never fails, whereas the SDK may call
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Without a callback this stub shows nothing; the SDK would still show the ad.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            // Dismissal follows at once here, with no user action as the SDK requires.
            callback.onAdDismissedFullScreenContent();
        }
    }
}
