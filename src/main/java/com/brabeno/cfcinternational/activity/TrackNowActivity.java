// Placeholder: compile-only until the issue that names this screen writes it.
package com.brabeno.cfcinternational.activity;

import androidx.appcompat.app.AppCompatActivity;

public class TrackNowActivity extends AppCompatActivity {
}
