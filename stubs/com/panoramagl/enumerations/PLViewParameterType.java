// Stand-in for PanoramaGL's view parameter flags (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.enumerations;

/** Which view settings a new panorama keeps: a reset, b scrolling, c inertia, d accelerometer. */
public class PLViewParameterType {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;

    /** From bit flags: 1 reset, 2 scrolling, 4 inertia, 8 accelerometer. */
    public static PLViewParameterType a(int flags) {
        PLViewParameterType type = new PLViewParameterType();
        type.a = (flags & 1) != 0;
        type.b = (flags & 2) != 0;
        type.c = (flags & 4) != 0;
        type.d = (flags & 8) != 0;
        return type;
    }

    /** From a "keep" string: "all", "none", or a comma list of reset, scrolling, inertia, accelerometer. */
    public static PLViewParameterType b(String keep) {
        String value = keep == null ? "" : keep.trim().toLowerCase(java.util.Locale.US);
        if (value.equals("all")) {
            return a(15);
        }
        int flags = 0;
        for (String part : value.split(",")) {
            switch (part.trim()) {
                case "reset": flags |= 1; break;
                case "scrolling": flags |= 2; break;
                case "inertia": flags |= 4; break;
                case "accelerometer": flags |= 8; break;
                default: break;
            }
        }
        return a(flags);
    }
}
