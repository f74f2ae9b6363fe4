/*
 * Fills the eight row view fields of a cart list view holder by finding each view by id in the row
 * and casting it to its widget type, and clears them again on unbind. The required lookups expect
 * every id to exist in the row layout with the matching widget type.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class CartListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value means the bindings were already cleared.
   */
  private CartListAdapter.MyViewHolder target;

  public CartListAdapter$MyViewHolder_ViewBinding(CartListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewProductID = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductID, "field 'textViewProductID'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductName, "field 'textViewProductName'", TextView.class);
    target.textViewProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductBrand, "field 'textViewProductBrand'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductQTY = Utils.findRequiredViewAsType(source, R.id.txt_cartrow_ProductQTY, "field 'textViewProductQTY'", TextView.class);
    target.buttonPlusQty = Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Plus, "field 'buttonPlusQty'", Button.class);
    target.buttonMinusQty = Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Minus, "field 'buttonMinusQty'", Button.class);
    target.imageViewDeleteRow = Utils.findRequiredViewAsType(source, R.id.img_rowCartList_ProductRowClose, "field 'imageViewDeleteRow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartListAdapter.MyViewHolder target = this.target;
    // Calling unbind() a second time throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.textViewProductID = null;
    target.textViewProductName = null;
    target.textViewProductBrand = null;
    target.textViewProductPrice = null;
    target.textViewProductQTY = null;
    target.buttonPlusQty = null;
    target.buttonMinusQty = null;
    target.imageViewDeleteRow = null;
  }
}
