// Stand-in for Facebook Account Kit's PhoneNumber (Account Kit is discontinued): a phone number
// given as country code, national number and ISO region; it travels inside the login configuration.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumber implements Parcelable {

    private final String countryCode;
    private final String number;
    private final String iso;

    public PhoneNumber(String countryCode, String number, String iso) {
        this.countryCode = countryCode;
        this.number = number;
        this.iso = iso;
    }

    /** "+", the digits of the country code, then the number: ("+880", "1712345678") gives "+8801712345678". */
    @Override
    public String toString() {
        return "+" + countryCode.replaceAll("\\D", "") + number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(number);
        dest.writeString(iso);
    }

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in.readString(), in.readString(), in.readString());
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
