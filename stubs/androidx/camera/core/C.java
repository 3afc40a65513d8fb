// Stand-in for an R8-merged SDK lambda holder under the name androidx.camera.core.C (not CameraX): with kind 12 it is
// the Facebook ML rule-file download callback for a model task (b) and its loaded model (c).
package androidx.camera.core;

import java.io.File;

public final class C implements com.facebook.appevents.internal.d_2.a_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public volatile File d;

    public C(int kind, Object task, Object model) {
        this.a = kind;
        this.b = task;
        this.c = model;
    }

    @Override
    public void a(File file) {
        d = file;
    }
}
