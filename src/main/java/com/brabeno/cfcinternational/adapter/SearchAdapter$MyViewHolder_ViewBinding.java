/*
 * Binds the four views of a search result row to the fields of SearchAdapter.MyViewHolder and
 * clears them again. The constructor looks up each view by id in the row's root view and casts it
 * to the field's type. unbind nulls the same fields and can run only once per binding object,
 * because a second call throws.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.MyViewHolder target;

  @UiThread
  public SearchAdapter$MyViewHolder_ViewBinding(SearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent from the row or
    // the view has another type, so the row layout must contain all four ids.
    target.textViewUserID = Utils.findRequiredViewAsType(source, R.id.search_user_id, "field 'textViewUserID'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewUserRank = Utils.findRequiredViewAsType(source, R.id.search_user_rank, "field 'textViewUserRank'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.search_user_image, "field 'userImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran. Clearing this.target just below makes any later call
    // reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserID = null;
    target.textViewUserName = null;
    target.textViewUserRank = null;
    target.userImage = null;
  }
}
