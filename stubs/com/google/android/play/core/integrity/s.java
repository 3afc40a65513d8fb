// Stand-in for Play Integrity's defaults holder under its R8 name (no served package holds it): only the field the
// app reads.
package com.google.android.play.core.integrity;

public class s {
    public static final m a = new m();
}
