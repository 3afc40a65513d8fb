// Stand-in for Compose's composer under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** Records the group keys, booleans and remembered values a composition passes it. */
public class ComposerImpl implements g_2 {
    public final List<Object> slots = new ArrayList<>();

    public void V(boolean changed) {
        slots.add(changed);
    }

    public void x(Object value) {
        slots.add(value);
    }

    /** Runs block with this composer and changed. */
    public void c(int changed, Function2<Object, Object, ?> block) {
        block.invoke(this, changed);
    }

    @Override
    public void C(int key) {
        slots.add(key);
    }
}
