/*
 * Connects LoginActivity's view fields to the views with matching ids under a root view, and
 * clears them again. Construction does all lookups at once, each through
 * Utils.findRequiredViewAsType, which fails with an error naming the field when an id is missing
 * or its view is of another type. unbind then nulls the same seven fields, and it can run only
 * once per binding.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

import r21nomi.com.glrippleview.GLRippleView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no root given, the activity's window decor view is searched, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // The quoted text is used only in the error message, so a missing ripple view is reported
        // as field 'glRippleViewBG'.
        target.glRippleViewBG = Utils.findRequiredViewAsType(source, R.id.glRippleView, "field 'glRippleViewBG'", GLRippleView.class);
        target.editTextDomainName = Utils.findRequiredViewAsType(source, R.id.et_login_domainName, "field 'editTextDomainName'", EditText.class);
        target.spinnerUserCategory = Utils.findRequiredViewAsType(source, R.id.spnr_login_userCategory, "field 'spinnerUserCategory'", Spinner.class);
        target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_login_userName, "field 'editTextUserName'", EditText.class);
        target.editTextUserPassword = Utils.findRequiredViewAsType(source, R.id.et_login_userPassword, "field 'editTextUserPassword'", EditText.class);
        target.textViewGoForgotPass = Utils.findRequiredViewAsType(source, R.id.txt_login_forgotPass, "field 'textViewGoForgotPass'", TextView.class);
        target.buttonLoginUser = Utils.findRequiredViewAsType(source, R.id.btn_login_loginUser, "field 'buttonLoginUser'", Button.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target already cleared and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.glRippleViewBG = null;
        target.editTextDomainName = null;
        target.spinnerUserCategory = null;
        target.editTextUserName = null;
        target.editTextUserPassword = null;
        target.textViewGoForgotPass = null;
        target.buttonLoginUser = null;
    }
}
