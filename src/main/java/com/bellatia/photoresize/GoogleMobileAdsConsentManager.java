package com.bellatia.photoresize;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad service's consent gathering, which is not served: gathering completes at
 * once with no error.
 */
public class GoogleMobileAdsConsentManager {

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(String consentError);
    }

    private static GoogleMobileAdsConsentManager instance;

    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null)
            instance = new GoogleMobileAdsConsentManager();
        return instance;
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        listener.consentGatheringComplete(null);
    }
}
