// Stand-in for Firebase Performance's DeviceCacheManager under its R8 name u (no registry in the pom serves Firebase):
// a is its preferences, opened on first use.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public class u {
    public volatile SharedPreferences a;
}
