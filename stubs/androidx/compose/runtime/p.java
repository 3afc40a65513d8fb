// Stand-in for Compose's remembered coroutine scope under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.runtime;

/** Holds the coroutine scope remembered by a composition. */
public class p {
    public final kotlinx.coroutines.internal.e_2 coroutineScope;

    public p(kotlinx.coroutines.internal.e_2 coroutineScope) {
        this.coroutineScope = coroutineScope;
    }
}
