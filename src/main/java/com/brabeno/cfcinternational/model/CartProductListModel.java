/*
 * Mutable holder for one cart row, with a setter for each column. Its fields mirror the columns of
 * tbl_cartlist in DBHelper. Price and quantity stay strings, so callers must parse them before any
 * arithmetic.
 */
package com.brabeno.cfcinternational.model;

public class CartProductListModel {

    /**
     * Holds the row's integer UID key. It is 0 until set.
     */
    private int rowID;
    private String productId;
    private String productName;
    private String productBrand;
    /**
     * Kept as text, as in the table, so it must be parsed before summing or multiplying by
     * quantity.
     */
    private String productPrice;
    private String productQty;

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }
}
