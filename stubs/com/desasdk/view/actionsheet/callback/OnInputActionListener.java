// Stand-in for DesaSDK's OnInputActionListener: the input sheet's OK (with the text) or Cancel.
package com.desasdk.view.actionsheet.callback;

public interface OnInputActionListener {
    void onOk(String value);

    void onCancel();
}
