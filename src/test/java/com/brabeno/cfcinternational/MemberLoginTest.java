/*
 * Robolectric tests log a member in from the shop home and reset a forgotten password by phone,
 * running against a backend reset before each test. The login tests fill LoginActivity's fields
 * and then check the stored session and location, or the refusal shown as a dialog or a toast. The
 * reset tests follow ForgotPasswordActivity, then VerifyPhoneActivity with Account Kit's
 * verification screen, then NewPasswordSetActivity. They check the password that ends up in the
 * backend store.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.nextStarted;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brabeno.cfcinternational.activity.EcommerceShoppingActivity;
import com.brabeno.cfcinternational.activity.ForgotPasswordActivity;
import com.brabeno.cfcinternational.activity.LoginActivity;
import com.brabeno.cfcinternational.activity.NewPasswordSetActivity;
import com.brabeno.cfcinternational.activity.VerifyPhoneActivity;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.internal.AccountKitController;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/** Logging in from the shop home, and the forgotten password reset by phone. */
@RunWith(RobolectricTestRunner.class)
public class MemberLoginTest {

    /**
     * Spinner positions of the user categories on the login and reset screens. Position 0 is the
     * unpicked prompt.
     */
    private static final int MEMBER = 1;
    private static final int AGENT = 2;

    @Before
    public void setUp() {
        // Runs before every test, so a password changed by one test is back to its first value in
        // the next.
        AppDriver.freshBackend();
    }

    @Test
    public void logInFromTheShopHomeStoresTheSessionAndOpensTheShopHome() {
        LoginActivity login = openLogin();
        logIn(login, "api.example", MEMBER, "rahim", "rahim123");
        EcommerceShoppingActivity home = AppDriver.shopHome();

        Map<String, String> session = new AppSessionManager(app()).getUserDetails();
        assertEquals("1", session.get("userid"));
        assertEquals("member", session.get("UserCategory"));
        assertEquals("https://api.example/", session.get("baseURL"));
        assertEquals("23.7465, 90.3760", new AppSessionManager(app()).getGeoDetails().get("GeoLatlon"));
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());
        // After login the member label on the shop home reads "Dashboard" instead of "Member
        // Login".
        assertEquals("Dashboard", ((TextView) home.findViewById(R.id.eco_home_member)).getText().toString());
    }

    @Test
    public void aMemberWithoutAStoredLocationGetsTheDefaultAtLoginAndAtTheNextStart() {
        JsonObject rahim = BackendServer.store().find("members", "user", "rahim");
        // Removing both fields makes the member look as if no location had been stored for them.
        rahim.remove("geo");
        rahim.remove("range");
        logIn(openLogin(), "api.example", MEMBER, "rahim", "rahim123");
        AppDriver.shopHome();
        Map<String, String> geo = new AppSessionManager(app()).getGeoDetails();
        assertEquals("21.748167, 89.1149493", geo.get("GeoLatlon"));
        // Without a stored location the session gets "21.748167, 89.1149493" with radius 10.
        assertEquals("10", geo.get("GeoRadious"));

        // The stored location is changed by hand and the app relaunched. The wait shows the next
        // start writes the default back.
        new AppSessionManager(app()).updateGeoData("23.7, 90.3", "5");
        AppDriver.launch();
        waitFor("the default location", () -> "21.748167, 89.1149493".equals(new AppSessionManager(app()).getGeoDetails().get("GeoLatlon")));
        AppDriver.shopHome();
    }

    @Test
    public void emptyFieldsAWrongPasswordAndAWrongCategoryAreRefused() {
        LoginActivity login = openLogin();
        logIn(login, "", MEMBER, "rahim", "rahim123");
        // Each empty field is refused in a dialog, checked in the order domain, category, user
        // name, password. The first empty one is reported.
        assertEquals("Domain Name field is empty", latestDialogMessage());
        logIn(login, "api.example", 0, "rahim", "rahim123");
        assertEquals("Please select a catagory", latestDialogMessage());
        logIn(login, "api.example", MEMBER, "", "rahim123");
        assertEquals("User Name Field is Empty", latestDialogMessage());
        logIn(login, "api.example", MEMBER, "rahim", "");
        assertEquals("Password Field is Empty", latestDialogMessage());

        logIn(login, "api.example", MEMBER, "rahim", "wrong123");
        waitFor("the refusal", () -> "Wrong login information.".equals(ShadowToast.getTextOfLatestToast()));
        // The next refusal has the same text. Without clearing the toasts the wait would pass at
        // once on the old one.
        ShadowToast.reset();
        // Right password with the wrong category is refused like a wrong password.
        logIn(login, "api.example", AGENT, "rahim", "rahim123");
        waitFor("the refusal", () -> "Wrong login information.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new AppSessionManager(app()).isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetByPhoneAndTheNewOneWorksAtTheNextLogin() {
        LoginActivity login = openLogin();
        VerifyPhoneActivity verify = askReset(login, "rahim");
        verifyPhone(verify, null);
        ActivityController<NewPasswordSetActivity> screen = Robolectric.buildActivity(NewPasswordSetActivity.class, nextStarted()).setup();
        // Pausing and resuming the reset screen must not close it before the new password is
        // submitted.
        screen.pause().resume(); // the user switched away and came back
        NewPasswordSetActivity reset = screen.get();
        assertFalse(reset.isFinishing());
        ((EditText) reset.findViewById(R.id.et_newPasswordSet_NewPass)).setText("fresh456");
        ((EditText) reset.findViewById(R.id.et_newPasswordSet_ReNewPass)).setText("fresh456");
        reset.findViewById(R.id.btn_newPasswordSet_Submit).performClick();
        // The screen finishes only after the backend stores the new password, so the wait marks
        // the save.
        waitFor("the new password to be stored", reset::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("fresh456", BackendServer.store().find("members", "user", "rahim").get("password").getAsString());

        // The login screen is still open underneath, so the same fields are reused with the new
        // password.
        logIn(login, "api.example", MEMBER, "rahim", "fresh456");
        AppDriver.shopHome();
        assertTrue(new AppSessionManager(app()).isLoggedIn());
    }

    @Test
    public void resetIsRefusedForAnInvalidNumberAnUnknownUserAndAChangedNumber() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.txt_login_forgotPass).performClick();
        ForgotPasswordActivity forgot = follow(ForgotPasswordActivity.class);
        // Both refusals are toasts on the reset screen itself. It stays open and is reused for the
        // next user.
        askReset(forgot, "tanvir");
        waitFor("the number check", () -> "Number is not valid! Contact with admin.".equals(ShadowToast.getTextOfLatestToast()));
        askReset(forgot, "nobody");
        waitFor("the user check", () -> "No Member with user name nobody".equals(ShadowToast.getTextOfLatestToast()));

        askReset(forgot, "rahim");
        VerifyPhoneActivity verify = follow(VerifyPhoneActivity.class);
        // Cancelling the SMS screen leaves VerifyPhoneActivity open. Its button starts
        // verification again.
        shadowOf(verify).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null); // backed out of the SMS screen
        verify.findViewById(R.id.btn_FBSMSVerify).performClick();
        verifyPhone(verify, new PhoneNumber("+880", "1799999999", "BD"));
        // The number confirmed differs from the member's, so the reset is refused and the screen
        // closes.
        assertEquals("Error! Maybe you change the number!", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isFinishing());
        // The password is unchanged after the refused reset.
        assertEquals("rahim123", BackendServer.store().find("members", "user", "rahim").get("password").getAsString());
    }

    /**
     * Relaunches the app and opens the login screen from the shop home's member label.
     */
    private static LoginActivity openLogin() {
        AppDriver.launch();
        AppDriver.shopHome().findViewById(R.id.eco_home_member).performClick();
        return follow(LoginActivity.class);
    }

    /**
     * Fills every field, even an empty one, then presses login. Repeated calls on one screen
     * overwrite what the previous call typed.
     */
    private static void logIn(LoginActivity login, String domain, int category, String user, String password) {
        ((EditText) login.findViewById(R.id.et_login_domainName)).setText(domain);
        ((Spinner) login.findViewById(R.id.spnr_login_userCategory)).setSelection(category);
        ((EditText) login.findViewById(R.id.et_login_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_userPassword)).setText(password);
        login.findViewById(R.id.btn_login_loginUser).performClick();
    }

    /**
     * Opens the reset screen from the login screen, asks for the user, and returns the phone
     * verification screen that follows.
     */
    private static VerifyPhoneActivity askReset(LoginActivity login, String user) {
        login.findViewById(R.id.txt_login_forgotPass).performClick();
        askReset(follow(ForgotPasswordActivity.class), user);
        return follow(VerifyPhoneActivity.class);
    }

    /**
     * Fills and submits the reset request for a member on "api.example".
     */
    private static void askReset(ForgotPasswordActivity forgot, String user) {
        ((EditText) forgot.findViewById(R.id.et_forgotPass_domainName)).setText("api.example");
        ((EditText) forgot.findViewById(R.id.et_forgotPass_userName)).setText(user);
        ((Spinner) forgot.findViewById(R.id.spnr_forgotPass_userCategory)).setSelection(MEMBER);
        forgot.findViewById(R.id.btn_forgotPass_loginUser).performClick();
    }

    /**
     * The Account Kit stand-in confirms the number it was started with (or the user changed it there
     * to changedTo); its result goes back to the screen.
     */
    private static void verifyPhone(VerifyPhoneActivity verify, PhoneNumber changedTo) {
        // The intent VerifyPhoneActivity started is built into the Account Kit screen. Its result
        // code and intent are handed back to VerifyPhoneActivity.
        Intent kit = nextStarted();
        Activity confirmed = Robolectric.buildActivity(AccountKitActivity.class, kit).setup().get();
        if (changedTo != null) {
            // Setting the current number before the result is delivered makes the verification
            // report that number instead of the member's.
            AccountKitController.setCurrentPhoneNumber(changedTo);
        }
        shadowOf(verify).receiveResult(kit, shadowOf(confirmed).getResultCode(), shadowOf(confirmed).getResultIntent());
        shows(verify);
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing the dialog lets the next validation dialog become the latest one.
        dialog.dismiss();
        return message;
    }
}
