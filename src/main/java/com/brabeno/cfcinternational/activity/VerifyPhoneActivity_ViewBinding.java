/*
 * Butter Knife binding for VerifyPhoneActivity: looks up the retry button in the activity's view
 * tree and assigns it to the field, and clears that field on unbind.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a Button.
    target.buttonReCallFB = Utils.findRequiredViewAsType(source, R.id.btn_FBSMSVerify, "field 'buttonReCallFB'", Button.class);
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonReCallFB = null;
  }
}
