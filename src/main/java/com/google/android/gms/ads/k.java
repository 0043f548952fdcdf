/*
 * Pairs a bsw controller with an a callbacks object. Each setter stores its value under mLock and,
 * once both are present, wraps the callbacks in a bub and passes them to the controller, while the
 * getter reads the controller under the same lock.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.internal.ads.aan;
import com.google.android.gms.internal.ads.bsw;
import com.google.android.gms.internal.ads.bub;
import com.google.android.gms.internal.ads.qj;

import javax.annotation.concurrent.GuardedBy;

/**
 * mLock guards both fields, so whichever of the controller or the callbacks arrives second
 * completes the hookup.
 */
@qj
public final class k {
    @GuardedBy("mLock")
    private bsw mVideoController;

    @GuardedBy("mLock")
    private a mVideoLifecycleCallbacks;

    private final Object mLock = new Object();

    public final void a(bsw videoController) {
        synchronized (this.mLock) {
            this.mVideoController = videoController;
            if (this.mVideoLifecycleCallbacks != null) {
                // Calling the other setter inside the synchronized block works because Java
                // monitors are reentrant; it registers the stored callbacks with the new
                // controller, so replacing the controller carries them over.
                a(this.mVideoLifecycleCallbacks);
            }
        }
    }

    public final bsw a() {
        synchronized (this.mLock) {
            return this.mVideoController;
        }
    }

    public final void a(a videoLifecycleCallbacks) {
        s.a(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.mLock) {
            // The callbacks are stored before the try, so if the controller call throws
            // RemoteException they are kept and a later controller set retries the hookup.
            this.mVideoLifecycleCallbacks = videoLifecycleCallbacks;
            if (this.mVideoController != null) {
                try {
                    this.mVideoController.a(new bub(videoLifecycleCallbacks));
                } catch (RemoteException e) {
                    aan.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * Base class with empty methods, so a subclass overrides only the events it handles.
     */
    public static class a {
        public void a() {
        }

        public void a(boolean mute) {
        }

        public void b() {
        }

        public void c() {
        }

        public void d() {
        }
    }
}
