// Stand-in for DesaSDK's DialogUtils: guards against showing the same dialog fragment twice.
package com.desasdk.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class DialogUtils {
    public static boolean enableShowDialogFragment(FragmentManager fm, String tag) {
        Fragment fragment = fm.findFragmentByTag(tag);
        return fragment == null || !fragment.isAdded();
    }
}
