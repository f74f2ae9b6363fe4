/*
 * Display contract for home categories: receive a list of category models, show a text message,
 * and start or stop a loading indicator.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryListView {
    void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> ecoShoppingHomeCategoryList);

    void onEcoHomeCategoryShowMessage(String message);

    void onEcoHomeCategoryStartLoading();

    void onEcoHomeCategoryStopLoading();
}
