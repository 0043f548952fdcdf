// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. Initialising the ad service: nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

public final class i {

    public static void a(Context context, String appId) {
    }
}
