// Stand-in for the Facebook SDK's ExceptionAnalyzer, which the app's build filed under cardview's package as a_2 (it is
// not cardview code): k tells whether exception analysis is on.
package androidx.cardview.widget;

public final class a_2 {
    public static volatile boolean k;

    private a_2() {
    }
}
