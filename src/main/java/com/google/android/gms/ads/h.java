/*
 * Thin wrapper that forwards every call to one btj loader created in the constructor. AppSingleton
 * uses it to set the unit ID, send a request, attach a listener and show the result.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.reward.a;
import com.google.android.gms.ads.reward.d;
import com.google.android.gms.common.internal.s;
import com.google.android.gms.internal.ads.bqa;
import com.google.android.gms.internal.ads.btj;

public final class h {
    private final btj loader;

    public h(Context context) {
        this.loader = new btj(context);
        s.a(context, "Context cannot be null");
    }

    public final void a(c_2 adRequest) {
        // The loader receives adRequest.a(), not the c_2 object itself.
        this.loader.a(adRequest.a());
    }

    public final void a(a_2 adListener) {
        this.loader.a(adListener);
        // The listener is always forwarded; it is also set in the bqa slot when it implements bqa,
        // and a null listener clears that slot, while a non-null listener of another type leaves
        // it unchanged.
        if (adListener != null && (adListener instanceof bqa)) {
            this.loader.a((bqa)adListener);
        } else if (adListener == null) {
            this.loader.a((bqa)null);
        }
    }

    public final void a(String adUnitId) {
        this.loader.a(adUnitId);
    }

    public final void a() {
        this.loader.b();
    }

    public final void a(d rewardedVideoAdListener) {
        this.loader.a(rewardedVideoAdListener);
    }

    public final void a(a rewardedVideoCallbacks) {
        this.loader.a(rewardedVideoCallbacks);
    }

    public final Bundle b() {
        return this.loader.a();
    }

    public final void a(boolean immersiveModeEnabled) {
        this.loader.a(immersiveModeEnabled);
    }

    public final void b(boolean manualImpressionsEnabled) {
        this.loader.b(manualImpressionsEnabled);
    }
}
