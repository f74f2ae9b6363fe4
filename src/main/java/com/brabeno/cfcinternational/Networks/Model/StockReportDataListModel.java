/*
 * One stock report row, filled by Gson from the capitalised keys Serial, Product, Stock and
 * Amount. Stock and amount are Strings, so the caller parses them before any numeric use.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class StockReportDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Product")
    private String product;
    @SerializedName("Stock")
    private String stock;
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getProduct() {
        return product;
    }

    public String getStock() {
        return stock;
    }

    public String getAmount() {
        return amount;
    }
}
