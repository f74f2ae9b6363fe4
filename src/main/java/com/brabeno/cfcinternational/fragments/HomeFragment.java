/*
 * Home screen that loads company details from a server, using the base URL and credentials held in
 * the session, saves some of them back to the session, and shows them. It also speaks a greeting
 * through text-to-speech and offers an emergency SMS button. The emergency path runs from onClick
 * to getLocationLatLon, which checks for stored numbers and location permission, asks for the last
 * known location and waits two seconds. Then smsDecision asks the user to confirm, may start
 * AutoMessagingService, and opens the SMS app once for each stored contact. onResume,
 * stopAutoSMSService and the confirm handler each choose which of the two buttons is visible,
 * based on checkServiceRunning.
 */
package com.brabeno.cfcinternational.fragments;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.services.AutoMessagingService;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener{
    private View view;
    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;
    //text views
    @BindView(R.id.txt_Home_CompanyName)
    TextView textViewCompanyName;

    @BindView(R.id.txt_Home_CompanyAddress)
    TextView textViewCompanyAddress;

    @BindView(R.id.txt_Home_CompanyPhone)
    TextView textViewCompanyPhone;

    @BindView(R.id.txt_Home_CompanyWebsite)
    TextView textViewCompanyWebsite;

    @BindView(R.id.txt_Home_HeadName)
    TextView textViewHeadName;

    @BindView(R.id.txt_Home_HeadDesignation)
    TextView textViewHeadDesignation;

    @BindView(R.id.txt_Home_AboutCompany)
    TextView textViewAboutCompany;

    @BindView(R.id.img_Home_CompanyHead)
    ImageView imageViewHeadImg;

    @BindView(R.id.img_Home_CompanyImg)
    ImageView imageViewCompanyImg;

    @BindView(R.id.btn_emergencyMsg)
    Button btnMsg;

    @BindView(R.id.btn_emergencyMsg_stop)
    Button buttonStopAutoSMS;

    /**
     * Created in onCreateView and used only by getLocationLatLon.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Local store of emergency contact numbers, read when deciding whether the button may act and
     * when sending.
     */
    BridgeDatabaseAdapter dbAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);

        ButterKnife.bind(this, view);

        //initialized
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());
        dbAdapter = new BridgeDatabaseAdapter(getActivity());
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        //on click
        btnMsg.setOnClickListener(this);
        buttonStopAutoSMS.setOnClickListener(this);

        //call company basic info from onlineDB
        companyBasicInfo();


        //tts part
        // a view made again for this fragment frees the engine of the one before
        if (mTts != null) mTts.shutdown();
        // Engine setup is asynchronous: onInit is called later, and only from there is it valid to
        // set the language and speak. A language result of missing data or not supported stops the
        // greeting, while any other result goes on to speak.
        mTts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    int result = mTts.setLanguage(Locale.UK);

                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getActivity(), "This language is not supported", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.v(TAG, "onInit succeeded");

                        speak("Welcome to Example Institute.");

                    }
                } else {
                    Toast.makeText(getActivity(), "Initialization failed", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Sets the hardware volume keys on this screen to the music stream, the same stream that
        // speak uses.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

        return view;
    }

    //TTS
    TextToSpeech mTts;

    static final String TAG = "TTS";

    //say
    void speak(String text) {

        // From Lollipop on, speak takes a Bundle plus an utterance id; older releases take a
        // string map with the stream number as text. Both paths speak at half rate, and
        // QUEUE_FLUSH drops anything still queued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Log.v(TAG, "Speak new API");

            Bundle bundle = new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate(0.5f);
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, null);

        } else {

            Log.v(TAG, "Speak old API");

            HashMap<String, String> param = new HashMap<>();
            param.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, param);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ever ran.
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //check service running or not
        if (checkServiceRunning()) {
            btnMsg.setVisibility(View.GONE);
            buttonStopAutoSMS.setVisibility(View.VISIBLE);
        } else {
            btnMsg.setVisibility(View.VISIBLE);
            buttonStopAutoSMS.setVisibility(View.GONE);
        }


    }

    public boolean checkServiceRunning() {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE as the limit asks for every running service, and each one is matched
        // by its fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AutoMessagingService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    //call from online Database
    void companyBasicInfo()
    {

        if(internetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            //getting information company basic info
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getConpanyInfo(appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails().get("UserPass"), appSessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {

                        JsonObject myObj = response.body();


                        // An error value of 0 marks a good login. Any other value logs the problem
                        // and, if the screen is still there, shows a toast.
                        if (myObj.get("error").getAsInt() == 0) {

                            String phone = myObj.get("institute_phone").getAsString();
                            String email = myObj.get("institute_email").getAsString();

                            // Stored before the activity check, so the session keeps these details
                            // even when the user has already left the screen.
                            appSessionManager.storeCompanyDetails(myObj.get("institute_logo").getAsString(),myObj.get("institute_address").getAsString(),myObj.get("institute_phone").getAsString(),myObj.get("institute_email").getAsString());
                            // the user left the screen before the reply: the details are saved,
                            // with nothing to show them on
                            if (getActivity() == null) return;
                            // The logo path puts "s/" between the base URL and the file name, so a
                            // base B and a logo L give "Bs/L". The head image below is joined
                            // straight onto the base URL.
                            Glide.with(getActivity()).load(appSessionManager.getUserDetails().get("baseURL")+"s/"+myObj.get("institute_logo").getAsString())
                                    .apply(new RequestOptions()
                                            .error(R.drawable.bridge_app_main_logo)
                                            .placeholder(R.drawable.bridge_app_main_logo)
                                            .fitCenter())
                                    .into(imageViewCompanyImg);

                            textViewCompanyName.setText(myObj.get("institute_name").getAsString());
                            textViewCompanyAddress.setText(myObj.get("institute_address").getAsString());

                            // An empty phone value shows the email in the phone view instead.
                            if (!phone.isEmpty() && phone != null) {
                                textViewCompanyPhone.setText(phone);
                            } else {
                                textViewCompanyPhone.setText(email);
                            }


                            textViewCompanyWebsite.setText(myObj.get("institute_website").getAsString());


                            //head image
                            Glide.with(getActivity()).load(appSessionManager.getUserDetails().get("baseURL")+myObj.get("head_image").getAsString())
                                    .apply(new RequestOptions()
                                            .error(R.drawable.bridge_app_main_logo)
                                            .placeholder(R.drawable.bridge_app_main_logo)
                                            .fitCenter())
                                    .into(imageViewHeadImg);

                            String headOfInstitute = myObj.get("head_of_institute").getAsString();


                            //split head name and designation
                            String name="noname";
                            String designation="nodesignation";
                            try {
                                // Splits on comma and space, so "X, Director" gives name X and
                                // designation Director, and any parts after the second are
                                // dropped. A value with no ", " yields a single element, so
                                // reading index 1 throws. The catch then resets the name to the
                                // marker, the full string goes to the name view and the
                                // designation view is left as it was.
                                String[] separated = headOfInstitute.split(", ");
                                name = separated[0];
                                designation = separated[1];
                            }catch (Exception e) {
                                name = "noname";
                            }



                            if (name.equals("noname"))
                            {
                                textViewHeadName.setText(headOfInstitute);

                            } else
                            {
                                textViewHeadName.setText(name);
                                textViewHeadDesignation.setText(designation);
                            }



                            //About
                            textViewAboutCompany.setText(myObj.get("about_us").getAsString());


                        }else
                        {
                            Log.e("HOME", "Wrong Login Information");
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), "Wrong Login Information!", Toast.LENGTH_SHORT).show();

                        }

                        // Dismissed on both error-code branches (for a user who left, it went with
                        // the screen). A non-success HTTP reply dismisses it silently, with no toast.
                        dialog.dismiss();

                    } else
                        dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // The check comes before dismissing, because after the user leaves there is no
                    // dialog or context to use.
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("HOME", "onFailure: "+t.getMessage());

                }
            });
        }else
        {
            // getView() is still null while onCreateView runs, so use the inflated view
            Snackbar.make(view, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener and are told apart by view id.
        switch (view.getId())
        {
            case R.id.btn_emergencyMsg:
                getLocationLatLon();
            break;

            case R.id.btn_emergencyMsg_stop:
                stopAutoSMSService();
                break;
        }
    }

    //stop AutoSMS Servic
    void stopAutoSMSService()
    {
        // Button visibility is set from a fresh check of the running services after the stop
        // request.
        getActivity().stopService(new Intent(getActivity(), AutoMessagingService.class));
        if (checkServiceRunning()){
            btnMsg.setVisibility(View.GONE);
            buttonStopAutoSMS.setVisibility(View.VISIBLE);
        }else
        {
            btnMsg.setVisibility(View.VISIBLE);
            buttonStopAutoSMS.setVisibility(View.GONE);
        }
    }

    //Location and send msg
    private double lLatitude ,lLongitude;
    void getLocationLatLon()
    {

        // With no stored numbers, only a toast is shown: no location request and no dialog.
        if (dbAdapter.emergencyNumberRowCount() > 0) {
            // The method returns silently only when both coarse and fine location are refused;
            // either one is enough to go on.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The listener is tied to the activity's lifecycle. A null location leaves the stored
            // coordinates unchanged.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {

                                lLatitude = location.getLatitude();
                                lLongitude = location.getLongitude();
                            }
                        }
                    });


            // Waits about two seconds, with unused one-second ticks, before asking, so the
            // location request has time to answer. If it hasn't answered by then, the dialog uses
            // whatever coordinates are stored.
            new CountDownTimer(2000, 1000) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    // the user left the screen meanwhile: nothing to ask on
                    if (getActivity() == null) return;
                    smsDecision();
                }

            }.start();

        } else {
            Toast.makeText(getActivity(), "Contact number not set.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancel only closes the dialog. Confirm may start the background service and then opens a
     * message for each stored contact.
     */
    private void smsDecision() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Confirm to send SMS to user. Normal SMS charge applicable.");

        builder.setTitle("Please chose your action.");

        builder.setCancelable(true);

        builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The background service starts only when the session enables it; the per-contact
                // messages below are opened either way.
                if(appSessionManager.isBackgroundSMSSystemEnable()) {

                    //start auto sms service

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        getActivity().startService(new Intent(getActivity(), AutoMessagingService.class));
                    } else {
                        getActivity().startForegroundService(new Intent(getActivity(), AutoMessagingService.class));
                    }

                    //end auto sms service

                    //check autoSMS Service Running
                    if (checkServiceRunning()) {
                        btnMsg.setVisibility(View.GONE);
                        buttonStopAutoSMS.setVisibility(View.VISIBLE);
                    } else {
                        btnMsg.setVisibility(View.VISIBLE);
                        buttonStopAutoSMS.setVisibility(View.GONE);
                    }

                }


                // Both coordinates at exactly 0 are taken to mean no fix, so the plain message is
                // used. Otherwise the message adds the latitude and longitude as "lat,lon".
                if (lLongitude == 0 && lLatitude == 0) {
                    // The store is opened before the contact list is read from it.
                    dbAdapter.open();

                    List<String> contactListForSendSMS = dbAdapter.getBulkContactforSendSMS();
                    if (contactListForSendSMS.size() > 0) {
                        //send sms
                        for (int i = 0; i < contactListForSendSMS.size(); i++) {
                            String contactNo = contactListForSendSMS.get(i);


                            sendMessage(contactNo, "I am in trouble, Please help me." + "");

                        }
                        // This only empties the list held here; the stored contacts stay in the
                        // store.
                        contactListForSendSMS.clear();
                    }
                } else {
                    dbAdapter.open();

                    List<String> contactListForSendSMS = dbAdapter.getBulkContactforSendSMS();
                    if (contactListForSendSMS.size() > 0) {
                        //send sms
                        for (int i = 0; i < contactListForSendSMS.size(); i++) {
                            String contactNo = contactListForSendSMS.get(i);

                            sendMessage(contactNo, "I am in trouble,Please help me." + "My Location: http://www.gps958.com/SimpleMap.aspx?n=" + lLatitude + "," + lLongitude);

                        }
                        contactListForSendSMS.clear();
                    }
                }
                dialog.cancel();
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        alertDialog.show();
    }

    //sending message
    private void sendMessage(String contactNo, String msg) {
        // ACTION_VIEW on an smsto: URI, with the address and sms_body extras, fills in the default
        // messaging app's composer, and the user still presses send. If no app can handle the
        // intent, nothing happens.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);

        //sms send
        smsIntent.setData(Uri.parse("smsto:"));
        smsIntent.putExtra("address", new String(contactNo));
        smsIntent.putExtra("sms_body", msg);
        if (smsIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(smsIntent);
            Log.i("Sms Send", "");
        } //sms end
    }








}
