// Stand-in for Firebase Remote Config's ConfigFetchHandler (no registry in the pom serves Firebase): a_2 is a fetch's
// response.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class a_2 {
        public final d_2 configs;

        public a_2(d_2 configs) {
            this.configs = configs;
        }
    }
}
