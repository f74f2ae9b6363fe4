/*
 * Binds GameStartActivity's four annotated fields to their layout views by id and sets them back
 * to null on unbind. The lookups throw on a missing or mistyped view, and a second unbind also
 * throws.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

import me.grantland.widget.AutofitTextView;

public class GameStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first, so a repeat call fails.
   */
  private GameStartActivity target;

  @UiThread
  public GameStartActivity_ViewBinding(GameStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameStartActivity_ViewBinding(GameStartActivity target, View source) {
    this.target = target;

    // The name field is an AutofitTextView, so a view with this id of any other type makes binding
    // throw.
    target.autofitTextViewGameName = Utils.findRequiredViewAsType(source, R.id.af_gameName, "field 'autofitTextViewGameName'", AutofitTextView.class);
    target.imageViewGameBanner = Utils.findRequiredViewAsType(source, R.id.img_gameBanner, "field 'imageViewGameBanner'", ImageView.class);
    target.textViewGameTime = Utils.findRequiredViewAsType(source, R.id.txt_gameTime, "field 'textViewGameTime'", TextView.class);
    target.imageViewPlayGame = Utils.findRequiredViewAsType(source, R.id.img_gamePlay, "field 'imageViewPlayGame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autofitTextViewGameName = null;
    target.imageViewGameBanner = null;
    target.textViewGameTime = null;
    target.imageViewPlayGame = null;
  }
}
