/*
 * Runs as a foreground service that, once started, makes six attempts at five-minute steps to read
 * the device's last known location and open the messaging app with a help request for each stored
 * emergency contact, then stops itself at 31 minutes. onCreate promotes the service to the
 * foreground, and onStartCommand queues seven delayed runnables, each on its own Handler.
 * getLatLon checks for contacts and location permission, asks for the last location and, two
 * seconds later, hands over to smsDecision, which picks the text and calls sendMessage once per
 * number. The latitude and longitude fields are the state shared between the location callback and
 * smsDecision, and onDestroy clears every Handler so no queued attempt runs afterwards.
 */
package com.brabeno.cfcinternational.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public class AutoMessagingService extends Service {

    /**
     * Each Handler binds to the Looper of the thread that constructs the service, which for a
     * service is the main thread, so every scheduled runnable runs there; one Handler per step
     * lets onDestroy cancel each one.
     */
    Handler handlerOne=new Handler();
    Handler handlerTwo=new Handler();
    Handler handlerThree=new Handler();
    Handler handlerFour=new Handler();
    Handler handlerFive=new Handler();
    Handler handlerSix=new Handler();
    Handler handlerSeven=new Handler();
    BridgeDatabaseAdapter dbAdapter;
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Written only by the location callback and read by smsDecision; both stay 0.0 until a
     * non-null location arrives, and they are never reset, so a later attempt without a new fix
     * reuses the previous one.
     */
    private double lLatitude, lLongitude;

    @Override
    public void onCreate() {
        super.onCreate();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        dbAdapter=new BridgeDatabaseAdapter(this);
        // From API 26 a foreground notification must belong to a channel, so only older versions
        // can pass a bare Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startMyOwnForeground();
        else
            startForeground(1001, new Notification());
    }

    /**
     * Creates a channel with IMPORTANCE_NONE and posts an ongoing minimum-priority notification
     * under id 1001, the same id the pre-API-26 branch uses.
     */
    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "com.example.backsmsservice";
        String channelName = "My Background Service";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Auto sms system activated.")
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(1001, notification);
    }

    /**
     * Binding is not supported; the service works only when started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Delays count from this call, e.g. the sixth attempt fires at 1,800,000 ms = 30 min; earlier
     * runnables are not removed here, so a second start adds a second set alongside the first.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        handlerOne.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 300000);//5 minutes

        handlerTwo.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 600000); //10minute


        handlerThree.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 900000); //15minute


        handlerFour.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 1200000); //20minute

        handlerFive.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 1500000); //25minute

        handlerSix.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 1800000); //30minute

        // Stops one minute after the last attempt; the 60,000 ms gap covers the two-second timer
        // of the sixth attempt, and stopSelf leads to onDestroy.
        handlerSeven.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();

            }
        }, 1860000); //31minute

        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again with a null intent, which is not read here, so the schedule restarts
        // from zero.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Passing null removes every pending runnable and message on that Handler, so no getLatLon
        // or stopSelf runs after destruction.
        handlerOne.removeCallbacksAndMessages(null);
        handlerTwo.removeCallbacksAndMessages(null);
        handlerThree.removeCallbacksAndMessages(null);
        handlerFour.removeCallbacksAndMessages(null);
        handlerFive.removeCallbacksAndMessages(null);
        handlerSix.removeCallbacksAndMessages(null);
        handlerSeven.removeCallbacksAndMessages(null);
        // Passing true also removes the ongoing notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }

        Toast.makeText(this, "Service Stopped", Toast.LENGTH_LONG).show();
    }


    /**
     * Silences the lint warning on getLastLocation; the explicit check below returns before the
     * call when no location permission is held.
     */
    @SuppressWarnings("MissingPermission")
    private void getLatLon() {
        // With no emergency numbers stored, neither the location request nor the timer is started.
        if (dbAdapter.emergencyNumberRowCount()>0){

            // Returns only when both coarse and fine location are denied; either one is enough to
            // continue.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }

            // getLastLocation completes asynchronously and can deliver null when no recent fix
            // exists; on null the fields keep their earlier values.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                lLatitude = location.getLatitude();
                                lLongitude = location.getLongitude();
                            }
                        }
                    });


            // give the location lookup a moment before deciding what to send
            new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {

                }

                // Runs 2000 ms after start, regardless of whether the location listener has fired
                // by then.
                @Override
                public void onFinish() {
                    smsDecision();
                }
            }.start();



        }
    }

    /**
     * Chooses one of two texts by the shared coordinates and sends it to every number in the
     * adapter's bulk contact list; e.g. with 0.0 and 0.0 each contact gets the plain help text,
     * while latitude 12.5 and longitude 77.1 append "My Location:" with "12.5,77.1" after the
     * query parameter.
     */
    private void smsDecision() {
        // A real fix at exactly 0.0, 0.0 cannot be told apart from no fix and gets the plain text.
        if (lLatitude==0.0 && lLongitude==0.0){

            dbAdapter.open();
            List<String> dList= dbAdapter.getBulkContactforSendSMS();
            if (dList.size()>0){
                for (int i = 0; i < dList.size(); i++) {
                    sendMessage(dList.get(i),"I am in trouble, Please help me.");
                }
                dList.clear();
            }

        }else {

            dbAdapter.open();
            List<String> dList= dbAdapter.getBulkContactforSendSMS();
            if (dList.size()>0){
                for (int i = 0; i < dList.size(); i++) {
                    sendMessage(dList.get(i),"I am in trouble,Please help me." +
                            "My Location: http://www.gps958.com/SimpleMap.aspx?n="+lLatitude+","+lLongitude);
                }
                dList.clear();
            }
        }
    }

    /**
     * Fills an smsto: compose screen with the number and text through the "address" and "sms_body"
     * extras, so the messaging app opens with a draft instead of sending directly.
     */
    private void sendMessage(String number, String msg) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("smsto:");
        sendIntent.setData(data);
        sendIntent.putExtra("address", new String(number));
        sendIntent.putExtra("sms_body", msg);
        // started from a service, so the SMS screen needs a task of its own
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // resolveActivity returns null when no installed app handles the intent; then nothing
        // starts and no error is raised.
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(sendIntent);
            Log.e("Sms_Send","");
        }
    }
}
