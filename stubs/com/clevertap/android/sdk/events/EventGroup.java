// Stand-in for CleverTap's EventGroup (CleverTap is not served here).
package com.clevertap.android.sdk.events;

public enum EventGroup { REGULAR, PUSH_NOTIFICATION_VIEWED, VARIABLES }
