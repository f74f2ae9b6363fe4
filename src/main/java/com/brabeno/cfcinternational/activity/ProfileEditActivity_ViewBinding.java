/*
 * Binds ProfileEditActivity's annotated view fields to views found by their ids, and clears them
 * again on unbind. The one-argument constructor searches from the activity window's decor view.
 * The two-argument form looks up each id under the given source and checks the view's type. unbind
 * nulls every bound field and may be called only once.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // The window's decor view is the root of the whole view tree, so every id in the activity's
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    // The description string names the field in the error that ButterKnife raises when an id is
    // missing or the view has another type.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.et_Profile_Name, "field 'editTextName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Profile_PhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextBirthDate = Utils.findRequiredViewAsType(source, R.id.et_Profile_BirthDate, "field 'editTextBirthDate'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.et_Profile_Address, "field 'editTextAddress'", EditText.class);
    target.editTextProfession = Utils.findRequiredViewAsType(source, R.id.et_Profile_Profession, "field 'editTextProfession'", EditText.class);
    target.editTextNID = Utils.findRequiredViewAsType(source, R.id.et_Profile_NID, "field 'editTextNID'", EditText.class);
    target.editTextFatherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_FatherName, "field 'editTextFatherName'", EditText.class);
    target.edittextMotherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_MotherName, "field 'edittextMotherName'", EditText.class);
    target.buttonUpdateInfo = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_UpdateInfo, "field 'buttonUpdateInfo'", Button.class);
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_More, "field 'buttonMore'", Button.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'profileImage'", CircleImageView.class);
    target.uploadImage = Utils.findRequiredViewAsType(source, R.id.upload_image, "field 'uploadImage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so a call made
    // partway through also fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.editTextName = null;
    target.editTextPhoneNumber = null;
    target.editTextBirthDate = null;
    target.editTextAddress = null;
    target.editTextProfession = null;
    target.editTextNID = null;
    target.editTextFatherName = null;
    target.edittextMotherName = null;
    target.buttonUpdateInfo = null;
    target.buttonMore = null;
    target.profileImage = null;
    target.uploadImage = null;
  }
}
