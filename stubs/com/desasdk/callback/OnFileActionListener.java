// Stand-in for DesaSDK's OnFileActionListener: reports a chosen file.
package com.desasdk.callback;

import java.io.File;

public interface OnFileActionListener {
    void onAction(File file);
}
