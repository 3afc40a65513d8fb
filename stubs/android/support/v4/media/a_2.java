// Stand-in for an R8-outlined string helper that the app's build filed under the media support package as a_2 (it is
// not support-library code): m joins three texts.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static String m(String first, String second, String third) {
        return first + second + third;
    }
}
