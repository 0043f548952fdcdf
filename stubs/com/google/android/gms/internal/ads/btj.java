// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. The loader behind the interstitial h and the banner e_2: every load
// ends, on the main thread, in the listener's a(int) with the no-fill code, so nothing is ever
// loaded and showing does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.reward.a;
import com.google.android.gms.ads.reward.d;

public final class btj {

    public static final int ERROR_CODE_NO_FILL = 3;
    private a_2 adListener;

    public btj(Context context) {
    }

    /**
     * The listener is read when the failure is delivered, so one set right after the load call
     * still hears of it.
     */
    public final void a(c_2 adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public final void a(a_2 adListener) {
        this.adListener = adListener;
    }

    public final void a(bqa clickListener) {
    }

    public final void a(String adUnitId) {
    }

    /**
     * Shows the loaded ad: none is ever loaded here, so it does nothing.
     */
    public final void b() {
    }

    public final void a(d rewardedVideoAdListener) {
    }

    public final void a(a rewardedVideoCallbacks) {
    }

    public final Bundle a() {
        return new Bundle();
    }

    public final void a(boolean immersiveModeEnabled) {
    }

    public final void b(boolean manualImpressionsEnabled) {
    }
}
