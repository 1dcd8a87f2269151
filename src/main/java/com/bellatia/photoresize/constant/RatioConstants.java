/*
 * Key strings under which Controller stores the custom ratio's width and height.
 */
package com.bellatia.photoresize.constant;

public class RatioConstants {
    public static final String CUSTOM_RATIO_WIDTH = "CUSTOM_RATIO_WIDTH";
    public static final String CUSTOM_RATIO_HEIGHT = "CUSTOM_RATIO_HEIGHT";
}
