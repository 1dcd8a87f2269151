// Stand-in for DesaSDK's MenuInfo: one entry of the drawer menu.
package com.desasdk.model;

public class MenuInfo {
    public static final int ID_COLOR = 0;
    public static final int ID_THEME = 1;
    public static final int ID_ABOUT = 2;

    private final int id;
    private final String title;

    public MenuInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
