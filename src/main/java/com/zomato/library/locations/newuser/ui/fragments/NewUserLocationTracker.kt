/*
 * Sends one analytics event for a tap on the new-user screen's bottom button, carrying the
 * button's text and action type, the config's source and the coordinates.
 */
package com.zomato.library.locations.newuser.ui.fragments

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Tracking of the new-user location screen.
 */
class NewUserLocationTracker {

    fun trackBottomButtonClick(buttonData: ButtonData?, initConfig: NewUserLocationInitConfig?, latLng: ZLatLng?) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "new_user_location_bottom_button_click"
        builder.var1 = buttonData?.text
        builder.var2 = buttonData?.clickAction?.actionType
        builder.var3 = initConfig?.source
        // Coordinates are joined as "latitude,longitude", e.g. 12.97 and 77.59 give "12.97,77.59";
        // the value is null when there is no location.
        builder.var4 = latLng?.let { "${it.latitude},${it.longitude}" }
        Jumbo.sendEvent(builder.build())
    }
}
