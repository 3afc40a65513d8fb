// Stand-in for PanoramaGL's URL downloader under its R8 name (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.downloaders;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Downloads url: z() returns its bytes (null on failure); run() hands them to the listener. */
public class c_2 {
    public final String url;
    public final b_2 listener;

    public c_2(String url) {
        this(url, null);
    }

    public c_2(String url, b_2 listener) {
        this.url = url;
        this.listener = listener;
    }

    public byte[] z() {
        try (InputStream in = new URL(url).openStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public void run() {
        byte[] bytes = z();
        if (listener == null) {
            return;
        }
        if (bytes != null) {
            listener.m(bytes);
        } else {
            listener.j("Download failed: " + url);
        }
    }
}
