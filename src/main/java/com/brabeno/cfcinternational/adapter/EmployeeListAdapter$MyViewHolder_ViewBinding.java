/*
 * Fills and clears the two text view fields of an EmployeeListAdapter row holder. The constructor
 * looks up the name and designation views by id and assigns them, failing if a view is missing or
 * not a TextView. unbind nulls both fields and the stored target, and a second call throws.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class EmployeeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmployeeListAdapter.MyViewHolder target;

  public EmployeeListAdapter$MyViewHolder_ViewBinding(EmployeeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message if the lookup fails.
    target.textViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.row_EmployeeList_EmployeeName, "field 'textViewEmployeeName'", TextView.class);
    target.textViewEmployeeDesignation = Utils.findRequiredViewAsType(source, R.id.row_Employee_EmployeeDesignation, "field 'textViewEmployeeDesignation'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeListAdapter.MyViewHolder target = this.target;
    // Throws on a repeated unbind because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeName = null;
    target.textViewEmployeeDesignation = null;
  }
}
