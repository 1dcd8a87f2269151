package com.bellatia.photoresize;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application. App-open ads come from the ad service, a stand-in here that never has an
 * ad: so none is shown and completion is reported at once.
 */
public class MyApplication extends Application {

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        onShowAdCompleteListener.onShowAdComplete();
    }
}
