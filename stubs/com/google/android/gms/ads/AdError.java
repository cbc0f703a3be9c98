// Stand-in for the ad service (see AdView).
package com.google.android.gms.ads;

public class AdError {
}
