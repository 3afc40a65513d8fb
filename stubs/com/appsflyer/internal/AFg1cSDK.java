// Stand-in for an AppsFlyer internal under its obfuscated name AFg1cSDK (the served af-android-sdk 6.12.2 has no such
// class): one log record, a priority and a message.
package com.appsflyer.internal;

public final class AFg1cSDK {
    public final int priority;
    public final String message;

    public AFg1cSDK(int priority, String message) {
        this.priority = priority;
        this.message = message;
    }
}
