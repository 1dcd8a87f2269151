// Stand-in for DesaSDK's OnMenuCreateListener: lets the app edit the drawer menu and see its clicks.
package com.desasdk.callback;

import com.desasdk.adapter.MenuAdapter;
import com.desasdk.model.MenuInfo;

import java.util.ArrayList;

public interface OnMenuCreateListener {
    void onCreated(ArrayList<MenuInfo> list, MenuAdapter menuAdapter);

    void onItemClick(int position, ArrayList<MenuInfo> list, MenuAdapter menuAdapter);
}
