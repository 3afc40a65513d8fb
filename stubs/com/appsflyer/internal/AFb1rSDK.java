// Stand-in for an AppsFlyer internal under its obfuscated name AFb1rSDK (not in the served SDK): e(request) sends a
// queued request, b(queue) sends every request it holds.
package com.appsflyer.internal;

import java.util.ArrayList;
import java.util.List;

public class AFb1rSDK {
    public final List<AFd1fSDK> requests = new ArrayList<>();

    public static void e(AFd1fSDK request) {
        request.sent = true;
    }

    public static void b(AFb1rSDK queue) {
        for (AFd1fSDK request : queue.requests) e(request);
        queue.requests.clear();
    }
}
