// Stand-in for Play Integrity's request defaults under its R8 name (no served package holds it).
package com.google.android.play.core.integrity;

/** Defaults of an integrity request. */
public class m {
}
