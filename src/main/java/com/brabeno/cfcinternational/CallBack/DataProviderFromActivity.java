/*
 * Contract for handing a user id and user type, as strings, to callers.
 */
package com.brabeno.cfcinternational.CallBack;

public interface DataProviderFromActivity {
    String getUserID();
    String getUserType();
}
