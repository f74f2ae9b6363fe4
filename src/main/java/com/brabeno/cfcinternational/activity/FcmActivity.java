/*
 * Shows a pushed message straight from the launching intent: the title and body extras go into two
 * text views, and Glide loads the image extra, fitted to center. The placeholder drawable is shown
 * while the image loads and also when the load fails.
 */
package com.brabeno.cfcinternational.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brabeno.cfcinternational.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A pushed message, opened from its notification (MyFirebaseMessagingService's "FcmActivity"
 * action): extras title, body and image.
 */
public class FcmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcm);
        ((TextView) findViewById(R.id.txt_fcm_Title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.txt_fcm_Body)).setText(getIntent().getStringExtra("body"));
        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .apply(new RequestOptions().error(R.drawable.placeholder).placeholder(R.drawable.placeholder).fitCenter())
                .into((ImageView) findViewById(R.id.img_fcm_Image));
    }
}
