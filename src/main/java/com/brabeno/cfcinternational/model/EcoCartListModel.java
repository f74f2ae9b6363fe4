/*
 * Mutable holder for one cart line: product id, name, image, price, quantity, point, size, color
 * and special price, plus an int row id. The full constructor sets that id, while the shorter one
 * leaves it at the int default 0. Every value except the id is a String, so callers must parse it
 * before doing arithmetic.
 */
package com.brabeno.cfcinternational.model;

public class EcoCartListModel {
    /**
     * Stays 0 when the nine-argument constructor is used, so any lookup by this id sees 0 until
     * setSQLiteEcoCartId is called.
     */
    private int SQLiteEcoCartId;
    private String ecoCartProductId;
    private String ecoCartProductName;
    private String ecoCartProductImage;
    /**
     * Price, quantity, point and specialPrice are text. For example, price "250" and quantity "2"
     * must each be parsed to give 500, and a non-numeric value fails at that parse, not here.
     */
    private String ecoCartProductPrice;
    private String quantity;
    private String point;
    private String size;
    private String color;
    private String specialPrice;

    /**
     * Use when the row id is already known; all ten fields are assigned as given, with no null or
     * format checks.
     */
    public EcoCartListModel(int SQLiteEcoCartId, String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage, String ecoCartProductPrice, String quantity, String point, String size, String color, String specialPrice) {
        this.SQLiteEcoCartId = SQLiteEcoCartId;
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    /**
     * Same as the ten-argument form but without the id, which keeps its default of 0.
     */
    public EcoCartListModel(String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage, String ecoCartProductPrice, String quantity, String point, String size, String color, String specialPrice) {
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    public int getSQLiteEcoCartId() {
        return SQLiteEcoCartId;
    }

    /**
     * Needed after the nine-argument constructor to give the model its id.
     */
    public void setSQLiteEcoCartId(int SQLiteEcoCartId) {
        this.SQLiteEcoCartId = SQLiteEcoCartId;
    }

    public String getEcoCartProductId() {
        return ecoCartProductId;
    }

    public void setEcoCartProductId(String ecoCartProductId) {
        this.ecoCartProductId = ecoCartProductId;
    }

    public String getEcoCartProductName() {
        return ecoCartProductName;
    }

    public void setEcoCartProductName(String ecoCartProductName) {
        this.ecoCartProductName = ecoCartProductName;
    }

    public String getEcoCartProductImage() {
        return ecoCartProductImage;
    }

    public void setEcoCartProductImage(String ecoCartProductImage) {
        this.ecoCartProductImage = ecoCartProductImage;
    }

    public String getEcoCartProductPrice() {
        return ecoCartProductPrice;
    }

    public void setEcoCartProductPrice(String ecoCartProductPrice) {
        this.ecoCartProductPrice = ecoCartProductPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Stores the text unchanged; a quantity of "0" or "" is accepted, so range checks belong to
     * the caller.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returned as stored; this class never chooses between specialPrice and ecoCartProductPrice.
     */
    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }
}
