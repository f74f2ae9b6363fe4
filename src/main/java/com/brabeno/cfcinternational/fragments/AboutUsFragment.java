/*
 * Shows an About screen. When the view is created it shows the installed version name, then asks a
 * remote service for the company name, logo, description and product list, keyed by the user
 * category held in the session. The Retrofit callback writes these into the views that ButterKnife
 * bound and then builds the product RecyclerView through initializedField, so the adapter is only
 * built after plModel has been filled. A non-cancelable progress dialog covers the screen while
 * the request runs. With no connection, a Snackbar is shown and no request is made.
 */
package com.brabeno.cfcinternational.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.AboutUsModel;
import com.brabeno.cfcinternational.Networks.Model.AboutUsProductListModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.AboutUsProductsAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {


    //init and g3t class
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;


    /**
     * Holds the products copied from the last reply that reported success. It stays null until
     * then, and initializedField hands it to the adapter.
     */
    private List<AboutUsProductListModel> plModel;
    private AboutUsProductsAdapter plAdapter;

    //init views
    private View mView;

    //views
    @BindView(R.id.txt_AboutUS_CompanyName)
    TextView textViewCompanyName;

    @BindView(R.id.txt_AboutUS_VersionName)
    TextView textViewVersionName;

    @BindView(R.id.img_AboutUS_ArtificialLogo)
    ImageView imageViewCompanyLogo;

    @BindView(R.id.txt_AboutUS_CompanyDescription)
    TextView textViewCompanyDescription;

    @BindView(R.id.productList_recyclerview)
    RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_about_us, container, false);

        //butterkinfe
        ButterKnife.bind(this, mView);

        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package with no flags. If the lookup throws, the version
            // view keeps whatever text the layout gives it.
            info = manager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            textViewVersionName.setText(info.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Both helpers must exist before downLoadAboutUsData runs, because it uses them at once.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        downLoadAboutUsData();

        return mView;
    }

    /**
     * Shows a blocking progress dialog, then requests the About Us data for the stored user
     * category. Every exit path from the callback dismisses the dialog, but for a reply that arrives
     * after the user left the screen, whose dialog went with it.
     */
    void downLoadAboutUsData()
    {
        if(checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The category is read from the session map. A missing key passes
            // null to the service.
            ApiUtils.getAboutUsService().aboutUs(appSessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<AboutUsModel>() {
                @Override
                public void onResponse(Call<AboutUsModel> call, Response<AboutUsModel> response) {
                    // the user left the screen before the reply: nothing to show it on
                    if (getActivity() == null) return;
                    // There are two failure levels: a non-2xx HTTP reply, or a 2xx reply whose
                    // body reports a non-zero error. Both show the same toast and leave the views
                    // unfilled.
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {

                            // Each successful reply replaces the list instead of appending to it,
                            // so a repeated load never shows products twice.
                            plModel = new ArrayList<>();
                            plModel.addAll(response.body().getProducts());


                            // The bundled logo is shown while the image loads and stays in place
                            // if loading fails.
                            Glide.with(getActivity()).load(response.body().getLogo())
                                    .apply(new RequestOptions()
                                            .error(R.drawable.bridge_app_main_logo)
                                            .placeholder(R.drawable.bridge_app_main_logo))
                                    .into(imageViewCompanyLogo);

                            textViewCompanyName.setText(response.body().getCompanyName());


                            textViewCompanyDescription.setText(response.body().getAboutUs());

                            // Runs last so the adapter is built from the list filled just above.
                            initializedField();
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                    // Reached on the success branch and both failure branches, so the dialog
                    // closes whatever the reply held.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<AboutUsModel> call, Throwable t) {
                    // Checked before dismissing, because after the user leaves there is neither a
                    // dialog nor a context for the toast.
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("ABOUTUS", "onFailure: " + t.getMessage());
                }
            });
        }else
        {
            // getView() is still null while onCreateView runs, so use the inflated view
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }


    //initialized Field
    void initializedField()
    {
        // A new adapter is made on every call, wrapping the list as it stands at that moment.
        plAdapter = new AboutUsProductsAdapter(plModel, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(plAdapter);
    }
}
