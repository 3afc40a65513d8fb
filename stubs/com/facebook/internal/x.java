// Stand-in for the Facebook SDK's Validate under its R8 name x (see com.facebook.FacebookSdk): c(container) checks that
// a collection is not empty and holds no nulls.
package com.facebook.internal;

import java.util.Collection;

public final class x {
    private x() {
    }

    public static <T> void c(Collection<T> container) {
        if (container.isEmpty()) {
            throw new IllegalArgumentException("Container cannot be empty");
        }
        for (T item : container) {
            if (item == null) {
                throw new NullPointerException("Container cannot contain null values");
            }
        }
    }
}
