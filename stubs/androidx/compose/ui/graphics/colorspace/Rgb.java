// Stand-in for Compose's Rgb colour space (Compose is not in the pom): k is the EOTF, e..f the component range.
package androidx.compose.ui.graphics.colorspace;

public class Rgb {
    public final h_2 k;
    public final double e;
    public final double f;

    public Rgb(h_2 eotf, double min, double max) {
        this.k = eotf;
        this.e = min;
        this.f = max;
    }
}
