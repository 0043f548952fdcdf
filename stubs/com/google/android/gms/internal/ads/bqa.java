// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. A listener for ad clicks, only handed on.
package com.google.android.gms.internal.ads;

public interface bqa {
}
