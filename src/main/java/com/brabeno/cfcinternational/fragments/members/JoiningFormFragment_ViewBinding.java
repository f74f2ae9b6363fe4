/*
 * Wires thirty view fields of JoiningFormFragment to views found by id under a root view, and
 * releases them again. The constructor does every lookup up front, so a layout missing any of the
 * ids, or holding one with a different view type, fails at bind time rather than at first use.
 * unbind reverses it by nulling the same fields and the stored target, after which a second unbind
 * throws.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the fragment referenced only between construction and unbind, that is, for as long as the
 * views are bound.
 */
public class JoiningFormFragment_ViewBinding implements Unbinder {
  private JoiningFormFragment target;

  /**
   * Every field is required: a missing id or a view of a different type makes
   * findRequiredViewAsType throw, naming the field in the message.
   */
  public JoiningFormFragment_ViewBinding(JoiningFormFragment target, View source) {
    this.target = target;

    // The block down to buttonSubmit binds input views (EditText, Spinner) and suggestion
    // TextViews; the block from frameLayoutUser on binds FrameLayout and LinearLayout views whose
    // ids share the same suffixes, e.g. et_Join_User and fl_Join_User, and each must be present in
    // the layout.
    target.linearLayoutImageSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageSection, "field 'linearLayoutImageSection'", LinearLayout.class);
    target.linearLayoutImageUploadSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageUploadBtnSection, "field 'linearLayoutImageUploadSection'", LinearLayout.class);
    target.editTextUser = Utils.findRequiredViewAsType(source, R.id.et_Join_User, "field 'editTextUser'", EditText.class);
    target.textViewJoinSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_UserSuggest, "field 'textViewJoinSuggest'", TextView.class);
    target.editTextUserEmail = Utils.findRequiredViewAsType(source, R.id.et_Join_UserEmail, "field 'editTextUserEmail'", EditText.class);
    target.editTextFullName = Utils.findRequiredViewAsType(source, R.id.et_Join_UserFullName, "field 'editTextFullName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    // The three Spinner fields (gender, product list, placement hand) are bound with type Spinner,
    // so those layout views must be a Spinner or a subclass.
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spnr_Join_userGender, "field 'spinnerGender'", Spinner.class);
    target.editTextRefferalID = Utils.findRequiredViewAsType(source, R.id.et_Join_RefferalID, "field 'editTextRefferalID'", EditText.class);
    target.textViewRefferalIDSugg = Utils.findRequiredViewAsType(source, R.id.tv_Join_RefferalIDSuggest, "field 'textViewRefferalIDSugg'", TextView.class);
    target.spinnerProductList = Utils.findRequiredViewAsType(source, R.id.spnr_Join_ProductList, "field 'spinnerProductList'", Spinner.class);
    target.editTextPlacementUserID = Utils.findRequiredViewAsType(source, R.id.et_Join_PlacementUserID, "field 'editTextPlacementUserID'", EditText.class);
    target.textViewPlacementSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_PlacementUserSuggest, "field 'textViewPlacementSuggest'", TextView.class);
    target.spinnerPlacementHand = Utils.findRequiredViewAsType(source, R.id.spnr_Join_PlacementHand, "field 'spinnerPlacementHand'", Spinner.class);
    target.editTextUserPassword = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPassword, "field 'editTextUserPassword'", EditText.class);
    target.editTextRepassword = Utils.findRequiredViewAsType(source, R.id.et_Join_RePassword, "field 'editTextRepassword'", EditText.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Join_Submit, "field 'buttonSubmit'", Button.class);
    // These eleven layout fields (eight FrameLayout, three LinearLayout) are each bound with an
    // exact class argument, so changing one view's type in the layout also needs this argument and
    // the matching field type changed.
    target.frameLayoutUser = Utils.findRequiredViewAsType(source, R.id.fl_Join_User, "field 'frameLayoutUser'", FrameLayout.class);
    target.frameLayoutUserEmail = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserEmail, "field 'frameLayoutUserEmail'", FrameLayout.class);
    target.frameLayoutFullName = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserFullName, "field 'frameLayoutFullName'", FrameLayout.class);
    target.frameLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPhoneNumber, "field 'frameLayoutPhoneNumber'", FrameLayout.class);
    target.linearLayoutGender = Utils.findRequiredViewAsType(source, R.id.lnr_Join_userGender, "field 'linearLayoutGender'", LinearLayout.class);
    target.frameLayoutRefferalID = Utils.findRequiredViewAsType(source, R.id.fl_Join_RefferalID, "field 'frameLayoutRefferalID'", FrameLayout.class);
    target.linearLayoutProductList = Utils.findRequiredViewAsType(source, R.id.lnr_Join_ProductList, "field 'linearLayoutProductList'", LinearLayout.class);
    target.frameLayoutPlacementUserID = Utils.findRequiredViewAsType(source, R.id.fl_Join_PlacementUserID, "field 'frameLayoutPlacementUserID'", FrameLayout.class);
    target.linearLayoutPlacementHand = Utils.findRequiredViewAsType(source, R.id.lnr_Join_PlacementHand, "field 'linearLayoutPlacementHand'", LinearLayout.class);
    target.frameLayoutUserPassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPassword, "field 'frameLayoutUserPassword'", FrameLayout.class);
    target.frameLayoutRepassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_RePassword, "field 'frameLayoutRepassword'", FrameLayout.class);
    target.buttonChoseImage = Utils.findRequiredViewAsType(source, R.id.chose_image, "field 'buttonChoseImage'", Button.class);
    // Bound as a CircleImageView from the de.hdodenhof library, so the view with this id in the
    // layout must be that class.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_newProfile_image, "field 'profileImage'", CircleImageView.class);
  }

  /**
   * Clears the stored target first and then each of the thirty fields, in the order they were
   * bound, dropping the fragment's references to the views.
   */
  @Override
  public void unbind() {
    JoiningFormFragment target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutImageSection = null;
    target.linearLayoutImageUploadSection = null;
    target.editTextUser = null;
    target.textViewJoinSuggest = null;
    target.editTextUserEmail = null;
    target.editTextFullName = null;
    target.editTextPhoneNumber = null;
    target.spinnerGender = null;
    target.editTextRefferalID = null;
    target.textViewRefferalIDSugg = null;
    target.spinnerProductList = null;
    target.editTextPlacementUserID = null;
    target.textViewPlacementSuggest = null;
    target.spinnerPlacementHand = null;
    target.editTextUserPassword = null;
    target.editTextRepassword = null;
    target.buttonSubmit = null;
    target.frameLayoutUser = null;
    target.frameLayoutUserEmail = null;
    target.frameLayoutFullName = null;
    target.frameLayoutPhoneNumber = null;
    target.linearLayoutGender = null;
    target.frameLayoutRefferalID = null;
    target.linearLayoutProductList = null;
    target.frameLayoutPlacementUserID = null;
    target.linearLayoutPlacementHand = null;
    target.frameLayoutUserPassword = null;
    target.frameLayoutRepassword = null;
    target.buttonChoseImage = null;
    target.profileImage = null;
  }
}
