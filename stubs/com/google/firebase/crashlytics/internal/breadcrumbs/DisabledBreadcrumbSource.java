// Stand-in for Crashlytics' DisabledBreadcrumbSource (no registry in the pom serves Firebase): the source while
// breadcrumbs are off, which drops every handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public class DisabledBreadcrumbSource implements b_2 {
    @Override
    public void b(a_2 handler) {
    }
}
