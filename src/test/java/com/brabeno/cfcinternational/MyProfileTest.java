/*
 * Robolectric tests drive the profile screen and its edit screen against a fresh backend with a
 * seeded member logged in, then check both what the screens show and what the backend store holds.
 * The helpers build on each other: openProfile taps the dashboard tile and waits for the details
 * list, and openEdit opens the edit screen from there and waits for the form to fill.
 * changePassword and pickPhoto work through the More dialog, and uploadAndCheck compares the
 * member's stored image reference before and after an upload. MediaStoreStandIn answers media
 * store queries from its static path field, which the gallery test sets before each pick.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.texts;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.activity.MemberFormLoadActivity;
import com.brabeno.cfcinternational.activity.ProfileEditActivity;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import backend.BackendServer;

/** My profile (dashboard tile "Profile") and its edit screen: details, password and photo. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /**
     * Every test starts from the same seed, so stored values such as the password, birth date and
     * image reference have known starting values.
     */
    @Before
    public void setUp() {
        AppDriver.freshBackend();
        AppDriver.logInAs("rahim");
    }

    @Test
    public void profileShowsTheCompanyAndTheMembersDetails() {
        MemberFormLoadActivity profile = openProfile();
        List<String> shown = shows(profile);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("View and update your profile", "CFC International Ltd.",
                "Level 7, 32 Kemal Ataturk Avenue, Banani, Dhaka 1213", "Name", "Abdur Rahim", "User Name", "rahim")));

        // a user who leaves before the reply: nothing is drawn on the closed screen
        AppDriver.leaveBeforeReplies(MemberFormLoadActivity.class, new Intent(app(), MemberFormLoadActivity.class).putExtra("FRGID", "00"));
    }

    @Test
    public void editedDetailsAreStored() {
        ProfileEditActivity edit = openEdit();
        ((EditText) edit.findViewById(R.id.et_Profile_Name)).setText("Abdur Rahim Khan");
        ((EditText) edit.findViewById(R.id.et_Profile_Profession)).setText("Trader");
        // Update first asks for confirmation in a dialog, and only its confirm button sends the
        // request.
        edit.findViewById(R.id.btn_profileSettings_UpdateInfo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_Confirmation_Confirm).performClick();
        // The edit screen finishing is the sign that the server's reply arrived, so the toast and
        // store are read only after it.
        waitFor("the details to be stored", edit::isFinishing);

        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        JsonObject rahim = member();
        assertEquals("Abdur Rahim Khan", rahim.get("name").getAsString());
        assertEquals("Trader", rahim.get("prof").getAsString());
        // The birth date was left untouched, so this checks that the update keeps fields the user
        // did not change.
        assertEquals("1985-03-12", rahim.get("birth").getAsString());
    }

    @Test
    public void passwordIsChanged() {
        ProfileEditActivity edit = openEdit();
        Dialog popup = changePassword(edit, "rahim123", "newpass9", "newpass9");
        waitFor("the answer", () -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change closes the popup, which is why changePassword hands the popup back.
        assertFalse(popup.isShowing());
        assertEquals("newpass9", member().get("password").getAsString());
        // later requests of this session carry the new password
        assertEquals("newpass9", new AppSessionManager(app()).getUserDetails().get("UserPass"));
    }

    @Test
    public void shortNameOrBirthDateBlankPasswordFieldsAndAWrongOldPasswordAreRefused() {
        // A two-letter name fails the local form check, and the toast appears without any request,
        // so no wait is needed.
        ProfileEditActivity edit = openEdit();
        ((EditText) edit.findViewById(R.id.et_Profile_Name)).setText("Al");
        edit.findViewById(R.id.btn_profileSettings_UpdateInfo).performClick();
        assertEquals("Form Data not valid.", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_Profile_Name)).setText("Abdur Rahim");
        ((EditText) edit.findViewById(R.id.et_Profile_BirthDate)).setText("1985-3-1");
        // A birth date without zero padding is refused the same way.
        edit.findViewById(R.id.btn_profileSettings_UpdateInfo).performClick();
        assertEquals("Form Data not valid.", ShadowToast.getTextOfLatestToast());

        // A blank new password is refused locally and at once.
        changePassword(edit, "rahim123", "", "newpass9");
        assertEquals("Blank field not allow.", ShadowToast.getTextOfLatestToast());
        // A wrong old password can only be judged by the server, so its toast is awaited.
        changePassword(edit, "wrong123", "newpass9", "newpass9");
        waitFor("the refusal", () -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject rahim = member();
        // The store still holds the seed values: the password was not changed, and the unpadded
        // birth date was never sent.
        assertEquals("rahim123", rahim.get("password").getAsString());
        assertEquals("1985-03-12", rahim.get("birth").getAsString());
    }

    @Test
    public void photoFromTheCameraIsUploadedAndStored() {
        ProfileEditActivity edit = openEdit();
        // The camera's answer carries its picture as a bitmap in the "data" extra, here 400 by
        // 300.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        pickPhoto(edit, R.id.lnr_ChoseLoaction_Camera, MediaStore.ACTION_IMAGE_CAPTURE, data);
        // with the server out of reach the upload fails and says so
        SharedPreferences session = app().getSharedPreferences("PREFOFBRIDGE", 0);
        // The real base URL is kept so it can be restored after the failing attempt.
        String baseUrl = session.getString(AppSessionManager.KEY_BASEURL, null);
        // Loopback port 1 makes the upload's connection fail, and commit writes synchronously so
        // the app reads the new URL on its next request.
        session.edit().putString(AppSessionManager.KEY_BASEURL, "http://127.0.0.1:1/").commit();
        edit.findViewById(R.id.upload_image).performClick();
        // The failure is reported in a dialog rather than a toast, so the dialog's texts are
        // searched.
        waitFor("the failure", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Fail To change Profile Image "));
        // With the URL restored, the same chosen picture is uploaded again, this time
        // successfully.
        session.edit().putString(AppSessionManager.KEY_BASEURL, baseUrl).commit();
        uploadAndCheck(edit);
    }

    @Test
    public void photoFromTheGalleryIsUploadedAndStored() {
        ProfileEditActivity edit = openEdit();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // These JPEG bytes of a 300 by 400 bitmap are what the resolver serves for the picked URI.
        Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        MediaStoreStandIn.path = "/storage/emulated/0/DCIM/gallery.jpg";
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Opening an input stream on the picked URI yields a new stream over the JPEG bytes on
        // each call.
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        pickPhoto(edit, R.id.lnr_ChoseLoaction_Gallery, Intent.ACTION_PICK, new Intent().setData(picked));
        // the preview is the picked picture, read through the resolver: the app may not read the path
        Bitmap preview = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.user_profile_image)).getDrawable()).getBitmap();
        // A 300 by 400 preview shows that the picture was decoded from the resolver's stream.
        assertEquals(Arrays.asList(300, 400), Arrays.asList(preview.getWidth(), preview.getHeight()));
        uploadAndCheck(edit);
        // a provider that gives no file path, as on recent Android versions, serves the picture all the same
        MediaStoreStandIn.path = null;
        pickPhoto(edit, R.id.lnr_ChoseLoaction_Gallery, Intent.ACTION_PICK, new Intent().setData(picked));
        uploadAndCheck(edit);
    }

    private static MemberFormLoadActivity openProfile() {
        AppDriver.tile(AppDriver.dashboard(), "Profile");
        MemberFormLoadActivity profile = follow(MemberFormLoadActivity.class);
        RecyclerView details = profile.findViewById(R.id.profileRecycler);
        // The adapter is set only once the profile reply has arrived.
        waitFor("the profile", () -> details.getAdapter() != null);
        return profile;
    }

    private static ProfileEditActivity openEdit() {
        openProfile().findViewById(R.id.editProfile).performClick();
        ProfileEditActivity edit = follow(ProfileEditActivity.class);
        EditText name = edit.findViewById(R.id.et_Profile_Name);
        // The name field is filled from the server, so its non-empty text marks the load as done
        // before the other shown texts are checked.
        waitFor("the details", () -> name.getText().length() > 0);
        assertTrue(texts(edit.getWindow().getDecorView()).containsAll(Arrays.asList("Abdur Rahim", "8801712345678", "1985-03-12")));
        return edit;
    }

    /** More, change password, then the popup filled and sent; returns the popup. */
    private static Dialog changePassword(ProfileEditActivity edit, String old, String fresh, String again) {
        edit.findViewById(R.id.btn_profileSettings_More).performClick();
        // The More dialog's change-password item opens a second dialog, which then becomes the
        // latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_changePassword).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_ChangePass_OldPass)).setText(old);
        ((EditText) popup.findViewById(R.id.et_ChangePass_NewPass)).setText(fresh);
        ((EditText) popup.findViewById(R.id.et_ChangePass_ConfirmPass)).setText(again);
        popup.findViewById(R.id.lnr_changePasswordUpdate).performClick();
        return popup;
    }

    /** More, change picture, the source, then that app's answer; the preview and the upload button show. */
    private static void pickPhoto(ProfileEditActivity edit, int source, String action, Intent answer) {
        edit.findViewById(R.id.btn_profileSettings_More).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_changeProfileImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // The camera or gallery request is the next activity started for a result, and its action
        // is checked against the expected source.
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        // The result is delivered back with RESULT_OK and the given intent, as if the other app
        // had answered.
        shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        // A chosen picture reveals the upload button.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.upload_image).getVisibility());
    }

    private static void uploadAndCheck(ProfileEditActivity edit) {
        // The reference before upload lets the test prove that a new image was stored.
        String before = member().get("image").getAsString();
        edit.findViewById(R.id.upload_image).performClick();
        // The upload button turns INVISIBLE when the upload completes, so its visibility is
        // polled.
        waitFor("the upload", () -> edit.findViewById(R.id.upload_image).getVisibility() == View.INVISIBLE);

        String image = member().get("image").getAsString();
        assertNotEquals(before, image);
        // The new reference is looked up by path in the images table, and its base64 data must
        // decode to some bytes.
        JsonObject stored = BackendServer.store().find("images", "path", image);
        byte[] bytes = Base64.getDecoder().decode(stored.get("data").getAsString());
        assertTrue(bytes.length > 0);
    }

    private static JsonObject member() {
        return BackendServer.store().find("members", "user", "rahim");
    }

    /** The media store's answer for a picked picture: its file path in the DATA column (no cursor without one). */
    public static final class MediaStoreStandIn extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider itself, so the test sets it
         * from outside before each pick.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A null cursor stands for a provider that gives no file path.
            if (path == null) {
                return null;
            }
            // One DATA column with one row holding the path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only reads are needed, so insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
