// Stand-in for PanoramaGL's JSON panorama loader (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.loaders;

import com.panoramagl.PLCubicPanorama;
import com.panoramagl.PLIView;
import com.panoramagl.PLImage;
import com.panoramagl.PLPanoramaBase;
import com.panoramagl.enumerations.PLCubeFaceOrientation;
import com.panoramagl.enumerations.PLTextureColorFormat;
import com.panoramagl.enumerations.PLViewParameterType;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * Loads a panorama from its JSON description into view b: h the parsed JSON, j the settings kept, k the hotspots
 * being loaded, i whether queued images start at once; listener hears how it ends.
 */
public class b_2 extends PLLoaderBase {
    public JSONObject h;
    public PLViewParameterType j;
    public final List<Object> k = new ArrayList<>();
    public PLIView b;
    public boolean i;
    public c_2 listener;

    /** Whether url is fetched over the network. */
    public static boolean t1(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** url resolved against base, unless it is absolute. */
    public static String p1(String url, String base) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (t1(trimmed) || trimmed.startsWith("res://") || trimmed.startsWith("file://") || base == null || base.isEmpty()) {
            return trimmed;
        }
        return base.endsWith("/") ? base + trimmed : base + "/" + trimmed;
    }

    public void q1(Throwable error) {
        if (listener != null) {
            listener.q(this, String.valueOf(error.getMessage()));
        }
    }

    /** A local image (file:// or a plain path); null when it cannot be read. */
    public PLImage r1(String url, PLTextureColorFormat format) {
        try {
            String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
            return new PLImage(Files.readAllBytes(new File(path).toPath()));
        } catch (Exception e) {
            return null;
        }
    }

    public PLImage s1(String url, PLTextureColorFormat format) {
        return r1(url, format);
    }

    /** A cube face from images[key]; without one, the preview (when set) stands in. */
    public void u1(PLCubicPanorama panorama, PLCubeFaceOrientation face, JSONObject images, String key, String base,
            boolean hasPreview, PLTextureColorFormat format) throws org.json.JSONException {
        if (images.has(key)) {
            String url = p1(images.getString(key), base);
            PLImage image = t1(url) ? bytesToImage(new com.panoramagl.downloaders.c_2(url).z()) : r1(url, format);
            if (image != null) {
                panorama.faces.put(face, image);
            }
        } else if (!hasPreview) {
            throw new RuntimeException("images." + key + " property not exists");
        }
    }

    public void v1(com.panoramagl.hotspots.c_2 hotspot, String image, String base, PLTextureColorFormat format) {
        String url = p1(image, base);
        hotspot.image = t1(url) ? bytesToImage(new com.panoramagl.downloaders.c_2(url).z()) : r1(url, format);
    }

    private static PLImage bytesToImage(byte[] bytes) {
        return bytes == null ? null : new PLImage(bytes);
    }

    /** Sets a downloaded main image on its panorama. */
    public class d_2 implements com.panoramagl.downloaders.b_2 {
        private final PLPanoramaBase panorama;
        private final PLTextureColorFormat format;

        public d_2(PLPanoramaBase panorama, PLTextureColorFormat format) {
            this.panorama = panorama;
            this.format = format;
        }

        @Override
        public void m(byte[] bytes) {
            if (panorama instanceof com.panoramagl.n) {
                ((com.panoramagl.n) panorama).C(new PLImage(bytes));
            } else if (panorama instanceof com.panoramagl.PLSpherical2Panorama) {
                ((com.panoramagl.PLSpherical2Panorama) panorama).C(new PLImage(bytes));
            }
        }

        @Override
        public void j(String error) {
            q1(new Exception(error));
        }
    }
}
