// Stand-in for CleverTap's event queue manager under its R8 name (CleverTap is not served here): events wait per group,
// and h hands a group's waiting events to the sender (off the caller's thread in the SDK; H 1 runs it).
package com.clevertap.android.sdk.events;

import android.content.Context;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class c_2 {
    public final CleverTapInstanceConfig d;
    private final Consumer<List<String>> sender;
    private final Map<EventGroup, List<String>> waiting = new EnumMap<>(EventGroup.class);

    public c_2(CleverTapInstanceConfig config, Consumer<List<String>> sender) {
        this.d = config;
        this.sender = sender;
    }

    public synchronized void queue(EventGroup group, String event) {
        waiting.computeIfAbsent(group, g -> new ArrayList<>()).add(event);
    }

    public void h(Context context, EventGroup group) {
        List<String> events;
        synchronized (this) {
            events = waiting.remove(group);
        }
        if (events != null && !events.isEmpty()) {
            sender.accept(events);
        }
    }
}
