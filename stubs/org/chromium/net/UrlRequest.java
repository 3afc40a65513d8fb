// Stand-in for Cronet's UrlRequest (cronet-api is not in the pom): a request that can be cancelled.
package org.chromium.net;

public abstract class UrlRequest {
    public abstract void cancel();
}
