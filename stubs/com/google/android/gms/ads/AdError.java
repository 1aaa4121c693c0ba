// Stand-in for the Google Mobile Ads SDK's AdError: an ad failed.
package com.google.android.gms.ads;

/**
 * Empty here; the SDK's AdError carries a code, message and domain.
 */
public class AdError {
}
