// Stand-in for Play Integrity's base provider holder under its R8 name (no served package holds it): only the field
// the app reads.
package com.google.android.play.core.integrity;

public class d_2 {
    public static final Object a = new Object();
}
