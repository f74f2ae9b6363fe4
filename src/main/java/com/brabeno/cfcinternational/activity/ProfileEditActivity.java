/*
 * Loads, edits and submits the signed-in user's profile, changes the password and replaces the
 * profile picture, sending each request to the API at the session's "baseURL" with the session's
 * stored credentials. On start the form is filled from the server. Update Info checks two fields,
 * asks for confirmation and then posts every field. The More sheet leads to picking a picture from
 * the gallery (after the storage permission) or the camera; onActivityResult stores the image in
 * the shared bitmap field and shows the upload button, and upload shrinks it, writes it to a cache
 * file, posts it as multipart and then saves it locally. Each network call shows a progress dialog
 * that its callbacks dismiss.
 */
package com.brabeno.cfcinternational.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.ProfileInformationModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.dialog.TransientDialog;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.helpers.ImageHelper;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.et_Profile_Name)
    EditText editTextName;
    @BindView(R.id.et_Profile_PhoneNumber)
    EditText editTextPhoneNumber;
    @BindView(R.id.et_Profile_BirthDate)
    EditText editTextBirthDate;
    @BindView(R.id.et_Profile_Address)
    EditText editTextAddress;
    @BindView(R.id.et_Profile_Profession)
    EditText editTextProfession;
    @BindView(R.id.et_Profile_NID)
    EditText editTextNID;
    @BindView(R.id.et_Profile_FatherName)
    EditText editTextFatherName;
    @BindView(R.id.et_Profile_MotherName)
    EditText edittextMotherName;
    @BindView(R.id.btn_profileSettings_UpdateInfo)
    Button buttonUpdateInfo;
    @BindView(R.id.btn_profileSettings_More)
    Button buttonMore;

    @BindView(R.id.user_profile_image)
    CircleImageView profileImage;
    @BindView(R.id.upload_image)
    Button uploadImage;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    /**
     * Latest picked or captured image. It is written only in onActivityResult, then read by the
     * upload click and again by saveImage after a successful upload.
     */
    Bitmap bitmap;
    private View mView;
    /**
     * Request code that links the picker launched in uploadImage to its branch in
     * onActivityResult.
     */
    private static final int SELECT_PICTURE = 3999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_editProfile);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Update Profile");
        // Runs after setContentView so the annotated views exist. It must run before the listeners
        // below are set, because the bound fields are null until then.
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        buttonUpdateInfo.setOnClickListener(this);
        buttonMore.setOnClickListener(this);
        uploadImage.setOnClickListener(this);
        // Fills the form asynchronously, so anything typed before the response arrives is
        // overwritten by the server values.
        loadProfileData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_profileSettings_UpdateInfo:
                getFormData();
                break;
            case R.id.btn_profileSettings_More:
                bottomDialogMore();
                break;
            case R.id.upload_image:
                // Sends whatever the bitmap field currently holds. onActivityResult makes this
                // button visible only after it has stored an image.
                uploadProfileImage(bitmap);
                break;
        }
    }

    private void getFormData() {
        String userFullName = editTextName.getText().toString().trim();
        String birthDate = editTextBirthDate.getText().toString().trim();
        // After trimming, the name needs at least 3 characters and the birth date at least 9. For
        // example, "2000-01-01" (10 chars) passes and "1/1/2000" (8) fails. The date's format and
        // the other fields are not checked.
        if (userFullName.length() > 2 && birthDate.length() > 8) {
            confirmationPopup(userFullName, birthDate);

        } else {
            Toast.makeText(this, "Form Data not valid.", Toast.LENGTH_SHORT).show();
        }

    }

    private void confirmationPopup(String userFullName, String birthDate) {
        final AlertDialog adConfirmation = new AlertDialog.Builder(this).create();
        View rowView = this.getLayoutInflater().inflate(R.layout.popup_submit_form_confirmation, null);

        LinearLayout layoutCancel = rowView.findViewById(R.id.lnr_Confirmation_Cancel);
        LinearLayout layoutConfirm = rowView.findViewById(R.id.lnr_Confirmation_Confirm);

        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adConfirmation.dismiss();
            }
        });
        // The optional fields are read when Confirm is tapped. Name and birth date are the values
        // already checked in getFormData.
        layoutConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String address = editTextAddress.getText().toString().trim();
                String profession = editTextProfession.getText().toString().trim();
                String nid = editTextNID.getText().toString().trim();
                String fatherName = editTextFatherName.getText().toString().trim();
                String motherName = edittextMotherName.getText().toString().trim();

                submitForm(userFullName, birthDate, address, profession, nid, fatherName, motherName);
                adConfirmation.dismiss();
            }
        });
        adConfirmation.setCancelable(true);
        adConfirmation.setView(rowView);

        adConfirmation.show();
    }

    private void submitForm(String userFullName, String birthDate, String address,
                            String profession, String nid, String fatherName, String motherName) {
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(ProfileEditActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Every argument except the form values is read from the session's user-detail map. This
        // call also sends "userid", which the profile fetch does not.
        ApiUtils
                .getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .submitProfileInfo(appSessionManager.getUserDetails().get("UserName"),appSessionManager.getUserDetails().get("UserPass"),
                        appSessionManager.getUserDetails().get("UserCategory"),appSessionManager.getUserDetails().get("userid"),
                        userFullName,
                        birthDate,
                        address,
                        profession,
                        nid,
                        fatherName,
                        motherName)
                .enqueue(new retrofit2.Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {

                            // A 2xx reply still has to carry a JSON "error" of 0 to count as
                            // success. "error_report" is shown in both cases, and only success
                            // closes the screen.
                            if (response.body().get("error").getAsInt() == 0) {

                                Toast.makeText(ProfileEditActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {

                                Toast.makeText(ProfileEditActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            // Non-2xx HTTP status. The form stays open so the user can retry.
                            Log.e("PROFILEINFO", response.code() + "! Error");
                            Toast.makeText(ProfileEditActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();

                        }
                        mMaterialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A transport failure only dismisses the dialog and logs; the user gets no
                        // toast.
                        mMaterialDialog.dismiss();
                        Log.d("PROFILEINFO", "onFailure: " + t.getMessage());
                    }
                });

    }

    private void loadProfileData() {
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(ProfileEditActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The profile fetch authenticates with user name, password and category alone.
        ApiUtils
                .getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getProfileData(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        appSessionManager.getUserDetails().get("UserCategory"))
                .enqueue(new retrofit2.Callback<ProfileInformationModel>() {

                    @Override
                    public void onResponse(Call<ProfileInformationModel> call, Response<ProfileInformationModel> response) {
                        if (response.isSuccessful()) {

                            // The phone number is shown here but is not among the values
                            // submitForm sends.
                            editTextName.setText(response.body().getName());
                            editTextPhoneNumber.setText(response.body().getMobile());
                            editTextBirthDate.setText(response.body().getBirth());
                            editTextAddress.setText(response.body().getAddress());
                            editTextProfession.setText(response.body().getProf());
                            editTextNID.setText(response.body().getNid());
                            editTextFatherName.setText(response.body().getFatherName());
                            edittextMotherName.setText(response.body().getMotherName());


                        } else {
                            Log.e("PROFILEINFO", response.code() + "! Error");
                            Toast.makeText(ProfileEditActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();

                        }
                        mMaterialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ProfileInformationModel> call, Throwable t) {
                        mMaterialDialog.dismiss();
                        Log.d("PROFILEINFO", "onFailure: " + t.getMessage());
                    }
                });

    }

    private void bottomDialogMore() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View rowView = this.getLayoutInflater().inflate(R.layout.bottom_popup_profile_moreoption, null);

        LinearLayout lnrChangePassword =  rowView.findViewById(R.id.lnr_changePassword);
        LinearLayout lnrChangePic =  rowView.findViewById(R.id.lnr_changeProfileImage);

        // Each option opens its next dialog first and then closes the sheet.
        lnrChangePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeImage();
                mBottomSheetDialog.dismiss();
            }
        });

        lnrChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangePassUI();
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.setContentView(rowView);
        mBottomSheetDialog.show();
    }

    void changeImage() {
        final AlertDialog adChangeImage = new AlertDialog.Builder(this).create();
        View rowView = this.getLayoutInflater().inflate(R.layout.dialog_layout_for_profile_image_source, null);
        LinearLayout lnr_Gallery =  rowView.findViewById(R.id.lnr_ChoseLoaction_Gallery);
        LinearLayout lnr_Camera =  rowView.findViewById(R.id.lnr_ChoseLoaction_Camera);
        lnr_Gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGalleryImage();
                adChangeImage.dismiss();

            }
        });

        lnr_Camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getCameraImage();
                adChangeImage.dismiss();

            }
        });

        adChangeImage.setCancelable(true);
        adChangeImage.setView(rowView);
        adChangeImage.show();
    }

    void getGalleryImage() {
        // Without the storage permission this only requests it under code 21 and returns. The
        // picker then opens from onRequestPermissionsResult once the permission is granted. With
        // the permission already held, the picker opens at once.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    21);
            Log.e("pick image", "not permitted");
        } else {
            uploadImage();
        }
    }

    void getCameraImage() {
        // Launched without an output URI, so the camera app returns only a small thumbnail in the
        // "data" extra. onActivityResult reads that extra under request code 709.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 709);
    }

    void uploadImage() {
        Log.e("permission accepted", "permission accepted");
        // Despite the method name, nothing is sent here: it only opens an image picker whose
        // result comes back under SELECT_PICTURE.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PICTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes must match those passed to requestPermissions. Code 103 leads straight to
        // the camera intent on grant.
        if (requestCode == 103) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 709);
            } else {
                Toast.makeText(this, "Camera Permission denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 21) {
            // An empty result array, as from an interrupted request, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                uploadImage();
            } else {
                Toast.makeText(this, "You have to grant permission to upload image..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("activityResultcalled", "called");
        // Cancelled or failed results are ignored, so any earlier bitmap and the button state stay
        // as they were.
        if (resultCode == RESULT_OK) {
            Log.e("resultCode", "RESULT_OK");
            if (requestCode == 709) {
                Log.e("requestCode", "709");
                if (data != null) {
                    // The camera thumbnail comes back as a Bitmap extra under "data" rather than
                    // as a URI.
                    bitmap = (Bitmap) data.getExtras().get("data");
                    profileImage.setImageBitmap(bitmap);
                    uploadImage.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == SELECT_PICTURE) {
                Uri selectedImageUri = data.getData();
                // The resolved file path is only logged; the image itself is decoded from the URI
                // below.
                String mPath = getRealPathFromUri(this, selectedImageUri);
                Log.e("received image uri ", "" + selectedImageUri);
                Log.e("received absoluteUrl ", "" + mPath);
                // Read through the resolver: recent Android versions and other providers give no
                // file path, or none the app may read
                try (InputStream in = getContentResolver().openInputStream(selectedImageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    Toast.makeText(this, "Image not readable.", Toast.LENGTH_SHORT).show();
                    // Returning here leaves the previous preview in place and the upload button
                    // unchanged.
                    return;
                }
                profileImage.setImageBitmap(bitmap);
                uploadImage.setVisibility(View.VISIBLE);
            }
        }
    }

    void uploadProfileImage(Bitmap bitmap) {
        // Scales the longer side to 200 px before JPEG encoding at quality 100, which keeps the
        // upload small.
        Bitmap x = getResizedBitmap(bitmap, 200);
        ByteArrayOutputStream byteArrayOutputStream;
        byteArrayOutputStream = new ByteArrayOutputStream();
        x.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageInByte = byteArrayOutputStream.toByteArray();
        // The current time in milliseconds, as a digit string, becomes the cache file name and the
        // multipart filename.
        java.sql.Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());
        String receipt = "" + timestamp.getTime();
        MultipartBody.Part fileToUpload = null;
        try {
            RequestBody reqFile;
            File imagefile = new File(this.getCacheDir(), receipt);
            if (!imagefile.exists()) {
                imagefile.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(imagefile);
            fos.write(imageInByte);
            fos.flush();
            fos.close();
            // The part is named "image" and carries the bytes just written to the cache file.
            reqFile = RequestBody.create(MediaType.parse("image/*"), imagefile);
            fileToUpload = MultipartBody.Part.createFormData("image", imagefile.getName(),
                    reqFile);
            Log.e("exception ", "not exception here");

        } catch (Exception e) {
            Log.e("exception ", "exception here");
            e.printStackTrace();
            Toast.makeText(this, "Fail To change Profile Image ", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text parts come from the session map and go to the API alongside the file part.
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserName"));
        RequestBody pass = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserPass"));
        RequestBody category = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserCategory"));




        final MaterialDialog dialog = new MaterialDialog.Builder(ProfileEditActivity.this)
                .title(getResources().getString(R.string.Uploading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .show();

        ApiUtils
                .getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .uploadProfileImage(userName, pass, fileToUpload,category)
                .enqueue(new retrofit2.Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Success here is judged on HTTP status only; unlike the other calls, the
                        // JSON "error" field is not checked.
                        if (response.isSuccessful()) {
                            Log.e("send profile image", "success");
                            dialog.dismiss();
                            // Hiding the button keeps the same image from being re-sent until a
                            // new one is picked.
                            uploadImage.setVisibility(View.INVISIBLE);

                            TransientDialog transientDialog=new TransientDialog(ProfileEditActivity.this);
                            transientDialog.showTransientDialogWithOutAction("Success...","Profile Image Changed Successfully..");
                            // Saves the full bitmap field, not the 200 px copy that was uploaded.
                            saveImage();
                        } else {
                            Log.e("send_image", response.code() + "! stuck up ..");
                            dialog.dismiss();

                            TransientDialog transientDialog = new TransientDialog(ProfileEditActivity.this);
                            transientDialog.showTransientDialogWithOutAction("Error ...", "Fail To change Profile Image ");

                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.e("send_image", t.getLocalizedMessage() + "//" + t.toString());
                        dialog.dismiss();
                        TransientDialog transientDialog = new TransientDialog(ProfileEditActivity.this);
                        transientDialog.showTransientDialogWithOutAction("Error ...", "Fail To change Profile Image ");
                    }
                });

    }

    void saveImage() {
        ImageHelper imageHelper=new ImageHelper();
        // Passes the user name along with the bitmap, then records the returned path in the
        // session through storeProfileImageUrl.
        String path=imageHelper.saveToInternalStorage(bitmap,this,appSessionManager.getUserDetails().get("UserName"));
        appSessionManager.storeProfileImageUrl(path);

    }

    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Keeps the aspect ratio with the longer side set to maxSize. An 800x600 image has ratio
        // 1.33, so it becomes 200x150, and 600x800 becomes 150x200. A square goes to the else
        // branch and becomes 200x200. Smaller images are scaled up, so 100x50 becomes 200x100.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Asks the provider for the legacy file-path column of the given URI.
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            // No cursor, no data column or no row: the provider gives no path
            if (cursor == null) return null;
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
        } finally {
            // Closes the cursor on every exit, including the early null return and any exception
            // from the query.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void showChangePassUI() {
        final AlertDialog adChangePass = new AlertDialog.Builder(ProfileEditActivity.this).create();
        View rowView = this.getLayoutInflater().inflate(R.layout.popup_change_password, null);
        final EditText newPass =  rowView.findViewById(R.id.et_ChangePass_NewPass);
        final EditText confirmPass =  rowView.findViewById(R.id.et_ChangePass_ConfirmPass);
        final EditText oldPass =  rowView.findViewById(R.id.et_ChangePass_OldPass);
        LinearLayout lnr_Cancel =  rowView.findViewById(R.id.lnr_ChangePassword_Cancel);
        LinearLayout lnr_Update =  rowView.findViewById(R.id.lnr_changePasswordUpdate);
        lnr_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adChangePass.dismiss();

            }
        });

        lnr_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String npass = newPass.getText().toString().trim();
                String cpass = confirmPass.getText().toString().trim();
                String opass = oldPass.getText().toString().trim();
                // Only emptiness is checked here. Whether the new and confirmed passwords match is
                // left to the server, which receives both.
                if(npass.length()>0&&cpass.length()>0&&opass.length()>0){
                    submitUpdatePass(npass,cpass,opass);
                    adChangePass.dismiss();
                }
                else {
                    Toast.makeText(ProfileEditActivity.this, "Blank field not allow.", Toast.LENGTH_SHORT).show();
                    // The dialog closes even on blank input, so anything already typed is
                    // discarded.
                    adChangePass.dismiss();
                }

            }
        });

        // Not cancelable, so only the Cancel and Update rows close this dialog.
        adChangePass.setCancelable(false);
        adChangePass.setView(rowView);
        adChangePass.show();
    }

    private void submitUpdatePass(String npass, String cpass, String opass) {
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(ProfileEditActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The stored session password authenticates the request, while the old password typed by
        // the user is sent separately as opass.
        ApiUtils
                .getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .changePassword(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        appSessionManager.getUserDetails().get("UserCategory"),
                        opass,
                        npass,
                        cpass
                        )
                .enqueue(new retrofit2.Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {


                            if (response.body().get("error").getAsInt() == 0) {

                                // Only on server success is the new password written to the
                                // session via storePassword.
                                appSessionManager.storePassword(npass);
                                Toast.makeText(ProfileEditActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            } else {

                                Toast.makeText(ProfileEditActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Log.e("PROFILEINFO", response.code() + "! Error");
                            Toast.makeText(ProfileEditActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();

                        }
                        mMaterialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mMaterialDialog.dismiss();
                        Log.d("PROFILEINFO", "onFailure: " + t.getMessage());
                    }
                });

    }


    @Override
    public boolean onSupportNavigateUp(){
        // The toolbar up arrow behaves like the back button. Returning true marks the navigation
        // as handled.
        onBackPressed();
        return true;
    }


}
