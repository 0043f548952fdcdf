// Stand-in for part of Google Mobile Ads, whose build with these shrunk class names is not served on
// Maven Central: it serves no ad. A video controller, which takes the video lifecycle callbacks wrapped in bub.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface bsw {

    void a(bub videoLifecycleCallbacks) throws RemoteException;
}
