/*
 * Fills four TextViews and the add-to-cart Button of a ProductListAdapter.MyViewHolder from a row
 * view, and nulls them again in unbind. ButterKnife.bind in the holder's constructor creates the
 * instance, so every lookup happens once per holder.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class ProductListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.MyViewHolder target;

  public ProductListAdapter$MyViewHolder_ViewBinding(ProductListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the matching class, TextView here and
    // Button for the last one. Otherwise it throws, naming the quoted field.
    target.textViewProductID = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductID, "field 'textViewProductID'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_Name, "field 'textViewProductName'", TextView.class);
    target.textViewBrandName = Utils.findRequiredViewAsType(source, R.id.tv_product_BrandName, "field 'textViewBrandName'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductPrice, "field 'textViewProductPrice'", TextView.class);
    target.buttonAddtoCart = Utils.findRequiredViewAsType(source, R.id.btn_product_AddToCart, "field 'buttonAddtoCart'", Button.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewProductID = null;
    target.textViewProductName = null;
    target.textViewBrandName = null;
    target.textViewProductPrice = null;
    target.buttonAddtoCart = null;
  }
}
