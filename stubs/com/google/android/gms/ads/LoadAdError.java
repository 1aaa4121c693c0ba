// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error every ad load of the stand-in ends with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
