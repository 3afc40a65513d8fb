// Stand-in for Crashlytics' BreadcrumbSource under its R8 name b_2 (no registry in the pom serves Firebase): b registers a handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface b_2 {
    void b(a_2 handler);
}
