// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. An ad request, made by its builder c_2.a.
package com.google.android.gms.ads;

public final class c_2 {

    /**
     * What the ad views hand on to the loader: the request itself.
     */
    public final c_2 a() {
        return this;
    }

    public static final class a {

        public final c_2 a() {
            return new c_2();
        }
    }
}
