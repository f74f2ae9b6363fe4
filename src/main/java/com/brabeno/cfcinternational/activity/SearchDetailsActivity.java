package com.brabeno.cfcinternational.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brabeno.cfcinternational.R;

/**
 * The details of a person picked from a list: extras UNAME and UMOBILE (PNAME names the opener).
 */
public class SearchDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        ((TextView) findViewById(R.id.txt_searchDetails_Name)).setText("Name: " + getIntent().getStringExtra("UNAME"));
        ((TextView) findViewById(R.id.txt_searchDetails_Mobile)).setText("Phone: " + getIntent().getStringExtra("UMOBILE"));
    }
}
