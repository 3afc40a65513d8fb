// Stand-in for Crashlytics' DefaultSettingsSpiCall under its R8 name c_2 (no registry in the pom serves Firebase): a is the settings URL, b
// the factory of its requests.
package com.google.firebase.crashlytics.internal.settings;

public class c_2 {
    public final String a;
    public final com.google.firebase.crashlytics.internal.network.HttpRequestFactory b;

    public c_2(String url, com.google.firebase.crashlytics.internal.network.HttpRequestFactory factory) {
        this.a = url;
        this.b = factory;
    }
}
