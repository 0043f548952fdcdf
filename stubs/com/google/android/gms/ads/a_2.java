// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. An ad listener: a() is told of a loaded ad, a(int) of a failed load.
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }
}
