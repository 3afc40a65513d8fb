/*
 * Sends one login_option_clicked event whose value joins the option, source and metadata with
 * commas.
 */
package com.application.zomato.login

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent

object LoginTracker {

    @JvmStatic
    fun trackLoginOptionClicked(option: String, source: String?, metadata: String?) {
        // A null source or metadata becomes an empty string, so the value always has three
        // comma-separated fields.
        Jumbo.sendEvent(TrackingEvent.create("login_option_clicked", "$option,${source.orEmpty()},${metadata.orEmpty()}"), "")
    }
}
