// Stand-in for Compose's MeasureScope under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.layout;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface C {
    B T0(int width, int height, Map<Object, Integer> alignmentLines, Function1<Object, kotlin.Unit> placement);
}
