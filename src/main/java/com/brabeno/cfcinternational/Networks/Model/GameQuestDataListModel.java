/*
 * One games_list entry that Gson fills from title, four question keys, video and image. Each
 * question has its own field rather than sharing an array.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class GameQuestDataListModel {

    @SerializedName("title")
    private String title;
    /**
     * The questions come as four fixed keys, question_one to question_four, so a fifth would need
     * a new field and getter. Any missing question reads as null.
     */
    @SerializedName("question_one")
    private String questionOne;
    @SerializedName("question_two")
    private String questionTwo;
    @SerializedName("question_three")
    private String questionThree;
    @SerializedName("question_four")
    private String questionFour;
    /**
     * video and image hold whatever strings the server sends, and nothing here checks their form.
     */
    @SerializedName("video")
    private String video;
    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getQuestionOne() {
        return questionOne;
    }

    public String getQuestionTwo() {
        return questionTwo;
    }

    public String getQuestionThree() {
        return questionThree;
    }

    public String getQuestionFour() {
        return questionFour;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }
}
