// Stand-in for Data Transport's Transformer under its R8 name d_2 (no registry in the pom serves it).
package com.google.android.datatransport;

public interface d_2<T, U> {
    U apply(T input);
}
