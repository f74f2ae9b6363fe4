// Stand-in for Facebook Account Kit's AccessToken (Account Kit is discontinued): the app only checks
// whether one exists, which here means someone is logged in.
package com.facebook.accountkit;

public class AccessToken {

    AccessToken() {
    }
}
