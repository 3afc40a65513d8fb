// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver (no registry in the pom serves Firebase): a breadcrumb source
// that passes each analytics event to its registered handlers.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.breadcrumbs.b_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BreadcrumbAnalyticsEventReceiver implements b_2, a_2 {
    private final List<BreadcrumbHandler> handlers = new CopyOnWriteArrayList<>();

    @Override
    public void b(com.google.firebase.crashlytics.internal.breadcrumbs.a_2 handler) {
        if (handler instanceof BreadcrumbHandler) {
            handlers.add((BreadcrumbHandler) handler);
        }
    }

    @Override
    public void h(Bundle params) {
        String breadcrumb = "$A$:" + params;
        for (BreadcrumbHandler handler : handlers) {
            handler.handleBreadcrumb(breadcrumb);
        }
    }

    /** A breadcrumb handler that takes the breadcrumb text. */
    public interface BreadcrumbHandler extends com.google.firebase.crashlytics.internal.breadcrumbs.a_2 {
        void handleBreadcrumb(String breadcrumb);
    }
}
