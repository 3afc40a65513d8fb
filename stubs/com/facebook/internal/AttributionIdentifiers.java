// Stand-in for the Facebook SDK's AttributionIdentifiers (see com.facebook.FacebookSdk): a() is the device's advertising
// id, read from Google Play services when the app has them.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    private final String androidAdvertiserId;

    private AttributionIdentifiers(String androidAdvertiserId) {
        this.androidAdvertiserId = androidAdvertiserId;
    }

    public String a() {
        return androidAdvertiserId;
    }

    /** The identifiers, or null when Google Play services cannot give the advertising id. */
    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        try {
            Object info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                    .getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            return info == null ? null
                    : new AttributionIdentifiers((String) info.getClass().getMethod("getId").invoke(info));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
