/*
 * Connects the six views marked with @BindView in SetLocationActivity to their fields, and clears
 * them again on unbind. The target is held until unbind, which can run only once.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public class SetLocationActivity_ViewBinding implements Unbinder {
  private SetLocationActivity target;

  @UiThread
  public SetLocationActivity_ViewBinding(SetLocationActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLocationActivity_ViewBinding(SetLocationActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the text names the field in the error raised when the id is
    // missing or the view has another type.
    target.linearLayoutEmployeeList = Utils.findRequiredViewAsType(source, R.id.lnr_frgMap_OpenEmployeeList, "field 'linearLayoutEmployeeList'", LinearLayout.class);
    target.linearLayoutSelectAllEmployee = Utils.findRequiredViewAsType(source, R.id.lnr_setLocation_AllEmployee, "field 'linearLayoutSelectAllEmployee'", LinearLayout.class);
    target.textViewTempEmployeeName = Utils.findRequiredViewAsType(source, R.id.txt_trackEmployeeName, "field 'textViewTempEmployeeName'", TextView.class);
    target.textViewTempLatLon = Utils.findRequiredViewAsType(source, R.id.txt_trackEmployeeLatLon, "field 'textViewTempLatLon'", TextView.class);
    target.linearLayoutSubmitLatLon = Utils.findRequiredViewAsType(source, R.id.lnr_SubmitLatLon, "field 'linearLayoutSubmitLatLon'", LinearLayout.class);
    target.mVerticalSeekBar = Utils.findRequiredViewAsType(source, R.id.verticalSeekBar, "field 'mVerticalSeekBar'", VerticalSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLocationActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutEmployeeList = null;
    target.linearLayoutSelectAllEmployee = null;
    target.textViewTempEmployeeName = null;
    target.textViewTempLatLon = null;
    target.linearLayoutSubmitLatLon = null;
    target.mVerticalSeekBar = null;
  }
}
