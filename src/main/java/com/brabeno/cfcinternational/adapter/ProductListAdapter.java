/*
 * Shows searched products with id, name, brand and price. When a product's Add to Cart button is
 * pressed, its fields go to a ProductItemClickListener. Only the button reacts; taps elsewhere on
 * the row have no listener here. The list is kept by reference and is what getItemCount and
 * onBindViewHolder read.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabeno.cfcinternational.CallBack.ProductItemClickListener;
import com.brabeno.cfcinternational.Networks.Model.ProductSearchListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {

    private List<ProductSearchListModel> pslModel;
    private Context context;
    private ProductItemClickListener productItemClickListener;
    public ProductListAdapter(List<ProductSearchListModel> pslModel, Context context, ProductItemClickListener productItemClickListener) {
        this.pslModel = pslModel;
        this.context = context;
        this.productItemClickListener = productItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product_list,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        final ProductSearchListModel productSearchListModel = pslModel.get(position);
        // Each label is built by string concatenation, so a null field shows as "null" after its
        // label, for example "Brand: null".
        myViewHolder.textViewProductID.setText("Product Id: "+productSearchListModel.getCode());
        myViewHolder.textViewProductName.setText("Product Name: "+productSearchListModel.getName());
        myViewHolder.textViewBrandName.setText("Brand: "+productSearchListModel.getBrand());
        // The taka sign follows the price after a space, so price 250 gives "Price: 250 ৳".
        myViewHolder.textViewProductPrice.setText("Price: "+productSearchListModel.getPrice()+" ৳");

        // The listener is replaced on each bind and captures this position's model, so a recycled
        // row's button adds the product it now shows.
        myViewHolder.buttonAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes code, name, brand and price in that order; the code is the value
                // labelled Product Id above.
                productItemClickListener.onProductItemAddListner(productSearchListModel.getCode(), productSearchListModel.getName(),productSearchListModel.getBrand(),productSearchListModel.getPrice());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pslModel.size();
    }

    /**
     * The five view fields are filled by ButterKnife.bind once per holder, when it is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_ProductID) TextView textViewProductID;
        @BindView(R.id.tv_product_Name) TextView textViewProductName;
        @BindView(R.id.tv_product_BrandName) TextView textViewBrandName;
        @BindView(R.id.tv_product_ProductPrice) TextView textViewProductPrice;
        @BindView(R.id.btn_product_AddToCart) Button buttonAddtoCart;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
