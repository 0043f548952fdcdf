// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. The video lifecycle callbacks of k, wrapped for a video controller.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.k;

public final class bub {

    private final k.a callbacks;

    public bub(k.a callbacks) {
        this.callbacks = callbacks;
    }
}
