package com.weldevio.synonymsantonymslearner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

/**
 * Shared helpers: ads (shown only while the app is not unlocked), the progress dialog, alerts,
 * speech and the unlock itself. The "locked" preference is true once the purchase unlocked the app.
 */
public class Methods {

    private static ProgressDialog progressDialog;
    private static InterstitialAd mInterstitialAd;
    private static TextToSpeech tts;

    private static boolean isUnlocked(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("locked", false);
    }

    /** Loads the banner of the screen's adView, or hides it once the app is unlocked. */
    public static void LoadAdmobBannerAds(Activity activity) {
        AdView adView = activity.findViewById(R.id.adView);
        if (adView == null) {
            return;
        }
        if (isUnlocked(activity)) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Loads the interstitial that ShowAdmobAds and AppPro show. */
    public static void LoadAdmobAds(Activity activity) {
        if (!isUnlocked(activity)) {
            mInterstitialAd = new InterstitialAd(activity);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Shows the loaded interstitial, if there is one. */
    public static void ShowAdmobAds(Activity activity) {
        if (!isUnlocked(activity) && mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /** A native ad in a list row; the stand-in serves it as a banner of the screen. */
    public static void AddNativeAd(Activity activity, int position) {
        LoadAdmobBannerAds(activity);
    }

    public static void progessbarShow(Context context, String message) {
        progessbarHide(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void progessbarHide(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Shows an alert with an OK button, which also takes down the progress dialog; when closeOnOk
     * is true, OK closes the activity too.
     */
    public static void showAlertDialog(final Context context, String title, String message, boolean cancelable, final boolean closeOnOk) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        progessbarHide(context);
                        if (closeOnOk && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                }).show();
    }

    public static class mobileAds {

        /** Stores the unlock after a purchase. */
        public static void removeAds(Context context) {
            Utils.myAds.showAds(context);
        }

        /** Opens the screen, after the interstitial while the app is not unlocked. */
        public static void AppPro(Activity activity, Class<?> screen) {
            ShowAdmobAds(activity);
            activity.startActivity(new Intent(activity, screen));
        }

        /**
         * Speaks the word, its meaning and its sentence. While not unlocked speech needs a
         * connection; without one the given screen (the purchase) opens instead.
         */
        public static void showSpeakFunction(Context context, String word, String mean, String sentence, Class<?> screen) {
            if (!isUnlocked(context) && !new ConnectionDetector(context).isConnectingToInternet()) {
                Intent intent = new Intent(context, screen);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            final String text = word + ",, meaning,, " + mean + ",, for example,, " + sentence;
            // A new engine speaks once it is ready; the one before it stops.
            if (tts != null) {
                tts.shutdown();
            }
            tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.US);
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            });
        }
    }
}
