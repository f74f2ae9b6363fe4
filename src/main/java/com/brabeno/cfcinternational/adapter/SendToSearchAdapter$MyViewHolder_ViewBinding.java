/*
 * Binds the user id and name text views of a send-to search row to
 * SendToSearchAdapter.MyViewHolder, and clears them in unbind. Each lookup throws if its id is
 * missing or the view is not a TextView. unbind throws on a second call, because it nulls target
 * before clearing the two fields.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class SendToSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SendToSearchAdapter.MyViewHolder target;

  @UiThread
  public SendToSearchAdapter$MyViewHolder_ViewBinding(SendToSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewUserID = Utils.findRequiredViewAsType(source, R.id.search_user_id, "field 'textViewUserID'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_user_name, "field 'textViewUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendToSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserID = null;
    target.textViewUserName = null;
  }
}
