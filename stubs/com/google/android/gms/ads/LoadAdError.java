// Stand-in for the ad service's LoadAdError: handed to a load callback when no ad loads.
package com.google.android.gms.ads;

public class LoadAdError {
}
