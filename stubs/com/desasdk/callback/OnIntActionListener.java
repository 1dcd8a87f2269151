// Stand-in for DesaSDK's OnIntActionListener: reports an int value.
package com.desasdk.callback;

public interface OnIntActionListener {
    void onAction(int value);
}
