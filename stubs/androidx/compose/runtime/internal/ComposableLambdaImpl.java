// Stand-in for Compose's composable lambda under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.runtime.internal;

import kotlin.jvm.functions.Function3;

/** A composable block taking its scope, composer and changed flags. */
public class ComposableLambdaImpl {
    private final Function3<Object, Object, Object, ?> block;

    public ComposableLambdaImpl(Function3<Object, Object, Object, ?> block) {
        this.block = block;
    }

    public Object invoke(Object scope, Object composer, int changed) {
        return block.invoke(scope, composer, changed);
    }
}
