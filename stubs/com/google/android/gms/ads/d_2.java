// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. An ad size in dp; g is the banner's.
package com.google.android.gms.ads;

import android.content.Context;

public final class d_2 {

    public static final d_2 g = new d_2(320, 50);
    private final int width;
    private final int height;

    private d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The height in pixels on the context's screen.
     */
    public final int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
