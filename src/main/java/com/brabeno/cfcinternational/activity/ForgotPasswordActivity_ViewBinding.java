/*
 * Assigns the five annotated view fields of ForgotPasswordActivity, including the ripple view, the
 * two text fields, the category spinner and the button, by looking each one up by id in a view
 * tree and checking its type, then sets them back to null on unbind. The lookups are required, so
 * a missing or wrongly typed view fails the binding instead of leaving a null field.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

import r21nomi.com.glrippleview.GLRippleView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the tree to search, so the layout must already be set, as it
    // is in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.glRippleViewFP = Utils.findRequiredViewAsType(source, R.id.ripv_forgotPass, "field 'glRippleViewFP'", GLRippleView.class);
    target.editTextDomainName = Utils.findRequiredViewAsType(source, R.id.et_forgotPass_domainName, "field 'editTextDomainName'", EditText.class);
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_forgotPass_userName, "field 'editTextUserName'", EditText.class);
    target.spinnerUserCategory = Utils.findRequiredViewAsType(source, R.id.spnr_forgotPass_userCategory, "field 'spinnerUserCategory'", Spinner.class);
    target.buttonForgotPass = Utils.findRequiredViewAsType(source, R.id.btn_forgotPass_loginUser, "field 'buttonForgotPass'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Clearing works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glRippleViewFP = null;
    target.editTextDomainName = null;
    target.editTextUserName = null;
    target.spinnerUserCategory = null;
    target.buttonForgotPass = null;
  }
}
