// Stand-in for CameraX's MetadataImageReader under its R8 name (CameraX is not in the pom): only the members the app calls.
package androidx.camera.core;

import android.util.LongSparseArray;

import java.util.ArrayDeque;

/** Holds drained images by timestamp (i) under lock a until k() hands them on; d marks it closed. */
public class P {
    public final Object a = new Object();
    public boolean d;
    public final LongSparseArray<K> i = new LongSparseArray<>();
    public final ArrayDeque<K> matched = new ArrayDeque<>();

    /** Moves the held images, oldest first, to the queue of images ready for use. */
    public void k() {
        synchronized (a) {
            for (int n = 0; n < i.size(); n++) {
                matched.add(i.valueAt(n));
            }
            i.clear();
        }
    }
}
