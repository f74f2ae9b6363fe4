/*
 * Display contract for category product groups: receive a list of HomeCategoryListModel, show a
 * text message, and start or stop loading.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.HomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryProductView {
    void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> ecoHomeCategoryProductLists);

    void onEcoHomeCategoryProductShowMessage(String message);

    void onEcoHomeCategoryProductStartLoading();

    void onEcoHomeCategoryProductStopLoading();
}
