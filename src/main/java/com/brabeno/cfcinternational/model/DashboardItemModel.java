/*
 * Immutable dashboard tile holding an int image reference, a title and an int id, all set once in
 * the constructor.
 */
package com.brabeno.cfcinternational.model;

public class DashboardItemModel {

    private int dashImage;
    private String title;
    private int id;

    public DashboardItemModel(int dashImage, String title, int id) {
        this.dashImage = dashImage;
        this.title = title;
        this.id = id;
    }

    public int getDashImage() {
        return dashImage;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
