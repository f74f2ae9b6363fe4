/*
 * Shows cart rows, each with an image, a name, a unit price and a quantity, and lets the user
 * raise or lower a quantity or remove a row. Every change is pushed to an
 * OnEcoCartItemClickListener. Binding a row recomputes the total over the whole cart and reports
 * it through setTotalPrice. The plus and minus buttons read the current quantity from the row's
 * text and write the new value into the model. They then hand that model to updateEcoCartQty.
 * Removal goes through removeSingleEcoCart with the row's SQLite id.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.interfaces.OnEcoCartItemClickListener;
import com.brabeno.cfcinternational.model.EcoCartListModel;

import java.util.ArrayList;

public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.EcoCartProductViewHolder> {

    private Context context;
    private OnEcoCartItemClickListener ecoCartItemClickListener;
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * Both fields are shared by every row and every click handler, so each handler sets them
     * before it reads them.
     */
    private int count,total_price = 0;



    public EcoCartProductAdapter(Context context, ArrayList<EcoCartListModel> ecoCartList, OnEcoCartItemClickListener ecoCartItemClickListener  ){
        this.context = context;
        this.ecoCartList = ecoCartList;
        this.ecoCartItemClickListener = ecoCartItemClickListener;
    }

    @NonNull
    @Override
    public EcoCartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.eco_cart_product_layout,parent,false);
        return new EcoCartProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull EcoCartProductViewHolder holder, int position) {
        // The position is copied so the click handlers can capture it. It stays the position from
        // this bind even if rows move later.
        final int pos = position;
        final EcoCartListModel ecoCartListModel = ecoCartList.get(position);
        Glide.with(context.getApplicationContext())
                .load("http://storefront.example/cfc/" + ecoCartListModel.getEcoCartProductImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoCartProductImage);
        holder.ecoCartProductName.setText(ecoCartListModel.getEcoCartProductName());
        holder.ecoCartProductPrice.setText(ecoCartListModel.getEcoCartProductPrice());
        holder.ecoCartProductQty.setText(ecoCartListModel.getQuantity());
        // Each bind reports the sum of price × quantity over the whole cart, so a row bound again
        // does not count twice. For example, rows at 50×2 and 30×1 report 130.
        // Either value must be a plain integer string, or parseInt throws.
        total_price = 0;
        for (EcoCartListModel item : ecoCartList) {
            total_price = total_price + (Integer.parseInt(item.getEcoCartProductPrice()))*(Integer.parseInt(item.getQuantity()));
        }
        ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));

        holder.ecoCartProductQtyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read from the displayed text, not from the model, so that text
                // must parse as an integer. It shows the value from the last bind.
                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
                count = count + 1;
                total_price = 0;
                // The model is changed in place, so updateEcoCartQty receives the element at the
                // bound position with its new quantity already set.
                ecoCartListModel.setQuantity(String.valueOf(count));
                ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(pos));
                ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
            }
        });

        holder.ecoCartProductQtyRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
                count = count - 1;
                // A quantity of 1 minus 1 gives 0, which fails this test, so the minus button
                // never takes a row below 1 and shows a toast instead.
                if (count > 0){
                    total_price = 0;
                    ecoCartListModel.setQuantity(String.valueOf(count));
                    ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(pos));
                    ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
                }
                else {
                    Toast.makeText(context, "At least One Qty of product have to order!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.ecoRemoveSingleCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When only one row is left, this button refuses to remove it.
                if (ecoCartList.size()>1){
                    // The row is identified by its SQLite id. The list itself is not changed here,
                    // so any refresh of the rows is up to the listener.
                    ecoCartItemClickListener.removeSingleEcoCart(ecoCartListModel.getSQLiteEcoCartId());
                    total_price = 0;

                }
                else {
                    Toast.makeText(context, "At least One amount of product have to order!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return ecoCartList.size();
    }

    public class EcoCartProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView ecoCartProductImage,ecoRemoveSingleCart;
        private TextView ecoCartProductName,ecoCartProductPrice,ecoCartProductQty,ecoCartProductQtyAdd,ecoCartProductQtyRemove;

        public EcoCartProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoCartProductImage = itemView.findViewById(R.id.eco_cart_product_image);
            ecoCartProductName = itemView.findViewById(R.id.eco_cart_product_name);
            ecoCartProductPrice = itemView.findViewById(R.id.eco_cart_product_price);
            ecoCartProductQty = itemView.findViewById(R.id.eco_cart_product_qty);
            ecoCartProductQtyAdd = itemView.findViewById(R.id.eco_add_cart_qty);
            ecoCartProductQtyRemove = itemView.findViewById(R.id.eco_remove_cart_qty);
            ecoRemoveSingleCart = itemView.findViewById(R.id.eco_remove_single_cart);

        }
    }



}
