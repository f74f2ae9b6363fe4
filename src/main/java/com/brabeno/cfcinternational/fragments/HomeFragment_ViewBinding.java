/*
 * Binds eleven views of the home screen layout to fields of a HomeFragment, and later releases
 * them. The constructor looks up each view by id inside the source view and stores it in the
 * matching field. unbind() drops the target and nulls every field, so it can succeed only once per
 * binding.
 */
package com.brabeno.cfcinternational.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); null here means the bindings were already cleared.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the layout or the view is not
    // of the given class, and the quoted field name is put into that error message.
    target.imageViewCompanyImg = Utils.findRequiredViewAsType(source, R.id.img_Home_CompanyImg, "field 'imageViewCompanyImg'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyAddress, "field 'textViewCompanyAddress'", TextView.class);
    target.textViewCompanyPhone = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyPhone, "field 'textViewCompanyPhone'", TextView.class);
    target.textViewCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyWebsite, "field 'textViewCompanyWebsite'", TextView.class);
    target.imageViewHeadImg = Utils.findRequiredViewAsType(source, R.id.img_Home_CompanyHead, "field 'imageViewHeadImg'", ImageView.class);
    target.textViewHeadName = Utils.findRequiredViewAsType(source, R.id.txt_Home_HeadName, "field 'textViewHeadName'", TextView.class);
    target.textViewHeadDesignation = Utils.findRequiredViewAsType(source, R.id.txt_Home_HeadDesignation, "field 'textViewHeadDesignation'", TextView.class);
    target.textViewAboutCompany = Utils.findRequiredViewAsType(source, R.id.txt_Home_AboutCompany, "field 'textViewAboutCompany'", TextView.class);
    target.btnMsg=Utils.findRequiredViewAsType(source, R.id.btn_emergencyMsg, "field 'btnMsg'", Button.class);
    target.buttonStopAutoSMS=Utils.findRequiredViewAsType(source, R.id.btn_emergencyMsg_stop, "field 'buttonStopAutoSMS'", Button.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views of a layout that has been
    // torn down.
    target.imageViewCompanyImg = null;
    target.textViewCompanyName = null;
    target.textViewCompanyAddress = null;
    target.textViewCompanyPhone = null;
    target.textViewCompanyWebsite = null;
    target.imageViewHeadImg = null;
    target.textViewHeadName = null;
    target.textViewHeadDesignation = null;
    target.textViewAboutCompany =null;
    target.btnMsg=null;
    target.buttonStopAutoSMS=null;
  }
}
