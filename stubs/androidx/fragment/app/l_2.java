// Stand-in for an R8-outlined map helper that the app's build filed under fragment's package as l_2 (it is not
// fragment code): n puts two tag-to-layout-id entries. An instance is media3's player-released listener event for an
// event time.
package androidx.fragment.app;

import java.util.HashMap;

public final class l_2 {
    public final Object eventTime;

    public l_2(Object eventTime) {
        this.eventTime = eventTime;
    }

    public static void n(int firstId, HashMap<String, Integer> map, String firstTag, int secondId, String secondTag) {
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
    }
}
