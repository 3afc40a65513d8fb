// Stand-in for the Facebook SDK's ExceptionAnalyzer, which the app's build filed under cardview's package as a_2 (it is
// not cardview code), merged with an argument check: k tells whether exception analysis is on; a(int) rejects negatives.
package androidx.cardview.widget;

public final class a_2 {
    public static volatile boolean k;

    /** Requires a non-negative argument (a size or index). */
    public static void a(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value: " + value);
        }
    }

    private a_2() {
    }
}
