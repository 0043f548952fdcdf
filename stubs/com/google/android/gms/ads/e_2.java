// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. The banner view: an empty frame whose load, through btj, fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.btj;

public final class e_2 extends FrameLayout {

    private final btj loader;

    public e_2(Context context) {
        super(context);
        loader = new btj(context);
    }

    /**
     * The size is ignored here; the ad SDK's banner view keeps it and throws if it is set twice.
     */
    public final void setAdSize(d_2 adSize) {
    }

    public final void setAdUnitId(String adUnitId) {
        loader.a(adUnitId);
    }

    public final void setAdListener(a_2 adListener) {
        loader.a(adListener);
    }

    public final void a(c_2 adRequest) {
        loader.a(adRequest);
    }
}
