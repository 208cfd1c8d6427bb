/*
 * Runs the in-app purchase of Config.product_id through one BillingProcessor that onCreate builds
 * and the later lifecycle methods share. The buy button starts the purchase, and the purchase
 * flow's result comes back through onActivityResult, which hands it to the processor. The
 * processor then reports through the handler, which updates the status text. onDestroy releases
 * the processor.
 */
package com.weldevio.synonymsantonymslearner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * Offers the unlock purchase; a reported purchase removes the ads and unlocks the locked features.
 */
public class BillingTester extends AppCompatActivity {

    /**
     * Built in onCreate, so onActivityResult and onDestroy rely on onCreate having run first.
     */
    private BillingProcessor bp;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        status = findViewById(R.id.billing_status);

        bp = new BillingProcessor(this, Config.xyz_keyo, Config.merchanto_id, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String s, TransactionDetails transactionDetails) {
                Methods.mobileAds.removeAds(BillingTester.this);
                status.setText(R.string.billing_done);
            }

            @Override
            public void onBillingError(int i, Throwable throwable) {
                // The error code fills the format argument of the billing_error string.
                status.setText(getString(R.string.billing_error, i));
            }

            @Override
            public void onBillingInitialized() {
            }

            @Override
            public void onPurchaseHistoryRestored() {
            }
        });

        findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false return means the purchase flow did not start; nothing else reports that
                // case here.
                if (!bp.purchase(BillingTester.this, Config.product_id)) {
                    status.setText(R.string.billing_not_available);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results the processor does not claim reach the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        bp.release();
        super.onDestroy();
    }
}
