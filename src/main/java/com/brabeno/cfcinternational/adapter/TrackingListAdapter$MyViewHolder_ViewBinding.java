/*
 * Attaches the name, time and picture views of a tracking list row to
 * TrackingListAdapter.MyViewHolder and detaches them in unbind. The two text views are looked up
 * as TextView and the picture as ImageView. A missing id or wrong type throws while the row is
 * built. unbind can run only once: it clears target before nulling the three fields, so a second
 * call finds target null.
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

public class TrackingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrackingListAdapter.MyViewHolder target;

  @UiThread
  public TrackingListAdapter$MyViewHolder_ViewBinding(TrackingListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.trackListUserName, "field 'textViewUserName'", TextView.class);
    target.trackListDate = Utils.findRequiredViewAsType(source, R.id.trackListDate, "field 'trackListDate'", TextView.class);
    target.trackListUserImage = Utils.findRequiredViewAsType(source, R.id.trackListUserImage, "field 'trackListUserImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackingListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.trackListDate = null;
    target.trackListUserImage = null;
  }
}
