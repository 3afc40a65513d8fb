// Stand-in for androidx.databinding:databinding-runtime (no registry serves it here): the base of generated bindings,
// holding the layout's root view.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;

    /**
     * localFieldCount is the number of observable fields the generated class watches; this runtime
     * keeps no observers, so it only takes the argument for the generated constructors.
     */
    protected ViewDataBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Binds a root view inflated from layoutId through the app's mappers; component is a
     * DataBindingComponent or null.
     */
    public static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }
}
