/*
 * Shows the intro screen for one game, with the name, banner and duration taken from the launching
 * intent. The banner path is joined to the session's base URL before Glide loads it. Tapping the
 * play image opens GameQuestionActivity with the game's id and time. Back, from the toolbar home
 * item or the hardware key, closes the screen with a fade.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;

import me.grantland.widget.AutofitTextView;

public class GameStartActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.af_gameName)
    AutofitTextView autofitTextViewGameName;
    @BindView(R.id.img_gameBanner)
    ImageView imageViewGameBanner;
    @BindView(R.id.txt_gameTime)
    TextView textViewGameTime;
    @BindView(R.id.img_gamePlay)
    ImageView imageViewPlayGame;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * All five come from intent extras in onCreate; gameImageLink holds the full joined URL, not
     * the raw extra.
     */
    String gameName, gameID, gameTime, gameValidity, gameImageLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_start);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        //Session and Network Connection
        appSessionManager = new AppSessionManager(GameStartActivity.this);
        checkInternetConnection = new CheckInternetConnection();

        //Get incoming data
        Intent intent = getIntent();
        if (null != intent) {

            gameName = intent.getStringExtra("GNAME");
            gameID = intent.getStringExtra("GID");
            gameTime = intent.getStringExtra("GTIME");
            gameValidity = intent.getStringExtra("GVALIDATY");
            // GIMAGE is a path relative to the base URL stored in the session.
            gameImageLink = appSessionManager.getUserDetails().get("baseURL") + intent.getStringExtra("GIMAGE");
        }

        //UI details loading
        autofitTextViewGameName.setText(gameName);
        // GTIME must be a decimal number of whole seconds; Long.parseLong throws for anything
        // else, including a missing extra.
        textViewGameTime.setText(getSecToFullFormet(Long.parseLong(gameTime)));

        // The splash drawable stands in while the banner loads and when it fails.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.game_splash_home)
                .placeholder(R.drawable.game_splash_home)
                .fitCenter();

        Glide.with(this)
                .load(gameImageLink)
                .apply(options)
                .into(imageViewGameBanner);

        imageViewPlayGame.setOnClickListener(this);
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds. For example, 3725 gives h = 1
     * with 125 left, then m = 2 with 5 left, so the result is "01 : 02 : 05". Hours are not capped
     * at 24.
     */
    private String getSecToFullFormet(long seconds) {

        // The long is narrowed to int before any arithmetic is done.
        int s = (int) seconds;
        int h = s / 3600;
        int r = s - h * 3600;
        int m = r / 60;

        r = r - m * 60;

        String hr = String.format("%02d", h);
        String mn = String.format("%02d", m);
        String sec = String.format("%02d", r);

        return hr + " : " + mn + " : " + sec;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_gamePlay:

                // Only the id and time are passed on; the question screen fetches everything else
                // itself.
                Intent intent = new Intent(GameStartActivity.this, GameQuestionActivity.class);
                intent.putExtra("GID", gameID);
                intent.putExtra("GTIME", gameTime);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every other key returns false, so it is reported as unhandled and never reaches the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }
}
