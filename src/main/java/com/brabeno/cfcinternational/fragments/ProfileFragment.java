/*
 * Shows the logged-in user's profile: a company name and address, a picture, and a list of profile
 * entries fetched from the server whenever the screen resumes. onCreateView looks up the views and
 * makes the edit icon open ProfileEditActivity. onResume calls loadProfileInfo, which runs only
 * when the session is logged in; it shows a blocking progress dialog and queues a request by user
 * id. A successful reply with a zero error flag fills the texts, loads the picture with Glide and
 * puts a new adapter on the list. Other replies end in a toast.
 */
package com.brabeno.cfcinternational.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.activity.ProfileEditActivity;
import com.brabeno.cfcinternational.adapter.ProfileInfoAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.model.ProfileListModel;
import com.brabeno.cfcinternational.model.ProfileModel;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    private ImageView profileImg, editProfile;
    private TextView companyName, companyDetails;
    private RecyclerView profileRecycler;
    /**
     * Replaced by the server's list on every successful load rather than refilled in place, which
     * is why a fresh adapter is built each time.
     */
    private List<ProfileListModel> profileList = new ArrayList<>();

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    ProfileInfoAdapter profileInfoAdapter;

    public ProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // These views are looked up directly, not through ButterKnife fields.
        profileImg = view.findViewById(R.id.profileImg);
        profileRecycler = view.findViewById(R.id.profileRecycler);
        editProfile = view.findViewById(R.id.editProfile);
        companyName = view.findViewById(R.id.companyName);
        companyDetails = view.findViewById(R.id.companyDetails);

        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coming back from the edit screen resumes this fragment, and that reload shows
                // the edited values.
                Intent intent = new Intent(getContext(), ProfileEditActivity.class);
                startActivity(intent);
            }
        });


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, not only the first one.
        loadProfileInfo();
    }

    private void loadProfileInfo() {

        // When not logged in nothing happens: no dialog, no request, and the views keep their
        // layout defaults.
        if (appSessionManager.isLoggedIn()) {


            // Not cancelable, so every branch of both callbacks must call dismiss(), but for a reply
            // after the user left (the dialog went with the screen).
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The request carries only the stored user id, sent to the stored base URL.
            Call<ProfileModel> profileCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getProfileInfo(appSessionManager.getUserDetails().get("userid"));

            profileCall.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    // the user left the screen before the reply: nothing to show it on
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {

                        // An error flag of 0 means success; any other value makes the server's
                        // error report appear in a toast instead.
                        if (response.body().getError() == 0) {

                            companyName.setText(response.body().getCompanyName());
                            companyDetails.setText(response.body().getCompanyAddress());

                            // The path is the base URL immediately followed by the image value
                            // with nothing inserted, so base B and image P give exactly BP, and
                            // one of the two must supply the separating slash.
                            String mImagePath = new StringBuilder().append(appSessionManager.getUserDetails().get("baseURL"))
                                    .append(response.body().getImage())
                                    .toString();

                            // The logo shows while the picture loads, the user icon replaces it if
                            // loading fails, and fitCenter scales the picture to fit inside the
                            // view.
                            Glide.with(getActivity())
                                    .load(mImagePath)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.ic_user_male)
                                            .placeholder(R.drawable.bridge_app_main_logo)
                                            .fitCenter())
                                    .into(profileImg);

                            profileList = response.body().getProfiles();

                            // A new adapter and layout manager are set on each successful load,
                            // replacing the previous ones.
                            profileInfoAdapter = new ProfileInfoAdapter(getContext(), profileList);

                            profileRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

                            profileRecycler.setAdapter(profileInfoAdapter);

                        } else {
                            // Concatenating with "" turns a null report into the text "null"
                            // rather than throwing.
                            Toast.makeText(getContext(), "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                        Log.e("SERVICE ", "Token send successfull");

                    } else {
                        // On a non-2xx reply the views keep whatever values they had before.
                        Log.e("FCM_SERVICE", response.code() + ". token send fail");
                        // an unsuccessful response carries no body
                        Toast.makeText(getContext(), "" + (response.body() != null ? response.body().getErrorReport() : response.code()), Toast.LENGTH_SHORT).show();
                    }

                    // Reached after both the success branch and the error branch, so the dialog
                    // closes in either case.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    // A network failure leaves the views unchanged.
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.e("FCM_SERVICE ", "token send fail");
                }
            });
        }
    }
}
