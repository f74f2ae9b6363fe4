/*
 * Covers the Settings screen reached from a logged-in dashboard: the auto-SMS switch stored in the
 * session, the emergency contact list kept in the local `BridgeDatabaseAdapter` database, and
 * geofences written to backend member rows. `setUp` leaves each test on the settings screen. The
 * helpers open its two sub-screens, fill the contact form and type into the place search field.
 * Results are read back from toasts, views, the session, the local database or
 * `BackendServer.store()`.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.texts;
import static com.brabeno.cfcinternational.AppDriver.tile;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.activity.EmergencyContractEntry;
import com.brabeno.cfcinternational.activity.MemberReportLoadActivity;
import com.brabeno.cfcinternational.activity.SetLocationActivity;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Settings (dashboard tile "Settings"): the auto-SMS switch, the emergency contacts and the members' geofence. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by `setUp` and used as the starting point of every test and of both `open*` helpers.
     */
    private MemberReportLoadActivity settings;

    @Before
    public void setUp() {
        // The order matters: reset the backend, log in, tap the Settings tile, then `follow` the
        // activity that tap started.
        AppDriver.freshBackend();
        AppDriver.logInAs("salma");
        tile(AppDriver.dashboard(), "Settings");
        settings = follow(MemberReportLoadActivity.class);
    }

    @Test
    public void theAutoSmsSwitchIsKeptInTheSession() {
        assertTrue(shows(settings).containsAll(Arrays.asList("Settings", "Auto emergency SMS", "Emergency Contacts", "Set Location")));
        SwitchCompat autoSms = settings.findViewById(R.id.switch_settings_AutoSMS);
        // The switch starts off in a fresh session. Each click flips the stored flag, and a new
        // `AppSessionManager` reads it back, so the value comes from the session store and not
        // from the view.
        assertFalse(autoSms.isChecked());
        autoSms.performClick();
        assertTrue(new AppSessionManager(app()).isBackgroundSMSSystemEnable());
        autoSms.performClick();
        assertFalse(new AppSessionManager(app()).isBackgroundSMSSystemEnable());
    }

    @Test
    public void anEmergencyContactIsAddedUpdatedAndDeleted() {
        EmergencyContractEntry contacts = openContacts();
        save(contacts, "Amina Akter", "01711223344");
        RecyclerView list = contacts.findViewById(R.id.rv_numberList);
        // The list fills asynchronously after a save, so the test polls for the number before
        // checking the row.
        waitFor("the contact", () -> texts(list).contains("01711223344"));
        // A single row yields four texts in order: name, number and the two action labels.
        assertEquals(Arrays.asList("Amina Akter", "01711223344", "Edit", "Delete"), texts(list));

        // Edit on the first row puts the form into update mode, shown by the save button reading
        // "Update".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnr_updateEmergencyNumber).performClick();
        assertEquals("Update", ((TextView) contacts.findViewById(R.id.btn_saveNumber)).getText().toString());
        // In update mode the same button changes the existing entry's number. Afterwards the label
        // returns to "Save", and the row count does not grow, as the later count of 0 after one
        // delete shows.
        save(contacts, "Amina Akter", "01811223344");
        assertEquals("Updated successfully!", ShadowToast.getTextOfLatestToast());
        waitFor("the new number", () -> texts(list).contains("01811223344"));
        assertEquals("Save", ((TextView) contacts.findViewById(R.id.btn_saveNumber)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnr_deleteEmergencyNumber).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirmation queued, so the toasts and the list
        // refresh have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Two toasts appear in order: `showedToast` finds the delete message anywhere in the
        // history, while the latest toast is the empty-list message.
        assertTrue(ShadowToast.showedToast("One entry delete successfully."));
        assertEquals("No contact number exist.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.getVisibility());
        // A fresh adapter over the local database confirms that the deletion was stored, not only
        // hidden.
        assertEquals(0, new BridgeDatabaseAdapter(app()).emergencyNumberRowCount());
    }

    @Test
    public void aContactNeedsANameAndANumberAndAtMostTenAreKept() {
        EmergencyContractEntry contacts = openContacts();
        // A three-letter name is refused with the generic message even though the number is
        // accepted elsewhere, so the name has a minimum length.
        save(contacts, "Ami", "01711223344");
        assertEquals("Please enter valid information.", ShadowToast.getTextOfLatestToast());
        // A nine-digit number is refused, while the eleven-digit numbers above pass.
        save(contacts, "Amina Akter", "017112233");
        assertEquals("Please enter valid information.", ShadowToast.getTextOfLatestToast());
        // Eleven saves in a row. The first ten are kept, and the eleventh gets the maximum-count
        // toast instead of being stored.
        for (int i = 0; i < 11; i++) {
            save(contacts, "Contact " + i, "0171122330" + i);
        }
        assertEquals("Maximum 10 entry allow.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, new BridgeDatabaseAdapter(app()).emergencyNumberRowCount());
    }

    @Test
    public void aMembersGeofenceIsStoredFromAPlaceWithTheRadius() {
        SetLocationActivity location = openSetLocation();
        // Opens the member picker, which is shown as a dialog holding its own RecyclerView.
        location.findViewById(R.id.lnr_frgMap_OpenEmployeeList).performClick();
        RecyclerView members = ShadowDialog.getLatestDialog().findViewById(R.id.rv_EmployeeList);
        // The picker loads its members from the backend; the seeded data gives seven rows.
        waitFor("the members", () -> members.getAdapter().getItemCount() == 7);
        // `tileAt` row 4 picks the fifth member, whose backend id is 6 according to the geofence
        // check below.
        AppDriver.tileAt(members, 4).performClick();
        // The search text has a label before the coordinates. The screen shows only the coordinate
        // part as the location.
        typePlace(location, "Khulna office: 22.8456, 89.5403");
        assertTrue(shows(location).containsAll(Arrays.asList("Member Name: Faruk Ahmed", "Location: 22.8456, 89.5403")));

        location.findViewById(R.id.lnr_SubmitLatLon).performClick();
        waitFor("the geofence", () -> "Success!".equals(ShadowToast.getTextOfLatestToast()));
        // The member's row gets the coordinates as one string and a range of 50, which the test
        // never entered.
        assertEquals(Arrays.asList("22.8456, 89.5403", "50"), geofence("6"));
        // Member 8 was not chosen, so its geo and range stay empty strings.
        assertEquals(Arrays.asList("", ""), geofence("8"));
        // After a successful submit the chosen member's name is cleared from the screen.
        assertEquals("", ((TextView) location.findViewById(R.id.txt_trackEmployeeName)).getText().toString());
    }

    @Test
    public void aGeofenceNeedsAMemberAndAPlaceAndAllFencesEveryMember() {
        SetLocationActivity location = openSetLocation();
        View submit = location.findViewById(R.id.lnr_SubmitLatLon);
        // Submit checks the member first: with neither a member nor a place chosen, the complaint
        // is about the member.
        submit.performClick();
        assertEquals("Select an employee", ShadowToast.getTextOfLatestToast());
        // Choosing all members satisfies the member check, so the next submit complains about the
        // missing place.
        location.findViewById(R.id.lnr_setLocation_AllEmployee).performClick();
        submit.performClick();
        assertEquals("Select location from this map.", ShadowToast.getTextOfLatestToast());

        typePlace(location, "23.7806, 90.2794");
        submit.performClick();
        waitFor("the geofence", () -> "Success!".equals(ShadowToast.getTextOfLatestToast()));
        // Every member in the backend list gets the same coordinates and range, not just the
        // members shown in the picker.
        for (JsonElement member : BackendServer.store().list("members")) {
            assertEquals(Arrays.asList("23.7806, 90.2794", "50"), geofence(member.getAsJsonObject().get("id").getAsString()));
        }
    }

    /**
     * Both openers tap a text on the settings screen and `follow` the activity it started.
     */
    private EmergencyContractEntry openContacts() {
        settings.findViewById(R.id.txt_settings_EmergencyContacts).performClick();
        return follow(EmergencyContractEntry.class);
    }

    private SetLocationActivity openSetLocation() {
        settings.findViewById(R.id.txt_settings_SetLocation).performClick();
        return follow(SetLocationActivity.class);
    }

    /**
     * The same button both saves and updates, depending on the mode set by the row's Edit action.
     */
    private static void save(EmergencyContractEntry contacts, String name, String number) {
        ((EditText) contacts.findViewById(R.id.et_UserName)).setText(name);
        ((EditText) contacts.findViewById(R.id.et_UserNumber)).setText(number);
        contacts.findViewById(R.id.btn_saveNumber).performClick();
    }

    /** Types into the place search field (the Places stand-in) and presses search. */
    private static void typePlace(SetLocationActivity location, String place) {
        // The place field is the root view of the autocomplete fragment, found through the
        // framework fragment manager and cast to `EditText`.
        EditText field = (EditText) location.getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment).getView();
        field.setText(place);
        // The search editor action is what triggers the place lookup; setting the text alone does
        // not.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Returns the member's geo and range as a two-element list, so one `assertEquals` checks both
     * fields.
     */
    private static List<String> geofence(String memberId) {
        JsonObject m = BackendServer.store().find("members", "id", memberId);
        return Arrays.asList(m.get("geo").getAsString(), m.get("range").getAsString());
    }
}
