// Stand-in for Facebook Account Kit's AccountKitLoginResult (Account Kit is discontinued): the result
// the stand-in AccountKitActivity puts in its result Intent under RESULT_KEY; no error means success.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitLoginResult implements Parcelable {

    public static final String RESULT_KEY = "account_kit_log_in_result";

    private final AccountKitError error;

    public AccountKitLoginResult(AccountKitError error) {
        this.error = error;
    }

    public AccountKitError getError() {
        return error;
    }

    /** The stand-in shows no screen, so there is nothing for the user to cancel. */
    public boolean wasCancelled() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error == null ? null : error.getErrorType().name());
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            String type = in.readString();
            return new AccountKitLoginResult(type == null ? null : new AccountKitError(AccountKitError.Type.valueOf(type)));
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
