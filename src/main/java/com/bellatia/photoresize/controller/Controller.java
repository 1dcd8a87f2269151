/*
 * Static accessors that store and read three integers through DataController: the current tab and
 * the custom ratio width and height. Each setter and getter pair uses the same key from the
 * constant classes, so a value written by a setter is read back by its matching getter.
 */
package com.bellatia.photoresize.controller;

import android.content.Context;

import com.desasdk.controller.DataController;
import com.bellatia.photoresize.constant.Constants;
import com.bellatia.photoresize.constant.RatioConstants;

public class Controller {
    public static void setCurrentTab(Context context, int value) {
        DataController.setData(context, Constants.CURRENT_TAB, value);
    }

    /**
     * Each getter here passes 1 as its fallback argument to DataController.getData.
     */
    public static int getCurrentTab(Context context) {
        return DataController.getData(context, Constants.CURRENT_TAB, 1);
    }

    public static void setCustomRatioWidth(Context context, int value) {
        DataController.setData(context, RatioConstants.CUSTOM_RATIO_WIDTH, value);
    }

    public static int getCustomRatioWidth(Context context) {
        return DataController.getData(context, RatioConstants.CUSTOM_RATIO_WIDTH, 1);
    }

    public static void setCustomRatioHeight(Context context, int value) {
        DataController.setData(context, RatioConstants.CUSTOM_RATIO_HEIGHT, value);
    }

    public static int getCustomRatioHeight(Context context) {
        return DataController.getData(context, RatioConstants.CUSTOM_RATIO_HEIGHT, 1);
    }
}
