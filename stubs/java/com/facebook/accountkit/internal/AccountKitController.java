// Stand-in for Facebook Account Kit's internal AccountKitController (Account Kit is discontinued):
// holds the application context, captured at start by AccountKitInitProvider, and the phone number
// of the account logged in by the stand-in AccountKitActivity (in memory only).
package com.facebook.accountkit.internal;

import android.content.Context;

import com.facebook.accountkit.PhoneNumber;

public final class AccountKitController {

    static Context applicationContext;
    private static PhoneNumber currentPhoneNumber;

    private AccountKitController() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static PhoneNumber getCurrentPhoneNumber() {
        return currentPhoneNumber;
    }

    public static void setCurrentPhoneNumber(PhoneNumber phoneNumber) {
        currentPhoneNumber = phoneNumber;
    }
}
