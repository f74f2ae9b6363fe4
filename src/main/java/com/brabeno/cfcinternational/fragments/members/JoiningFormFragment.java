/*
 * Builds and submits the member joining form. At creation it reads the user type and id from the
 * host activity and asks the server which parts to show and which packages exist. It also attaches
 * a live check to the user name, referral and placement fields, and each reply is written under
 * its field. Submit validates only the visible parts, then posts either a plain form or a
 * multipart form with the picked photo, depending on whether a bitmap was chosen. Form loading and
 * submission go through FormCallback, so their ok bodies run only on error 0; the checks use their
 * own callback.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.brabeno.cfcinternational.CallBack.DataProviderFromActivity;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Joining Form: a new member (USERTYPE "0") or a new ID of an existing member (USERTYPE "1", USERID
 * picked in SearchActivity), both from DataProviderFromActivity. api/join_form.php says which parts
 * show and lists the packages; the user name, referral and placement are checked as they are typed
 * (api/check.php; the placement's free hands fill the hand spinner); api/join.php takes the form
 * with the chosen photo (multipart) or without one.
 */
public class JoiningFormFragment extends Fragment implements View.OnClickListener {
    LinearLayout linearLayoutImageSection, linearLayoutImageUploadSection, linearLayoutGender, linearLayoutProductList, linearLayoutPlacementHand;
    EditText editTextUser, editTextUserEmail, editTextFullName, editTextPhoneNumber, editTextRefferalID, editTextPlacementUserID, editTextUserPassword, editTextRepassword;
    TextView textViewJoinSuggest, textViewRefferalIDSugg, textViewPlacementSuggest;
    Spinner spinnerGender, spinnerProductList, spinnerPlacementHand;
    Button buttonSubmit, buttonChoseImage;
    FrameLayout frameLayoutUser, frameLayoutUserEmail, frameLayoutFullName, frameLayoutPhoneNumber, frameLayoutRefferalID, frameLayoutPlacementUserID, frameLayoutUserPassword, frameLayoutRepassword;
    CircleImageView profileImage;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Both values come from the host activity and are sent with the form-field request and the
     * submission.
     */
    private String userType, userID;
    /**
     * Package ids in spinner order without the placeholder, so spinner position p maps to
     * productIds[p - 1].
     */
    private List<String> productIds = new ArrayList<>();
    /**
     * Photo from the picker; null until one is decoded, and its presence selects the multipart
     * request.
     */
    private Bitmap bitmap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_joining_form, container, false);

        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // The host activity must implement DataProviderFromActivity, or these casts throw
        // ClassCastException.
        userType = ((DataProviderFromActivity) getActivity()).getUserType();
        userID = ((DataProviderFromActivity) getActivity()).getUserID();

        // Position 0 is a placeholder that the submit check rejects while the gender part is
        // visible.
        spinnerGender.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Select Gender", "Male", "Female"}));
        loadFormFields();

        editTextUser.addTextChangedListener(new LiveCheck(textViewJoinSuggest) {
            @Override
            Call<JsonObject> check(APIService api, String user) {
                return api.checkExistinigUser("1", user);
            }
        });
        editTextRefferalID.addTextChangedListener(new LiveCheck(textViewRefferalIDSugg) {
            @Override
            Call<JsonObject> check(APIService api, String user) {
                return api.getRefferelID("1", user);
            }
        });
        editTextPlacementUserID.addTextChangedListener(new LiveCheck(textViewPlacementSuggest) {
            @Override
            Call<JsonObject> check(APIService api, String user) {
                return api.getPlacementHand("1", user);
            }

            @Override
            void checked(JsonObject body) {
                // The hand list is rebuilt on every reply, so the selection resets to the
                // placeholder each time the placement text changes.
                List<String> hands = new ArrayList<>();
                hands.add("Select Hand");
                // On an error reply only the placeholder remains, so submit stops at the hand
                // check until a placement with free hands is typed.
                if (body.get("error").getAsInt() == 0) {
                    for (JsonElement hand : body.get("hands").getAsJsonArray()) {
                        hands.add(hand.getAsString());
                    }
                }
                spinnerPlacementHand.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, hands));
            }
        });
        buttonChoseImage.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);

        return mView;
    }

    private void loadFormFields() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getJoiningFormFields(userType, userID).enqueue(new FormCallback(getActivity(), "JOIN_FORM") {
                @Override
                void ok(JsonObject body) {
                    // Each key of fields drives the visibility of the views listed after it; the
                    // suggest lines are hidden together with their fields.
                    JsonObject fields = body.get("fields").getAsJsonObject();
                    show(fields, "user", frameLayoutUser, textViewJoinSuggest);
                    show(fields, "email", frameLayoutUserEmail);
                    show(fields, "name", frameLayoutFullName);
                    show(fields, "mobile", frameLayoutPhoneNumber);
                    show(fields, "gender", linearLayoutGender);
                    show(fields, "referral", frameLayoutRefferalID, textViewRefferalIDSugg);
                    show(fields, "product", linearLayoutProductList);
                    show(fields, "placement", frameLayoutPlacementUserID, textViewPlacementSuggest);
                    show(fields, "hand", linearLayoutPlacementHand);
                    show(fields, "password", frameLayoutUserPassword, frameLayoutRepassword);
                    show(fields, "image", linearLayoutImageSection, linearLayoutImageUploadSection);

                    List<String> productList = new ArrayList<>();
                    productList.add("Select Product");
                    JsonArray products = body.get("products").getAsJsonArray();
                    for (int i = 0; i < products.size(); i++) {
                        // Ids and names are added in step, so productIds stays aligned with the
                        // spinner once its placeholder is left out.
                        productIds.add(products.get(i).getAsJsonObject().get("id").getAsString());
                        productList.add(products.get(i).getAsJsonObject().get("name").getAsString());
                    }
                    spinnerProductList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, productList));
                }
            });
        } else {
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /** Shows the views of a part of the form, or hides them when join_form.php says "0". */
    private void show(JsonObject fields, String key, View... views) {
        for (View view : views) {
            // Only the exact string "0" hides; any other value, such as "1", shows the views.
            view.setVisibility(fields.get(key).getAsString().equals("0") ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chose_image:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // 3999 is matched in onActivityResult to take the picked image.
                startActivityForResult(intent, 3999);
                break;

            case R.id.btn_Join_Submit:
                // The || chain stops at the first blank field, so only that one is marked per tap;
                // email and the repeated password are not checked for blanks here.
                if (blank(frameLayoutUser, editTextUser) || blank(frameLayoutFullName, editTextFullName)
                        || blank(frameLayoutPhoneNumber, editTextPhoneNumber) || blank(frameLayoutRefferalID, editTextRefferalID)
                        || blank(frameLayoutPlacementUserID, editTextPlacementUserID) || blank(frameLayoutUserPassword, editTextUserPassword)) {
                    break;
                }
                // Gender is required only while its part is visible; a hidden part sends an empty
                // gender.
                if (linearLayoutGender.getVisibility() == View.VISIBLE && spinnerGender.getSelectedItemPosition() == 0) {
                    Toast.makeText(getActivity(), "Please select gender.", Toast.LENGTH_SHORT).show();
                } else if (spinnerProductList.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getActivity(), "Please select a product.", Toast.LENGTH_SHORT).show();
                } else if (spinnerPlacementHand.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getActivity(), "Please select the placement hand.", Toast.LENGTH_SHORT).show();
                } else if (!text(editTextUserPassword).equals(text(editTextRepassword))) {
                    editTextRepassword.setError("Password not matched!");
                } else {
                    submitJoin();
                }
                break;
        }
    }

    /** An empty field of a part the form shows: marked, and true. */
    private boolean blank(View part, EditText field) {
        // Hidden parts never count as blank, so they do not block submit.
        if (part.getVisibility() == View.VISIBLE && text(field).length() == 0) {
            field.setError("Field Blank!");
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 3999 that carries data replaces the photo.
        if (requestCode == 3999 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The picked URI is opened through the content resolver and decoded at full size;
                // a missing file shows a toast and keeps any earlier photo.
                bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data.getData()));
                profileImage.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                Toast.makeText(getActivity(), "Image not found!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void submitJoin() {
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The session map is read once and reused for the base URL and the credentials.
        HashMap<String, String> user = appSessionManager.getUserDetails();
        APIService api = ApiUtils.getApiService(user.get("baseURL"));
        String gender = linearLayoutGender.getVisibility() == View.VISIBLE ? spinnerGender.getSelectedItem().toString() : "";
        // Product position 1 maps to productIds[0]; validation has already ruled out position 0.
        String product = productIds.get(spinnerProductList.getSelectedItemPosition() - 1);
        // The hand label itself is sent, as received from the placement check.
        String hand = spinnerPlacementHand.getSelectedItem().toString();

        Call<JsonObject> call;
        // Without a photo the plain request is used, with an empty string in the image slot.
        if (bitmap == null) {
            call = api.submitJoiningFormTwo(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), text(editTextUser),
                    text(editTextUserEmail), text(editTextFullName), text(editTextPhoneNumber), gender, text(editTextRefferalID), product,
                    text(editTextPlacementUserID), hand, "", text(editTextUserPassword), text(editTextRepassword), userType, userID);
        } else {
            ByteArrayOutputStream photo = new ByteArrayOutputStream();
            // The photo is compressed as JPEG at quality 100 into memory, then sent as the
            // multipart part image with file name photo.jpg.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, photo);
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", "photo.jpg",
                    RequestBody.create(MediaType.parse("image/*"), photo.toByteArray()));
            // Every text value is wrapped as a text/plain part; the argument order must match the
            // API method's parameters.
            call = api.submitJoiningForm(part(user.get("UserName")), part(user.get("UserPass")), part(user.get("UserCategory")),
                    part(text(editTextUser)), part(text(editTextUserEmail)), part(text(editTextFullName)), part(text(editTextPhoneNumber)),
                    part(gender), part(text(editTextRefferalID)), part(product), part(text(editTextPlacementUserID)), part(hand), image,
                    part(text(editTextUserPassword)), part(text(editTextRepassword)), part(userType), part(userID));
        }
        call.enqueue(new FormCallback(getActivity(), "SUB_JOIN") {
            @Override
            void ok(JsonObject body) {
                Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                // Success closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    private static String text(EditText field) {
        // All fields are trimmed, so a value of only spaces counts as blank.
        return field.getText().toString().trim();
    }

    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** Checks a typed user name (api/check.php) and shows the reply in its suggest line. */
    private abstract class LiveCheck implements TextWatcher {
        /**
         * The line under the watched field where each reply's error_report is written.
         */
        private final TextView suggest;

        LiveCheck(TextView suggest) {
            this.suggest = suggest;
        }

        /**
         * Each watcher supplies the request for its own check.
         */
        abstract Call<JsonObject> check(APIService api, String user);

        /** The reply, after it is shown. */
        void checked(JsonObject body) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // When offline, the edit is skipped silently with no message.
            if (!checkInternetConnection.isInternetAvailable(getActivity())) {
                return;
            }
            // A request goes out after every text change with the trimmed text, so an emptied
            // field is sent as an empty string.
            check(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")), s.toString().trim()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // The text is shown whether or not the reply's error is 0, and checked
                        // runs only after it is set.
                        suggest.setText(response.body().get("error_report").getAsString());
                        checked(response.body());
                    } else {
                        // Unsuccessful replies and failures are only logged, leaving the last
                        // suggest text in place.
                        Log.e("JOIN_CHECK", "Error :" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("JOIN_CHECK", "onFailure: " + t.getMessage());
                }
            });
        }
    }
}
