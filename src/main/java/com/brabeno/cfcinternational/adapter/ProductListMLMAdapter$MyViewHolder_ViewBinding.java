/*
 * Wires the six image and text views of one product row into a ProductListMLMAdapter.MyViewHolder
 * and later clears them again. The constructor looks each view up by id in the row's root view and
 * stores it in the holder field of the same name. unbind drops its holder reference and then nulls
 * those same six fields. A binding object can be unbound once; a second unbind call throws
 * IllegalStateException.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class ProductListMLMAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ProductListMLMAdapter.MyViewHolder target;

  @UiThread
  public ProductListMLMAdapter$MyViewHolder_ViewBinding(
      ProductListMLMAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view is not of the given class. A layout without any of these ids therefore fails when
    // the holder is created, not later at bind time.
    target.imageViewProductImage = Utils.findRequiredViewAsType(source, R.id.img_rowMLM_productlist_productImage, "field 'imageViewProductImage'", ImageView.class);
    target.textViewProductCode = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productCode, "field 'textViewProductCode'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productName, "field 'textViewProductName'", TextView.class);
    target.textViewProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productBrand, "field 'textViewProductBrand'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductPoint = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPoint, "field 'textViewProductPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListMLMAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so this binding stops holding the holder even though
    // the fields are reset afterwards.
    this.target = null;

    target.imageViewProductImage = null;
    target.textViewProductCode = null;
    target.textViewProductName = null;
    target.textViewProductBrand = null;
    target.textViewProductPrice = null;
    target.textViewProductPoint = null;
  }
}
