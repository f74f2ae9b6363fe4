/*
 * Holds only the games_list array, with no error code; the getter returns null when the key is
 * missing.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameQuestDataModel {

    @SerializedName("games_list")
    private List<GameQuestDataListModel> gamesList = null;

    public List<GameQuestDataListModel> getGamesList() {
        return gamesList;
    }
}
