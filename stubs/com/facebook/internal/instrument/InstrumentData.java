// Stand-in for the Facebook SDK's InstrumentData (see com.facebook.FacebookSdk): one saved instrument report.
// (file, marker) loads it, a() tells whether it is a complete report, toString() gives its JSON and clear() deletes it.
package com.facebook.internal.instrument;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class InstrumentData {
    private final File file;
    private final JSONObject report;

    public InstrumentData(File file, Object marker) {
        this.file = file;
        JSONObject parsed = null;
        try {
            parsed = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException ignored) {
        }
        this.report = parsed;
    }

    public boolean a() {
        return report != null && report.has("timestamp");
    }

    public void clear() {
        file.delete();
    }

    @Override
    public String toString() {
        return report == null ? "" : report.toString();
    }
}
