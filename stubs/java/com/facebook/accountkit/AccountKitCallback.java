// Stand-in for Facebook Account Kit's AccountKitCallback (Account Kit is discontinued): receives the
// answer of AccountKit.getCurrentAccount.
package com.facebook.accountkit;

public interface AccountKitCallback<T> {

    void onSuccess(T result);

    void onError(AccountKitError error);
}
