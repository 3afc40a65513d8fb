// Stand-in for androidx.databinding:databinding-runtime (no registry serves it here): the component that generated
// bindings receive; the app declares no binding adapters that need one.
package androidx.databinding;

public interface DataBindingComponent {
}
