/*
 * Receives the registration token and push messages from Firebase Cloud Messaging. A refreshed
 * token is stored through AppSessionManager and, when a user is logged in, posted to the server
 * whose base URL the session holds, along with the stored username, password and category. A
 * message with a notification part becomes a plain notification; a data-only message has its
 * title, body and image URL copied into fields, the image downloaded, and a big-picture
 * notification built. Both kinds are posted under id 0, so each replaces the one before, and both
 * open an intent whose action is an activity name string.
 */
package com.brabeno.cfcinternational.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Extra keys under which title, body and image URL are put on the tap intent.
     */
    private static final String TAG = "FCM:::",
            TITLE = "title", BODY = "body",
            IMAGE = "image";

    /**
     * Hold the last data message's values; sendNotification also reads image, so a plain
     * notification carries "0" or the image URL of the latest data message.
     */
    String messageTitle="0",messageBody="0",image="0";

    AppSessionManager appSessionManager;

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.e("NEW_TOKEN", "token refreshed");
        // The session manager is only created here, and sendFBaseTokenToServer reads it, so that
        // method depends on this line running first.
        appSessionManager=new AppSessionManager(this);
        appSessionManager.storeFCMToken(s);
        sendFBaseTokenToServer(s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.e("dataa","Data Payload: " + remoteMessage.getData().toString());

        // The notification part is checked first, so a message carrying both parts never reaches
        // the data branch.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "fcm....notification data");
            sendNotification("NavigationActivity", remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());

        } else if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData());

            // Map.get returns null for a missing key; a null image reaches new URL, whose
            // MalformedURLException is an IOException, so getBitmapFromURL returns null.
            messageTitle=remoteMessage.getData().get("title");
            messageBody=remoteMessage.getData().get("body");
            image=remoteMessage.getData().get("image");
            // The download blocks; onMessageReceived is called by FirebaseMessagingService off the
            // main thread, so network access is allowed here.
            notificationWithImage(getBitmapFromURL(image),messageTitle,messageBody,"FcmActivity");
        }

    }


    /**
     * Intent(String) sets an action, so the tap opens whichever activity declares that action in
     * its intent filter.
     */
    private void sendNotification(String activity, String title, String body) {
        Intent intent = new Intent(activity);
        intent.putExtra(TITLE, title);
        intent.putExtra(BODY, body);
        intent.putExtra(IMAGE, image);
        // FLAG_ONE_SHOT lets the PendingIntent fire only once, and request code 0 is shared with
        // notificationWithImage.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder simpleNotification = new NotificationCompat.Builder(this, channel());
        simpleNotification.setSmallIcon(R.mipmap.ic_launcher_round);
        simpleNotification.setContentIntent(pendingIntent);
        simpleNotification.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        simpleNotification.setContentTitle(title);
        simpleNotification.setAutoCancel(true);
        simpleNotification.setContentText(body);

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, simpleNotification.build());
    }


    /**
     * The extras come from the fields, not the title and body parameters; onMessageReceived passes
     * those same fields, so they match. bitmap is null when the download or decoding fails.
     */
    private void notificationWithImage(Bitmap bitmap, String title,String body, String activity) {
        Intent intent = new Intent(activity);
        intent.putExtra(TITLE, messageTitle);
        intent.putExtra(BODY, messageBody);
        intent.putExtra(IMAGE, image);

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.bigPicture(bitmap);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channel())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setSound(notificationSound)
                .setStyle(bigPictureStyle)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentText(body);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notificationBuilder.build());
    }

    /** From API 26 a notification without a channel is not posted (the app targets 28): the one for these messages. */
    private String channel() {
        // Re-creating a channel with an existing id does not reset the user's settings for it, so
        // this runs before every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        return "messages";
    }

    /**
     * Does nothing when no user is logged in; the token then exists only as the copy from
     * storeFCMToken.
     */
    private void sendFBaseTokenToServer(String token) {
        if (appSessionManager.isLoggedIn()){
            // Each getUserDetails call builds a new map from preferences; the stored base URL
            // selects which server receives the token.
            ApiUtils.getApiService( appSessionManager.getUserDetails().get(appSessionManager.KEY_BASEURL))
                    .sendFirebaseToken(appSessionManager.getUserDetails().get(appSessionManager.KEY_USERNAME),
                            appSessionManager.getUserDetails().get(appSessionManager.KEY_PASSWORD),
                            appSessionManager.getUserDetails().get(appSessionManager.KEY_CATEGORY),
                            token,
                            ""
                    ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                    // Success and failure are only logged; the token is not resent here.
                    if (response.isSuccessful()){
                        Log.e("SERVICE ","Token send successfull");
                    }else {
                        Log.e("FCM_SERVICE",response.code()+". token send fail");
                    }
                }

                @Override
                public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                    Log.e("FCM_SERVICE ","token send fail");

                }
            });
        }
    }


    /**
     * Connects, decodes the response body with BitmapFactory and returns the result; returns null
     * on any IOException, and decodeStream itself returns null when the data is not an image.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
