// Stand-in for R8-outlined string helpers that the app's build filed under appcompat's package as A (they are not
// appcompat code): q joins three texts, u formats the first count arguments (check names the Kotlin check's message).
package androidx.appcompat.app;

import java.util.Arrays;

public final class A {
    private A() {
    }

    public static String q(String first, String second, String third) {
        return first + second + third;
    }

    public static String u(Object[] args, int count, String format, String check) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
