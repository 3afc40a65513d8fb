package com.zomato.android.locationkit.fetcher.communicators;

import com.zomato.android.locationkit.data.ZomatoLocation;

/**
 * Listens to one location fetch. The location is null when the fetch failed (no permission,
 * location off, or no fix in time); implementations choose whether they accept null.
 */
public interface LocationFetchListener {

    void onLocationReceived(ZomatoLocation zomatoLocation);
}
