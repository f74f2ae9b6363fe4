/*
 * Display contract for slide data: receive the list of slide models, show a text message, and
 * start or stop a loading indicator.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.ECOShoppingSlideDataListModel;

import java.util.List;

public interface OnEcoSlideListView {
    void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> ecoShoppingSlideDataLists);

    void onECOSlideListShowMessage(String message);

    void onECOSlideListStartLoading();

    void onECOSlideListStopLoading();
}
