// Stand-in for Facebook Account Kit's AccountKitActivity (Account Kit is discontinued, so no SMS
// code can be sent): shows nothing; it logs in the phone number of the configuration it was started
// with and finishes at once with RESULT_OK and a successful AccountKitLoginResult. Started without
// a phone number, it finishes with RESULT_CANCELED and an error result.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.internal.AccountKitController;

public class AccountKitActivity extends Activity {

    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        CODE,
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AccountKitConfiguration configuration = getIntent().getParcelableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION);
        PhoneNumber phoneNumber = configuration == null ? null : configuration.getInitialPhoneNumber();

        Intent data = new Intent();
        if (phoneNumber == null) {
            data.putExtra(AccountKitLoginResult.RESULT_KEY,
                    new AccountKitLoginResult(new AccountKitError(AccountKitError.Type.NO_PHONE_NUMBER)));
            setResult(RESULT_CANCELED, data);
        } else {
            AccountKitController.setCurrentPhoneNumber(phoneNumber);
            data.putExtra(AccountKitLoginResult.RESULT_KEY, new AccountKitLoginResult(null));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
