// Stand-in for Crashlytics' BreadcrumbHandler under its R8 name a_2 (no registry in the pom serves Firebase).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface a_2 {
}
