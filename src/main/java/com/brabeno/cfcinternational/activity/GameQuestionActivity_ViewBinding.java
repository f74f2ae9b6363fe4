/*
 * Connects GameQuestionActivity's annotated view fields to the views in its layout and releases
 * them later. The constructor looks up each id under the given root view and casts the result to
 * the field's type. unbind sets every field back to null and refuses to run twice.
 * ButterKnife.bind in the activity creates this object.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class GameQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set during construction and cleared by unbind; null means the bindings were already released.
   */
  private GameQuestionActivity target;

  @UiThread
  public GameQuestionActivity_ViewBinding(GameQuestionActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must be in the
    // layout that setContentView installed before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameQuestionActivity_ViewBinding(GameQuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field's name when an id is missing or the view has a
    // different type. A layout change that drops or retypes one of these views therefore fails at
    // bind time, not later.
    target.linearLayoutImageSection = Utils.findRequiredViewAsType(source, R.id.lnr_imageSection, "field 'linearLayoutImageSection'", LinearLayout.class);
    target.linearLayoutVideoSection = Utils.findRequiredViewAsType(source, R.id.lnr_videoSection, "field 'linearLayoutVideoSection'", LinearLayout.class);
    target.videoViewVideo = Utils.findRequiredViewAsType(source, R.id.viewView_QuestionVideo, "field 'videoViewVideo'", VideoView.class);
    target.imageViewQuestionImage = Utils.findRequiredViewAsType(source, R.id.img_GameQuestion_QuestionImg, "field 'imageViewQuestionImage'", ImageView.class);
    target.textViewMainQuestion = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_Question, "field 'textViewMainQuestion'", TextView.class);
    target.radioGroupQuestions = Utils.findRequiredViewAsType(source, R.id.rdoGrp_GameQuestions, "field 'radioGroupQuestions'", RadioGroup.class);
    target.radioButtonAnswerOne = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionOne, "field 'radioButtonAnswerOne'", RadioButton.class);
    target.radioButtonAnswerTwo = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionTwo, "field 'radioButtonAnswerTwo'", RadioButton.class);
    target.radioButtonAnswerThree = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionThree, "field 'radioButtonAnswerThree'", RadioButton.class);
    target.radioButtonAnswerFour = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionFour, "field 'radioButtonAnswerFour'", RadioButton.class);
    target.textViewTestCancel = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_CancelGame, "field 'textViewTestCancel'", TextView.class);
    target.textViewTestNextQuestion = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_NextQuestion, "field 'textViewTestNextQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameQuestionActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity no longer references its views, and any later
    // use of them there throws a NullPointerException.
    target.linearLayoutImageSection = null;
    target.linearLayoutVideoSection = null;
    target.videoViewVideo = null;
    target.imageViewQuestionImage = null;
    target.textViewMainQuestion = null;
    target.radioGroupQuestions = null;
    target.radioButtonAnswerOne = null;
    target.radioButtonAnswerTwo = null;
    target.radioButtonAnswerThree = null;
    target.radioButtonAnswerFour = null;
    target.textViewTestCancel = null;
    target.textViewTestNextQuestion = null;
  }
}
