// Stand-in for DesaSDK's OnRequestPermissionsListener: the outcome of a permission request.
package com.desasdk.callback;

public interface OnRequestPermissionsListener {
    void onAllPermissionGranted(boolean isAllPermissionGranted);
}
