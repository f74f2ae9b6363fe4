/*
 * Shows a game's quiz one question at a time. The game id from the launching intent is sent in a
 * Retrofit request for the question list, and the first entry is drawn as soon as the response
 * arrives. Each question fills a title, four radio options and either a video, an image or
 * neither. The network callback and the click handler share the question list, the current index
 * and the total count. Before the list loads the count is 0, so a tap on the next-question control
 * only relabels it.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.GameQuestDataListModel;
import com.brabeno.cfcinternational.Networks.Model.GameQuestDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameQuestionActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.lnr_imageSection)
    LinearLayout linearLayoutImageSection;

    @BindView(R.id.lnr_videoSection)
    LinearLayout linearLayoutVideoSection;

    @BindView(R.id.viewView_QuestionVideo)
    VideoView videoViewVideo;
    @BindView(R.id.img_GameQuestion_QuestionImg)
    ImageView imageViewQuestionImage;

    @BindView(R.id.txt_GameQuestion_Question)
    TextView textViewMainQuestion;
    @BindView(R.id.rdoGrp_GameQuestions)
    RadioGroup radioGroupQuestions;
    @BindView(R.id.rdo_GameQuestion_OptionOne)
    RadioButton radioButtonAnswerOne;
    @BindView(R.id.rdo_GameQuestion_OptionTwo)
    RadioButton radioButtonAnswerTwo;
    @BindView(R.id.rdo_GameQuestion_OptionThree)
    RadioButton radioButtonAnswerThree;
    @BindView(R.id.rdo_GameQuestion_OptionFour)
    RadioButton radioButtonAnswerFour;
    @BindView(R.id.txt_GameQuestion_CancelGame)
    TextView textViewTestCancel;
    @BindView(R.id.txt_GameQuestion_NextQuestion)
    TextView textViewTestNextQuestion;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    String gameID, gameTime;
    /**
     * Starts empty and is replaced wholesale by the server's list, so indexing into it is valid
     * only after a non-empty response.
     */
    private List<GameQuestDataListModel> gqList = new ArrayList<>();
    /**
     * questionTrack is the zero-based index of the question on screen and questionQty is the size
     * of the loaded list; both stay 0 until the response arrives.
     */
    int questionTrack = 0, questionQty = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_question);
        ButterKnife.bind(this);

        // Colouring the status bar needs API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        //Session and Network Connection
        appSessionManager = new AppSessionManager(GameQuestionActivity.this);
        checkInternetConnection = new CheckInternetConnection();

        //Get incoming data
        Intent intent = getIntent();
        if (null != intent) {
            gameID = intent.getStringExtra("GID");
            gameTime = intent.getStringExtra("GTIME");
        }

        //Set click listener
        textViewTestCancel.setOnClickListener(this);
        textViewTestNextQuestion.setOnClickListener(this);

        //Get Initial details
        getInitialData();
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.txt_GameQuestion_CancelGame:
                finish();
                break;

            case R.id.txt_GameQuestion_NextQuestion:
                // The index is advanced before the bounds check. For example, with 3 questions the
                // first two taps render entries 1 and 2, the third tap sets it to 3, which only
                // changes the label to Done, and Done closes the quiz as Cancel does.
                questionTrack++;
                if (questionTrack < questionQty) {
                    loadQusitonUIElement(questionTrack);
                } else if (questionTrack == questionQty) {
                    textViewTestNextQuestion.setText("Done");
                } else {
                    finish();
                }
                break;
        }

    }

    private void getInitialData() {
        // Without connectivity no request is made, so the layout keeps its defaults and only a
        // snackbar reports the problem.
        if (checkInternetConnection.isInternetAvailable(GameQuestionActivity.this)) {

            // The API client is built from the base URL kept in the session details, so requests
            // go to whichever server the session recorded.
            Call<GameQuestDataModel> eventDataModelCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getFreeGameQuestions(gameID);

            eventDataModelCall.enqueue(new Callback<GameQuestDataModel>() {
                @Override
                public void onResponse(Call<GameQuestDataModel> call, Response<GameQuestDataModel> response) {
                    // isSuccessful means an HTTP 2xx status; any other code is logged and toasted,
                    // and the screen stays open.
                    if (response.isSuccessful()) {


                        // The count is stored before the emptiness check, so an empty list leaves
                        // questionQty at 0 while the activity finishes.
                        questionQty = response.body().getGamesList().size();
                        if (response.body().getGamesList().size() > 0) {
                            gqList = response.body().getGamesList();
                            // questionTrack is still 0 here, so rendering entry 0 keeps the index
                            // in step with what is shown.
                            loadQusitonUIElement(0);
                        } else {
                            Toast.makeText(GameQuestionActivity.this, "Game not ready", Toast.LENGTH_SHORT).show();
                            // An empty game closes this screen at once, returning to the screen
                            // that launched it.
                            finish();
                        }

                    } else {
                        Log.e("GAMEQUE", "Error :" + response.code());
                        Toast.makeText(GameQuestionActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GameQuestDataModel> call, Throwable t) {
                    // Retrofit calls this for transport errors or a response body that cannot be
                    // converted; nothing is retried.
                    Log.d("GAMEQUE", "onFailure: " + t.getMessage());
                    Toast.makeText(GameQuestionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            Snackbar.make(GameQuestionActivity.this.getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders entry id of gqList. The id must lie in 0..questionQty-1, which both callers ensure
     * by checking the count first.
     */
    private void loadQusitonUIElement(int id) {

        // Clearing the selection first keeps the previous question's chosen option from showing on
        // the new one.
        radioGroupQuestions.clearCheck();
        textViewMainQuestion.setText(gqList.get(id).getTitle());
        radioButtonAnswerOne.setText(gqList.get(id).getQuestionOne());
        radioButtonAnswerTwo.setText(gqList.get(id).getQuestionTwo());
        radioButtonAnswerThree.setText(gqList.get(id).getQuestionThree());
        radioButtonAnswerFour.setText(gqList.get(id).getQuestionFour());

        String videoLink = gqList.get(id).getVideo();
        String imageLink = gqList.get(id).getImage();

        // The video takes precedence: when both links are non-empty, only the video section is
        // shown and the image is never loaded.
        if (videoLink.length() > 0) {
            linearLayoutImageSection.setVisibility(View.GONE);
            linearLayoutVideoSection.setVisibility(View.VISIBLE);
            videoLoadFrame(videoLink);
        } else {
            if (imageLink.length() > 0) {
                linearLayoutImageSection.setVisibility(View.VISIBLE);
                linearLayoutVideoSection.setVisibility(View.GONE);

                // The image link is a path relative to the session base URL, unlike the video
                // link, which is parsed exactly as given.
                String imageUrl = appSessionManager.getUserDetails().get("baseURL") + gqList.get(id).getImage();

                // The app logo shows while the image loads and also if loading fails, so the image
                // view is never blank.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter();

                Glide.with(this)
                        .load(imageUrl)
                        .apply(options)
                        .into(imageViewQuestionImage);

            } else {
                // With neither link, both media sections are hidden and only the text and the
                // options remain.
                linearLayoutImageSection.setVisibility(View.GONE);
                linearLayoutVideoSection.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Plays the given URL in the bound VideoView, with a media controller anchored to it, and
     * starts playback at once.
     */
    private void videoLoadFrame(String vUrl) {

        // Only exceptions thrown during this setup are caught and turned into a toast; playback
        // errors reported later by the player are not handled by this block.
        try {
            MediaController mediaController = new MediaController(GameQuestionActivity.this);
            mediaController.setAnchorView(videoViewVideo);
            Uri videoUrl = Uri.parse(vUrl);
            videoViewVideo.setMediaController(mediaController);
            videoViewVideo.setVideoURI(videoUrl);
            videoViewVideo.start();

        } catch (Exception e) {
            Toast.makeText(GameQuestionActivity.this, "Error connecting to video!", Toast.LENGTH_SHORT).show();
        }

    }
}
