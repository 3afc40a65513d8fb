// Stand-in for Firebase's Qualified under its R8 name p (no registry in the pom serves Firebase): a type with the
// annotation that qualifies it.
package com.google.firebase.components;

public final class p {
    public final Class<?> qualifier;
    public final Class<?> type;

    public p(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
