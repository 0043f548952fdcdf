// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. Rewarded-video callbacks, only handed on.
package com.google.android.gms.ads.reward;

public interface a {
}
