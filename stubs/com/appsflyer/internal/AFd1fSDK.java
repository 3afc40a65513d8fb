// Stand-in for an AppsFlyer internal under its obfuscated name AFd1fSDK (not in the served SDK): a queued request.
package com.appsflyer.internal;

public class AFd1fSDK {
    public boolean sent;
}
