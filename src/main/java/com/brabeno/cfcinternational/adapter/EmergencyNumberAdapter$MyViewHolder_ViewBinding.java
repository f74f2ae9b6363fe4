/*
 * Fills and later clears the four view fields of an EmergencyNumberAdapter row holder. The
 * constructor looks up each id in the row view and assigns the result to the matching holder
 * field, failing if a view is missing or has the wrong type. unbind nulls those fields and the
 * stored target, and it can succeed only once per instance.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class EmergencyNumberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmergencyNumberAdapter.MyViewHolder target;

  public EmergencyNumberAdapter$MyViewHolder_ViewBinding(EmergencyNumberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the required view is absent
    // or of another type.
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'textViewUserName'", TextView.class);
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_userPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
    target.linearLayoutUpdateRow = Utils.findRequiredViewAsType(source, R.id.lnr_updateEmergencyNumber, "field 'linearLayoutUpdateRow'", LinearLayout.class);
    target.linearLayoutDeleteRow = Utils.findRequiredViewAsType(source, R.id.lnr_deleteEmergencyNumber, "field 'linearLayoutDeleteRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmergencyNumberAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call fails through the check
    // above.
    this.target = null;

    target.textViewUserName = null;
    target.textViewPhoneNumber = null;
    target.linearLayoutUpdateRow = null;
    target.linearLayoutDeleteRow = null;
  }
}
