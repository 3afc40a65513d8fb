// Stand-in for Crashlytics' CachedSettingsIo under its R8 name a_2 (no registry in the pom serves Firebase): a() reads the cached settings.
package com.google.firebase.crashlytics.internal.settings;

import java.io.File;
import java.nio.file.Files;

public class a_2 {
    private final File file;

    public a_2(com.google.firebase.crashlytics.internal.persistence.b_2 fileStore) {
        this.file = new File(fileStore.b, "com.crashlytics.settings.json");
    }

    public org.json.JSONObject a() {
        try {
            return file.exists() ? new org.json.JSONObject(new String(Files.readAllBytes(file.toPath()))) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
