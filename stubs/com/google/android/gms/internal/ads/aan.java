// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. The ad service's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class aan {

    public static void b(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
