// Stand-in for the ad service (see AdView): an ad that could not be loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
