// Stand-in for DesaSDK's PopupViewHelper: one-call message popups.
package com.desasdk.helper;

import android.app.Activity;

import com.desasdk.view.popup.PopupView;

public class PopupViewHelper {
    public static void showMessage(Activity activity, String message) {
        PopupView popupView = new PopupView(activity);
        popupView.show();
        popupView.setDone(message);
    }

    public static void showMessageErrorGeneral(Activity activity) {
        showMessage(activity, "Something went wrong. Please try again.");
    }

    public static void showMessageErrorStorage(Activity activity) {
        showMessage(activity, "Could not write the file. Please check the storage.");
    }

    public static void showMessageErrorRAM(Activity activity) {
        showMessage(activity, "Not enough memory to process this photo.");
    }
}
