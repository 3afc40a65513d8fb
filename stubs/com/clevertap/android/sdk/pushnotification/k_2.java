// Stand-in for CleverTap's PushProviders under its R8 name k_2 (no registry in the pom serves CleverTap): d the push types still to set up, a_5 the custom
// ones, c the providers already available.
package com.clevertap.android.sdk.pushnotification;

import java.util.ArrayList;

public class k_2 {
    public final ArrayList<PushConstants.PushType> d = new ArrayList<>();
    public final ArrayList<PushConstants.PushType> a_5 = new ArrayList<>();
    public final ArrayList<CTPushProvider> c = new ArrayList<>();
}
