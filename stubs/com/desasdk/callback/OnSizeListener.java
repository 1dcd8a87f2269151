// Stand-in for DesaSDK's OnSizeListener: reports a size (null allowed).
package com.desasdk.callback;

import android.util.Size;

public interface OnSizeListener {
    void onAction(Size size);
}
