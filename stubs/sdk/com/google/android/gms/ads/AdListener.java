// Stand-in for the Google Mobile Ads SDK (not the SDK): it has no ads to give.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
