/*
 * Startup screen that checks an in-app purchase and then opens SuperMainActivity. onCreate runs
 * purchaseCheck first, which builds a BillingProcessor and removes ads at once if PRODUCT_ID is
 * reported as purchased. It then runs hideIntrestialAdss, which reads the shared "locked"
 * preference. When that flag is false, which is also its default here, the main screen opens after
 * 100 ms; when it is true, the main screen opens at once. Either way the splash finishes, so it is
 * not left on the back stack.
 */
package com.weldevio.synonymsantonymslearner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Iterator;

public class SplashActivity extends Activity {

    private BillingProcessor bp;
    private static final String PRODUCT_ID = Config.product_id;
    private static final String LICENSE_KEY = Config.xyz_keyo;
    private static final String MERCHANT_ID = Config.merchanto_id;

    private boolean readyToPurchase = false;

    private SharedPreferences prefs;
    private boolean locked = false;
    Handler handler ;

    public void hideIntrestialAdss() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Utils.myAds.showAds writes true under the key "locked". The locked field, which is
        // false, is only the default used when the key is absent, and this branch writes false
        // back.
        if (!(prefs.getBoolean("locked", locked))) {
            prefs.edit().putBoolean("locked", false).apply();

            /*
             * Showing splashscreen with a short timer.
             */

            handler = new Handler();

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    // Start your app main activity


                    Intent intent = new Intent(SplashActivity.this, SuperMainActivity.class);
                    startActivity(intent);
                    SplashActivity.this.finish();


                }
            }, 100);
        }
        else{
            // Launch home screen
            Intent i = new Intent(SplashActivity.this, SuperMainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashfile);
        purchaseCheck();
        hideIntrestialAdss();

    }

    public void purchaseCheck()
    {
        // The handler callbacks run whenever the billing library reports back. Only
        // onProductPurchased changes the ad state.
        bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String s, TransactionDetails transactionDetails) {
                Methods.mobileAds.removeAds(SplashActivity.this);
            }

            @Override
            public void onBillingError(int i, Throwable throwable) {
            }

            @Override
            public void onBillingInitialized() {
                readyToPurchase = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {
                // Logs the id of each owned product once the purchase history is restored.
                Iterator iterator = bp.listOwnedProducts().iterator();
                while (iterator.hasNext())
                    Log.d("MY TAG", "Owned Managed Product: " + (String) iterator.next());
            }
        });

        // Checked right after construction, without waiting for onBillingInitialized.
        if (bp.isPurchased(PRODUCT_ID)) {
            Methods.mobileAds.removeAds(this);
        }

    }
}
