/*
 * Connects the five view fields of AboutUsFragment to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.brabeno.cfcinternational.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; unbind sets it to null, and that null marks the bindings as
   * cleared.
   */
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the layout or its view is of
    // another type, and the quoted field name appears in that error.
    target.textViewVersionName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_VersionName, "field 'textViewVersionName'", TextView.class);
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_AboutUS_ArtificialLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyDescription = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyDescription, "field 'textViewCompanyDescription'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.productList_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind call throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVersionName = null;
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewCompanyDescription = null;
    target.recyclerView = null;
  }
}
