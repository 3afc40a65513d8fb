// Stand-in for Cronet's OkHttp interceptor under its R8 name b_2 (cronet-okhttp is not in the pom): b maps each active
// OkHttp call to the Cronet request that carries it.
package com.google.net.cronet.okhttptransport;

import org.chromium.net.UrlRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

public final class b_2 {
    public final Map<Call, UrlRequest> b = new ConcurrentHashMap<>();
}
