/*
 * Has the same fields as ECOShoppingProductListModel, under its own type for category detail
 * replies.
 */
package com.brabeno.cfcinternational.model;

public class ECOShoppingCategoryDetailListModel extends ECOShoppingProductListModel {

}
