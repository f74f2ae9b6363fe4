/*
 * Shows cart rows in a RecyclerView, one per CartProductListModel, each with a total price of unit
 * price times quantity. The plus and minus buttons change the quantity, write it to the cart table
 * through BridgeDatabaseAdapter, update the model in the shared list, report the change to the
 * CartItemEventListener and redraw every row. The delete icon only passes the row's UID and
 * displayed name to the listener. The adapter removes a row from its list only when removeItem is
 * called.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.model.CartProductListModel;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {

    /**
     * The caller's list is kept as is, so the quantity buttons and removeItem change that same
     * list.
     */
    private List<CartProductListModel> cplModel;
    private Context context;
    private CartItemEventListener listener;

    public CartListAdapter(List<CartProductListModel> cplModel, Context context, CartItemEventListener listener) {
        this.cplModel = cplModel;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product_cartlist, viewGroup, false);

        return new MyViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        final CartProductListModel cartProductListModel = cplModel.get(i);

        // This is the database UID, read later by the delete click handler that the holder sets
        // up.
        holder.currentRowID = cartProductListModel.getRowID();
        holder.textViewProductID.setText("Product Id: " + cartProductListModel.getProductId());
        holder.textViewProductName.setText("Product Name: " + cartProductListModel.getProductName());
        holder.textViewProductBrand.setText("Brand: " + cartProductListModel.getProductBrand());

        holder.textViewProductQTY.setText(cartProductListModel.getProductQty());

        // For example, price "120" and quantity "3" give 360.0, shown as "Price: 360.0" followed
        // by the currency sign. A price or quantity that does not parse gives 0.
        double productTotalPrice = 0;
        try {
            productTotalPrice = Double.parseDouble(cartProductListModel.getProductPrice());
            // The multiplier comes from the quantity TextView, just set from the model's quantity.
            productTotalPrice = productTotalPrice * Integer.parseInt(holder.textViewProductQTY.getText().toString());
        } catch (Exception e) {
            productTotalPrice = 0;
        }
        holder.textViewProductPrice.setText("Price: " + productTotalPrice + " \u09f3");

        // One database adapter is created on each bind and used by both click handlers of this
        // row.
        final BridgeDatabaseAdapter bridgeDatabaseAdapter = new BridgeDatabaseAdapter(context);
        holder.buttonPlusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is looked up by its live adapter position at click time, because the
                // bound index can go stale after items are removed. Until the next layout pass
                // after a refresh there is no position, and the click is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                CartProductListModel currentItem = cplModel.get(holder.getAdapterPosition());

                int productQTY = Integer.parseInt(currentItem.getProductQty());
                // The quantity rises only while it is below 50, so 49 becomes 50 and a further tap
                // does nothing.
                if (productQTY < 50) {
                    productQTY += 1;
                    holder.textViewProductQTY.setText("" + productQTY);
                    // The new quantity is written as a string under the UID of the model captured
                    // at bind time, before the in-memory model is updated.
                    bridgeDatabaseAdapter.updateCartListQty(cartProductListModel.getRowID(), "" + productQTY);

                    CartProductListModel model  = cplModel.get(holder.getAdapterPosition());
                    model.setProductQty(String.valueOf(productQTY));

                    holder.mListener.onQuantityItemEvent(currentItem, productQTY,0);
                    // Rebinds every row so each total is recomputed from the updated quantity.
                    notifyDataSetChanged();
                }
            }
        });

        holder.buttonMinusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                CartProductListModel currentItem = cplModel.get(holder.getAdapterPosition());

                int productQTY = Integer.parseInt(currentItem.getProductQty());
                // The quantity falls only while it is above 1, so these buttons never take a row
                // to 0; removal goes through the delete icon.
                if (productQTY > 1) {
                    productQTY -= 1;
                    holder.textViewProductQTY.setText("" + productQTY);
                    bridgeDatabaseAdapter.updateCartListQty(cartProductListModel.getRowID(), "" + productQTY);

                    CartProductListModel model  = cplModel.get(holder.getAdapterPosition());
                    model.setProductQty(String.valueOf(productQTY));

                    holder.mListener.onQuantityItemEvent(currentItem, productQTY,1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cplModel.size();
    }

    /**
     * Uses List.remove(Object), so the match follows the model's equals. If the model is not in
     * the list, the list stays unchanged, and every row is redrawn either way.
     */
    public void removeItem(CartProductListModel model) {
        if (cplModel.size() > 0) {
            cplModel.remove(model);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of an empty list when there are no rows, so callers must check for
     * null.
     */
    public List<CartProductListModel> getCartList() {
        if (cplModel != null && cplModel.size() > 0) {
            return cplModel;
        } else {
            return null;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rowCartList_ProductID)
        TextView textViewProductID;
        @BindView(R.id.tv_rowCartList_ProductName)
        TextView textViewProductName;
        @BindView(R.id.tv_rowCartList_ProductBrand)
        TextView textViewProductBrand;
        @BindView(R.id.tv_rowCartList_ProductPrice)
        TextView textViewProductPrice;
        @BindView(R.id.txt_cartrow_ProductQTY)
        TextView textViewProductQTY;
        @BindView(R.id.btn_cartrow_Plus)
        Button buttonPlusQty;
        @BindView(R.id.btn_cartrow_Minus)
        Button buttonMinusQty;
        @BindView(R.id.img_rowCartList_ProductRowClose)
        ImageView imageViewDeleteRow;

        /**
         * Updated on each bind so that the delete handler, created once in the constructor,
         * reports the row the holder currently shows.
         */
        int currentRowID;

        private CartItemEventListener mListener;

        public MyViewHolder(View view, final CartItemEventListener mListener) {
            super(view);
            ButterKnife.bind(this, view);

            this.mListener = mListener;

            imageViewDeleteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is recovered from the displayed text by removing the label that
                    // onBindViewHolder added in front of it.
                    mListener.onRemoveItemEvent(currentRowID, textViewProductName.getText().toString().trim().replace("Product Name: " , ""));
                }
            });
        }
    }

    public interface CartItemEventListener {
        void onRemoveItemEvent(int currentIndex, String currentProductName);
        void onQuantityItemEvent(CartProductListModel cartProductListModel, int productQTY, int status); // status 0 is for plus qty, 1 is for minus qty
    }
}
