// Stand-in for the Kotlin stdlib's ResultKt under its R8 name (no served package holds it here): only the members the app calls.
package kotlin;

public final class f_2 {
    private f_2() {
    }

    /** Rethrows the failure a result holds. */
    public static void b(Object result) {
        if (result instanceof Throwable) {
            sneaky((Throwable) result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
