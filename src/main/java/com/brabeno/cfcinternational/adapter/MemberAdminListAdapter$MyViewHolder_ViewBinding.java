/*
 * Fills the ImageView and three TextView fields of a MemberAdminListAdapter.MyViewHolder from a
 * row view, and clears them again later. ButterKnife.bind in the holder's constructor creates an
 * instance, and that constructor does every lookup at once. unbind then nulls the fields and may
 * run only once.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class MemberAdminListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemberAdminListAdapter.MyViewHolder target;

  public MemberAdminListAdapter$MyViewHolder_ViewBinding(MemberAdminListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to the given class. The quoted name appears
    // only in the exception raised when the view is absent or of the wrong type.
    target.imageViewMemberAdmin = Utils.findRequiredViewAsType(source, R.id.img_row_MemberAdminList, "field 'imageViewMemberAdmin'", ImageView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_ID, "field 'textViewID'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Name, "field 'textViewName'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAdminListAdapter.MyViewHolder target = this.target;
    // Repeating unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMemberAdmin = null;
    target.textViewID = null;
    target.textViewName = null;
    target.textViewCategory = null;
  }
}
