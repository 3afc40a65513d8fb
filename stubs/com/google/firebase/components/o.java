// Stand-in for Firebase's OptionalProvider under its R8 name o (no registry in the pom serves Firebase): a deferred component whose provider is
// known; a(handler) hands the provider to the handler.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import com.google.firebase.inject.a_2;

public class o implements a_2<Object>, Provider<Object> {
    private final Provider<Object> provider;

    public o(Provider<Object> provider) {
        this.provider = provider;
    }

    public void a(a_2.a_3<Object> handler) {
        handler.k(provider);
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
