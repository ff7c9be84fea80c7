// Stand-in for the Google Mobile Ads SDK (not the SDK): it has no ads to give.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot; with no ads to give it stays empty (no height under wrap_content) and each load reports no fill to its listener. */
public class AdView extends FrameLayout {
    /** Test hook: banner loads asked for in this process. */
    public static int requests;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }

    public void loadAd(AdRequest request) {
        requests++;
        // The listener is read when the failure is delivered, so one set just after loadAd hears it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
}
