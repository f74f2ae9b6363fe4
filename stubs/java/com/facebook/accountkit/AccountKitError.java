// Stand-in for Facebook Account Kit's AccountKitError (Account Kit is discontinued): the stand-in's
// two failures, a login started without a phone number and an account asked for while logged out.
package com.facebook.accountkit;

public class AccountKitError {

    public enum Type {
        NO_PHONE_NUMBER("No phone number was given to verify"),
        NOT_LOGGED_IN("No account is logged in");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return errorType.name() + ": " + errorType.getMessage();
    }
}
