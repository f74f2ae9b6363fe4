/*
 * Display contract for product search results: its data method, named onEcoHomeCategoryReqData,
 * receives the search models, alongside message and start or stop loading hooks.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnEcoProductSearchListView {
    void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> ecoShoppingProductSearchList);

    void onEcoProductSearchMessage(String message);

    void onEcoProductSearchStartLoading();

    void onEcoProductSearchStopLoading();
}
