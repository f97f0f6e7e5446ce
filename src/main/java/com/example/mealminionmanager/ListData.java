package com.example.mealminionmanager;

/**
 * One report of the list view: its name, icon and arrow drawables.
 */
public class ListData {
    private String name;
    /**
     * Drawable resource ids, fixed at construction and read by ListAdapter through
     * setImageResource.
     */
    private int image, arrow;

    public ListData(String name, int image, int arrow) {
        this.name = name;
        this.image = image;
        this.arrow = arrow;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getArrow() {
        return arrow;
    }
}
