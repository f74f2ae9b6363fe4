/*
 * Plain holder for an int id, a name and a phone number. No constructor is declared, so a new
 * instance has id 0 and null strings until the setters run.
 */
package com.brabeno.cfcinternational.model;

public class EmergencyNumberModel {

    private int tID;
    private String tUserName;
    private String tUserPhoneNumber;

    public int gettID() {
        return tID;
    }

    public void settID(int tID) {
        this.tID = tID;
    }

    public String gettUserName() {
        return tUserName;
    }

    public void settUserName(String tUserName) {
        this.tUserName = tUserName;
    }

    public String gettUserPhoneNumber() {
        return tUserPhoneNumber;
    }

    public void settUserPhoneNumber(String tUserPhoneNumber) {
        this.tUserPhoneNumber = tUserPhoneNumber;
    }
}
