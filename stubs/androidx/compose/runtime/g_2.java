// Stand-in for Compose's Composer interface under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.runtime;

public interface g_2 {
    /** Ends the group opened with key. */
    void C(int key);
}
