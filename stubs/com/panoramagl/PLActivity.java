// Stand-in for PanoramaGL's panorama activity (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

import android.app.Activity;
import android.content.Context;

/** An activity showing a panorama; Jg() is called as a load ends. */
public class PLActivity extends Activity implements PLIView {
    public m panorama;
    public boolean loading;
    public final com.panoramagl.downloaders.a_2 downloads = new com.panoramagl.downloaders.a_2();
    public boolean resetEnabled;
    public int resetTouches;
    public boolean shakeResetEnabled;
    public float shakeThreshold;
    public boolean scrollingEnabled;
    public int minScrollDistance;
    public boolean inertiaEnabled;
    public float inertiaInterval;
    public boolean accelerometerEnabled;
    public float accelerometerInterval;
    public float accelerometerSensitivity;
    public boolean accelerometerLeftRight;
    public boolean accelerometerUpDown;

    /** The load has ended: the view stops showing progress. */
    public void Jg() {
        loading = false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public m zb() {
        return panorama;
    }

    @Override
    public void Ib(m panorama) {
        this.panorama = panorama;
    }

    @Override
    public com.panoramagl.downloaders.a_2 Yf() {
        return downloads;
    }

    @Override
    public void f7(boolean v) {
        resetEnabled = v;
    }

    @Override
    public void A7(int v) {
        resetTouches = v;
    }

    @Override
    public void Cc(boolean v) {
        shakeResetEnabled = v;
    }

    @Override
    public void Cb(float v) {
        shakeThreshold = v;
    }

    @Override
    public void Vc(boolean v) {
        scrollingEnabled = v;
    }

    @Override
    public void me(int v) {
        minScrollDistance = v;
    }

    @Override
    public void m5(boolean v) {
        inertiaEnabled = v;
    }

    @Override
    public void rd(float v) {
        inertiaInterval = v;
    }

    @Override
    public void ze(boolean v) {
        accelerometerEnabled = v;
    }

    @Override
    public void d4(float v) {
        accelerometerInterval = v;
    }

    @Override
    public void V5(float v) {
        accelerometerSensitivity = v;
    }

    @Override
    public void q4(boolean v) {
        accelerometerLeftRight = v;
    }

    @Override
    public void J3(boolean v) {
        accelerometerUpDown = v;
    }
}
