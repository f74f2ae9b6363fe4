/*
 * Shows an error screen for either a server problem or a lost connection, chosen by the FRGID
 * extra, and offers retry or exit. onCreate binds the views with ButterKnife, routes both buttons
 * to onClick and switches the two layouts according to the extra. Exit and the back key both end
 * the whole app.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabeno.cfcinternational.R;

public class ProblemActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.nointernetlayout)
    LinearLayout noInternetLayout;

    @BindView(R.id.retrybutton)
    Button reTryBtn;

    @BindView(R.id.serverlayout)
    LinearLayout serverLayout;

    @BindView(R.id.exitbutton)
    Button exitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }

        // Must follow setContentView, since binding searches the inflated layout. It must also
        // come before the listener setup, which would otherwise see null fields.
        ButterKnife.bind(this);

        reTryBtn.setOnClickListener(this);
        exitBtn.setOnClickListener(this);

        String frgID = getIntent().getStringExtra("FRGID");

        // "01" shows the server layout, while "02" and "03" both show the no-internet layout. Any
        // other value leaves both layouts as the XML declares them.
        if (frgID.equals("01")) {

            noInternetLayout.setVisibility(View.GONE);
            serverLayout.setVisibility(View.VISIBLE);

        } else if (frgID.equals("02")) {

            noInternetLayout.setVisibility(View.VISIBLE);
            serverLayout.setVisibility(View.GONE);
        } else if (frgID.equals("03")) {

            noInternetLayout.setVisibility(View.VISIBLE);
            serverLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.retrybutton:

                // This screen is not finished, so it stays below the relaunched index screen in
                // the back stack.
                startActivity(new Intent(ProblemActivity.this, IndexActivity.class));
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;

            case R.id.exitbutton:

                // Closes every activity in this task, and System.exit then ends the process.
                finishAffinity();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                System.exit(0);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        finishAffinity();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        System.exit(0);
    }
}
