// Stand-in for Facebook Account Kit's Account (Account Kit is discontinued): the logged-in account,
// which is just the phone number the stand-in AccountKitActivity "verified".
package com.facebook.accountkit;

public class Account {

    private final PhoneNumber phoneNumber;

    Account(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
