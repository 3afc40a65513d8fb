// Stand-in for CleverTap's native interstitial in-app fragment (no registry serves CleverTap here), under its R8 member
// names: only the fields and the method the app's click dispatcher uses to show the in-app media full screen and back,
// and to close the in-app: Rk(data) reports the dismissal to the listener m, which a() tells that the in-app is gone.
package com.clevertap.android.sdk.inapp;

import android.os.Bundle;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CTInAppNativeInterstitialFragment extends Fragment {
    /** Whether the media is shown full screen in {@link #k}. */
    public boolean j;
    /** The full-screen dialog the media view moves into. */
    public Dialog k;
    /** The views taken out of the in-app layout when the media goes full screen; {@link #o} is the media view. */
    public View l;
    public View o;
    public View q;
    /** The layout params of q, o and l, kept while they are detached. */
    public ViewGroup.LayoutParams r;
    public ViewGroup.LayoutParams s;
    public ViewGroup.LayoutParams t;

    public interface Listener {
        void a();
    }

    public Listener m;

    /** The data the in-app was last dismissed with. */
    public Bundle dismissData;

    public void Rk(Bundle data) {
        dismissData = data;
        tl();
    }

    /** Leaves full screen: the media view leaves the dialog, which closes. */
    public void tl() {
        if (o != null && o.getParent() instanceof ViewGroup) {
            ((ViewGroup) o.getParent()).removeView(o);
        }
        if (k != null) {
            k.dismiss();
        }
        j = false;
    }
}
