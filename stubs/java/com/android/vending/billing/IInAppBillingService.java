/*
 * Stand-in for the Play Store's billing service interface, which the billing library loads when
 * its bind answers (its artifact is not served here). There is no Play Store on this machine:
 * asInterface gives no service, so billing stays uninitialised and every purchase check answers
 * unpaid.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface {

    abstract class Stub extends Binder implements IInAppBillingService {

        public static IInAppBillingService asInterface(IBinder binder) {
            return null;
        }
    }
}
