/*
 * Looks up the six views of a free-game list row by id inside the inflated row and stores them in
 * the holder's fields. A later unbind call sets those fields back to null. The constructor has to
 * run before the adapter sets any text or image, and unbind may run only once per binding.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class FreeGameListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get set; it stays non-null until the first unbind call.
   */
  private FreeGameListAdapter.MyViewHolder target;

  @UiThread
  public FreeGameListAdapter$MyViewHolder_ViewBinding(FreeGameListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view is not of the given class, and the
    // quoted field name appears in that error, so a layout change that drops an id fails here
    // rather than later at setText.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameSL, "field 'textViewSL'", TextView.class);
    target.imageViewGameImage = Utils.findRequiredViewAsType(source, R.id.img_rowFreeGameImage, "field 'imageViewGameImage'", ImageView.class);
    target.textViewGameName = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameName, "field 'textViewGameName'", TextView.class);
    target.textViewGameType = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameType, "field 'textViewGameType'", TextView.class);
    target.textViewGameTime = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameTime, "field 'textViewGameTime'", TextView.class);
    target.textViewGameValidity = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameValidity, "field 'textViewGameValidity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeGameListAdapter.MyViewHolder target = this.target;
    // The holder is copied to a local before the field is cleared so its views can still be nulled
    // below, and a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder stop pointing at the row's views.
    target.textViewSL = null;
    target.imageViewGameImage = null;
    target.textViewGameName = null;
    target.textViewGameType = null;
    target.textViewGameTime = null;
    target.textViewGameValidity = null;
  }
}
