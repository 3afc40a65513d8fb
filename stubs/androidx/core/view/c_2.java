// Stand-in for androidx.core's OnReceiveContentListener holder under its R8 name (no served package holds it here): only the members the app calls.
package androidx.core.view;

public final class c_2 {
    private c_2() {
    }

    /** A listener that the app's class implements. */
    public interface a_2 {
    }
}
