// Stand-in for the Google Mobile Ads SDK (not the SDK): it has no ads to give.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
