// Stand-in for the Facebook SDK's InstrumentUtility under its R8 name c_2 (see com.facebook.FacebookSdk): b() is the
// directory of saved instrument reports, null when it cannot be made.
package com.facebook.internal.instrument;

import com.facebook.FacebookSdk;

import java.io.File;

public final class c_2 {
    private c_2() {
    }

    public static File b() {
        File dir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** Saves a report's content under its file name in the reports directory (writeFile under its R8 name g). */
    public static void g(String fileName, String content) {
        File dir = b();
        if (dir == null || fileName == null || content == null) {
            return;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            // A report that cannot be saved is dropped.
        }
    }
}
