// Stand-in for Crashlytics' HttpRequestFactory (no registry in the pom serves Firebase): a opens a connection to a URL.
package com.google.firebase.crashlytics.internal.network;

public class HttpRequestFactory {
    public java.net.HttpURLConnection a(String url) throws java.io.IOException {
        return (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
    }
}
