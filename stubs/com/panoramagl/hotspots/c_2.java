// Stand-in for PanoramaGL's hotspot class under its R8 name (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.hotspots;

/** A hotspot at (atv, ath) of the given size; s its alpha, I its alpha under touch, H its click script. */
public class c_2 {
    public final long id;
    public final float atv;
    public final float ath;
    public final float width;
    public final float height;
    public float s = 1f;
    public float I = 1f;
    public String H;
    public float alpha = 1f;
    public com.panoramagl.PLImage image;

    public c_2(long id, float atv, float ath, float width, float height) {
        this.id = id;
        this.atv = atv;
        this.ath = ath;
        this.width = width;
        this.height = height;
    }

    public void c(float alpha) {
        this.alpha = alpha;
    }
}
