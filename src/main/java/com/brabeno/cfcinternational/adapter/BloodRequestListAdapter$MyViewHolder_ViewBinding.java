/*
 * Butter Knife binding for the blood request row holder: assigns the title, name and phone text
 * views and the call icon from the row view, and clears all four on unbind.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class BloodRequestListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BloodRequestListAdapter.MyViewHolder target;

  public BloodRequestListAdapter$MyViewHolder_ViewBinding(BloodRequestListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type throws when the holder is created.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Title, "field 'textViewTitle'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Name, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Phone, "field 'textViewPhone'", TextView.class);
    target.imageViewCall = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_call, "field 'imageViewCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    BloodRequestListAdapter.MyViewHolder target = this.target;
    // After the first unbind, the target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.imageViewCall = null;
  }
}
