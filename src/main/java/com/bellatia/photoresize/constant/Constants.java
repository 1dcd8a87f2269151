/*
 * Holds the key string under which Controller saves and reads the current tab.
 */
package com.bellatia.photoresize.constant;

public class Constants {
    public static final String CURRENT_TAB = "CURRENT_TAB";
}
