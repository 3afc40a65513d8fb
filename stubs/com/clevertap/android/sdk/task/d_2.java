// Stand-in for a CleverTap task callback interface under its R8 name d_2 (no registry in the pom serves CleverTap); the
// app's lines use none of its members.
package com.clevertap.android.sdk.task;

public interface d_2 {
}
