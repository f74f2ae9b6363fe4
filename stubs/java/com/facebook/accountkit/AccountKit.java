// Stand-in for Facebook Account Kit's AccountKit entry point (Account Kit is discontinued): answers
// the account logged in by the stand-in AccountKitActivity, kept in memory by AccountKitController.
package com.facebook.accountkit;

import com.facebook.accountkit.internal.AccountKitController;

public final class AccountKit {

    private AccountKit() {
    }

    /** Answers at once: onSuccess with the logged-in phone number, or onError when nobody is logged in. */
    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        PhoneNumber phoneNumber = AccountKitController.getCurrentPhoneNumber();
        if (phoneNumber == null) {
            callback.onError(new AccountKitError(AccountKitError.Type.NOT_LOGGED_IN));
        } else {
            callback.onSuccess(new Account(phoneNumber));
        }
    }

    /** Non-null while someone is logged in. */
    public static AccessToken getCurrentAccessToken() {
        return AccountKitController.getCurrentPhoneNumber() == null ? null : new AccessToken();
    }

    public static void logOut() {
        AccountKitController.setCurrentPhoneNumber(null);
    }
}
