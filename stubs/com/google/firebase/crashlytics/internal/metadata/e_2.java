// Stand-in for Crashlytics' LogFileManager under its R8 name e_2 (no registry in the pom serves Firebase): a is the file store its logs go to.
package com.google.firebase.crashlytics.internal.metadata;

public class e_2 {
    public final com.google.firebase.crashlytics.internal.persistence.b_2 a;

    public e_2(com.google.firebase.crashlytics.internal.persistence.b_2 fileStore) {
        this.a = fileStore;
    }
}
