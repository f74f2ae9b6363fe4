/*
 * Display contract for category detail results: receive the parsed list of models, show a text
 * message, and start or stop a loading indicator.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.ECOShoppingCategoryDetailListModel;

import java.util.List;

public interface OnEcoCategoryDetailListView {
    void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> ecoCategoryDetailList);

    void onEcoCategoryDetailShowMessage(String message);

    void onEcoCategoryDetailStartLoading();

    void onEcoCategoryDetailStopLoading();
}
