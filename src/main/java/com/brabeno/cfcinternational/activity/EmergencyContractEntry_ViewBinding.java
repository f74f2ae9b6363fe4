/*
 * Assigns the five annotated view fields of EmergencyContractEntry by looking each one up by id in
 * a given view tree, checking its type, and sets them back to null on unbind. The lookups are
 * required, so a missing or wrongly typed view fails the binding instead of leaving a null field.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class EmergencyContractEntry_ViewBinding implements Unbinder {
  private EmergencyContractEntry target;

  public EmergencyContractEntry_ViewBinding(EmergencyContractEntry target) {
    // Searches the window's whole decor view, so binding has to happen after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContractEntry_ViewBinding(EmergencyContractEntry target, View source) {
    this.target = target;

    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_UserName, "field 'editTextUserName'", EditText.class);
    target.editTextUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_UserNumber, "field 'editTextUserPhoneNumber'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_saveNumber, "field 'btnSave'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    target.recyclerViewShowContactNumber = Utils.findRequiredViewAsType(source, R.id.rv_numberList, "field 'recyclerViewShowContactNumber'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyContractEntry target = this.target;
    // An unbinder can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.editTextUserPhoneNumber = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.recyclerViewShowContactNumber = null;
  }
}
