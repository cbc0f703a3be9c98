// Stand-in for the ad service (see com.google.android.gms.ads.AdView).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
