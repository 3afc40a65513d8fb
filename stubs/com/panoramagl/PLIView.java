// Stand-in for PanoramaGL's panorama view interface (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

import android.content.Context;

/** The view a loader configures: its current panorama, touch settings and download queue. */
public interface PLIView {
    Context getContext();

    m zb();

    com.panoramagl.downloaders.a_2 Yf();

    void f7(boolean resetEnabled);

    void A7(int resetTouches);

    void Cc(boolean shakeResetEnabled);

    void Cb(float shakeThreshold);

    void Vc(boolean scrollingEnabled);

    void me(int minScrollDistance);

    void m5(boolean inertiaEnabled);

    void rd(float inertiaInterval);

    void ze(boolean accelerometerEnabled);

    void d4(float accelerometerInterval);

    void V5(float accelerometerSensitivity);

    void q4(boolean accelerometerLeftRight);

    void J3(boolean accelerometerUpDown);

    void Ib(m panorama);
}
