// Stand-in for the Google Mobile Ads SDK's InitializationStatus: no caller reads it, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
