// Stand-in for kotlinx.coroutines' ContextScope under its R8 name (no served package holds it here): only the members the app calls.
package kotlinx.coroutines.internal;

public class e_2 {
}
