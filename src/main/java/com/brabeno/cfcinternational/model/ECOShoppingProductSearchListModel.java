/*
 * Has the same fields as ECOShoppingProductListModel, under its own type for search replies.
 */
package com.brabeno.cfcinternational.model;

public class ECOShoppingProductSearchListModel extends ECOShoppingProductListModel {

}
