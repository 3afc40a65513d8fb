// Stand-in for CleverTap's OnSuccessListener under its R8 name (CleverTap is not in the pom).
package com.clevertap.android.sdk.task;

public interface e_2<T> {
    void onSuccess(T result);
}
