// Stand-in for Facebook Account Kit's LoginType (Account Kit is discontinued): how the user would
// sign in; the stand-in only verifies phone numbers.
package com.facebook.accountkit.ui;

public enum LoginType {
    PHONE,
    EMAIL
}
