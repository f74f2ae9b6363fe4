/*
 * Display contract for home product lists: receive the list of product models, show a text
 * message, and start or stop loading.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.ECOShoppingProductListModel;

import java.util.List;

public interface OnEcoHomeProductListView {
    void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductLists);

    void onEcoHomeProductShowMessage(String message);

    void onEcoHomeProductStartLoading();

    void onEcoHomeProductStopLoading();
}
