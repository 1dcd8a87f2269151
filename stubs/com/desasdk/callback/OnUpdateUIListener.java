// Stand-in for DesaSDK's OnUpdateUIListener: theme and main colour changes from the menu.
package com.desasdk.callback;

public interface OnUpdateUIListener {
    void onThemeChanged(int id);

    void onColorChanged(int color);
}
