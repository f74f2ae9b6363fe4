/*
 * Keeps the logged-in user's session, company details, push token, auto-SMS switch and geofence
 * data in one SharedPreferences file, read and written through fixed key constants.
 * createLoginSession sets the login flag and account fields in one commit, logoutUser clears the
 * flag and those fields, and getUserDetails returns a new map of stored strings, with null for any
 * key never written. Writes through the instance's editor use commit, which writes synchronously,
 * except updateGeoData and updateGeoServerStatus, which use apply. Each instance holds its own
 * editor over the same file, so several instances can write it independently.
 */
package com.brabeno.cfcinternational.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class AppSessionManager {

    SharedPreferences sharedPreferences;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "PREFOFBRIDGE";
    private static final String USER_IS_LOGIN = "IsLoggedIn";
    public static final String KEY_USERID="userid";
    public static final String KEY_USERNAME="UserName";
    public static final String KEY_PASSWORD="UserPass";
    public static final String KEY_CATEGORY="UserCategory";
    public static final String KEY_CATEGORYTYPE="categoryType";
    public static final String KEY_USERFULLNAME="userFullName";
    public static final String KEY_USERADDRESS="userAddress";
    public static final String KEY_BASEURL="baseURL";
    public static final String KEY_PROFILEIMAGEURL="profileImageURL";
    public static final String KEY_COMPANYNAME="company_name";
    public static final String KEY_PHONENUMBER="userPhoneNumber";
    /**
     * Boolean key read by isBackgroundSMSSystemEnable, which defaults to false.
     */
    public static final String KEY_ENABLE_DISABLE_AUTO_SMS="IsSMSEnable";

    public static final String KEY_FIREBASETOKEN = "fcmToken";
    public static final String KEY_GEOLATLON = "GeoLatlon";
    public static final String KEY_GEORADIOUS = "GeoRadious";
    /**
     * Holds a status code string: storeGeoData sets it to "3" and updateGeoServerStatus replaces
     * it.
     */
    public static final String KEY_ENTEREXITSTATUS = "GeoStatusServer";


    public static final String KEY_COMPANYLOGO = "company_logo";
    public static final String KEY_COMPANYFULLADDRESS = "full_address";
    public static final String KEY_PHONEDETAILS = "phone_details";
    public static final String KEY_COMPANYEMAIL = "company_email";


    /**
     * Created once per instance and reused by every store method; each commit or apply writes what
     * the preceding puts staged on it.
     */
    SharedPreferences.Editor editor;
    Context _context;
    public AppSessionManager(Context context){
        this._context=context;
        sharedPreferences=_context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor=sharedPreferences.edit();
    }


    /**
     * Sets the login flag and all account fields in a single commit, so readers see either the
     * whole new session or none of it; commit's boolean result is ignored.
     */
    public void createLoginSession(String userid,String userName,String userPass,String userCat,String catType,
                                   String userFullName,String userAddress,String companyName,String baseURL, String profileImageURL,String phoneNumber){
        editor.putBoolean(USER_IS_LOGIN,true);
        editor.putString(KEY_USERID,userid);
        editor.putString(KEY_USERNAME,userName);
        editor.putString(KEY_PASSWORD,userPass);
        editor.putString(KEY_CATEGORY,userCat);
        editor.putString(KEY_CATEGORYTYPE,catType);
        editor.putString(KEY_USERFULLNAME,userFullName);
        editor.putString(KEY_USERADDRESS,userAddress);
        editor.putString(KEY_COMPANYNAME,companyName);
        editor.putString(KEY_BASEURL,baseURL);
        editor.putString(KEY_PROFILEIMAGEURL,profileImageURL);
        editor.putString(KEY_PHONENUMBER,phoneNumber);
        editor.commit();
    }


    public void storeCompanyDetails(String colo, String cuaddress, String cphoneDetails, String cmail){
        editor.putString(KEY_COMPANYLOGO,colo);
        editor.putString(KEY_COMPANYFULLADDRESS,cuaddress);
        editor.putString(KEY_PHONEDETAILS,cphoneDetails);
        editor.putString(KEY_COMPANYEMAIL,cmail);
        editor.commit();
    }

    public void smsEnableDisable(boolean isEnable){
        editor.putBoolean(KEY_ENABLE_DISABLE_AUTO_SMS,isEnable);
        editor.commit();
    }

    public void storeFCMToken(String fcmtoken){
        editor.putString(KEY_FIREBASETOKEN,fcmtoken);
        editor.commit();
    }

    public void storeProfileImageUrl(String profileImageUrl){
        editor.putString(KEY_PROFILEIMAGEURL,profileImageUrl);
        editor.commit();
    }

    public void storePassword(String password){
        editor.putString(KEY_PASSWORD,password);
        editor.commit();
    }

    /**
     * Unlike updateGeoData, this resets the status to "3" and commits synchronously; callers
     * choose by whether the status should be reset.
     */
    public void storeGeoData(String latlon, String radious){
        editor.putString(KEY_GEOLATLON,latlon);
        editor.putString(KEY_GEORADIOUS,radious);
        editor.putString(KEY_ENTEREXITSTATUS,"3");
        editor.commit();
    }

    public void updateGeoData(String latlon, String radious){
        editor.putString(KEY_GEOLATLON,latlon);
        editor.putString(KEY_GEORADIOUS,radious);
        editor.apply();
    }

    /**
     * Each value is null when never stored; the map keys are the preference keys, so callers look
     * values up with the KEY_ constants.
     */
    public HashMap<String,String> getGeoDetails(){
        HashMap<String,String> user=new HashMap<>();
        user.put(KEY_GEOLATLON,sharedPreferences.getString(KEY_GEOLATLON,null));
        user.put(KEY_GEORADIOUS,sharedPreferences.getString(KEY_GEORADIOUS,null));
        user.put(KEY_ENTEREXITSTATUS,sharedPreferences.getString(KEY_ENTEREXITSTATUS,null));
        return user;
    }

    public void updateGeoServerStatus(String statusCode){
        editor.putString(KEY_ENTEREXITSTATUS,statusCode);
        editor.apply();
    }


    /**
     * Covers account, push token and company keys but not the geo keys or the auto-SMS flag; any
     * value is null when that key was never written.
     */
    public HashMap<String,String> getUserDetails(){
        HashMap<String,String> user=new HashMap<>();
        user.put(KEY_USERID,sharedPreferences.getString(KEY_USERID,null));
        user.put(KEY_USERNAME,sharedPreferences.getString(KEY_USERNAME,null));
        user.put(KEY_PASSWORD,sharedPreferences.getString(KEY_PASSWORD,null));
        user.put(KEY_CATEGORY,sharedPreferences.getString(KEY_CATEGORY,null));
        user.put(KEY_CATEGORYTYPE,sharedPreferences.getString(KEY_CATEGORYTYPE,null));
        user.put(KEY_USERFULLNAME,sharedPreferences.getString(KEY_USERFULLNAME,null));
        user.put(KEY_USERADDRESS,sharedPreferences.getString(KEY_USERADDRESS,null));
        user.put(KEY_COMPANYNAME,sharedPreferences.getString(KEY_COMPANYNAME,null));
        user.put(KEY_BASEURL,sharedPreferences.getString(KEY_BASEURL,null));
        user.put(KEY_PROFILEIMAGEURL,sharedPreferences.getString(KEY_PROFILEIMAGEURL,null));
        user.put(KEY_PHONENUMBER,sharedPreferences.getString(KEY_PHONENUMBER,null));

        user.put(KEY_FIREBASETOKEN,sharedPreferences.getString(KEY_FIREBASETOKEN,null));

        user.put(KEY_COMPANYLOGO,sharedPreferences.getString(KEY_COMPANYLOGO,null));
        user.put(KEY_COMPANYFULLADDRESS,sharedPreferences.getString(KEY_COMPANYFULLADDRESS,null));
        user.put(KEY_PHONEDETAILS,sharedPreferences.getString(KEY_PHONEDETAILS,null));
        user.put(KEY_COMPANYEMAIL,sharedPreferences.getString(KEY_COMPANYEMAIL,null));
        return user;
    }

    /**
     * Reopens the same file and applies one change per key, each queued in order and visible to
     * reads at once; the push token, auto-SMS flag and geo values are left in place, so they
     * outlast logout.
     */
    public void logoutUser(){
        sharedPreferences=_context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(USER_IS_LOGIN, false).apply();
        sharedPreferences.edit().remove(KEY_USERID).apply();
        sharedPreferences.edit().remove(KEY_USERNAME).apply();
        sharedPreferences.edit().remove(KEY_PASSWORD).apply();
        sharedPreferences.edit().remove(KEY_CATEGORY).apply();
        sharedPreferences.edit().remove(KEY_CATEGORYTYPE).apply();
        sharedPreferences.edit().remove(KEY_USERFULLNAME).apply();
        sharedPreferences.edit().remove(KEY_USERADDRESS).apply();
        sharedPreferences.edit().remove(KEY_COMPANYNAME).apply();
        sharedPreferences.edit().remove(KEY_BASEURL).apply();
        sharedPreferences.edit().remove(KEY_PROFILEIMAGEURL).apply();
        sharedPreferences.edit().remove(KEY_PHONENUMBER).apply();

        sharedPreferences.edit().remove(KEY_COMPANYLOGO).apply();
        sharedPreferences.edit().remove(KEY_COMPANYFULLADDRESS).apply();
        sharedPreferences.edit().remove(KEY_PHONEDETAILS).apply();
        sharedPreferences.edit().remove(KEY_COMPANYEMAIL).apply();

    }

    /**
     * False when never set, so auto SMS stays off until smsEnableDisable(true) runs.
     */
    public boolean isBackgroundSMSSystemEnable(){
        return sharedPreferences.getBoolean(KEY_ENABLE_DISABLE_AUTO_SMS,false);
    }

    /**
     * False until createLoginSession runs and again after logoutUser.
     */
    public boolean isLoggedIn(){
        return sharedPreferences.getBoolean(USER_IS_LOGIN,false);
    }

}
