package com.library.zomato.ordering.bookmarks

import com.application.zomato.user.bookmarks.BookmarksButtonData
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.bookmarks.views.actionsheets.BookmarkModalData
import com.zomato.ui.atomiclib.data.button.ButtonData

class BookmarkTrackingHelper {

    companion object {

        @JvmStatic
        fun trackBookmarkClickEvent(data: BookmarksButtonData) {
            val builder = JumboTableEvents.Builder()
            builder.eventName = "BookmarkButtonClicked"
            builder.var1 = data.clickAction?.actionType
            Jumbo.sendEvent(builder.build())
        }

        /** A tap on a button of a bookmark sheet. */
        @JvmStatic
        fun trackButtonClick(buttonData: ButtonData?) {
            val builder = JumboTableEvents.Builder()
            builder.eventName = "BookmarkButtonClicked"
            builder.var1 = buttonData?.clickAction?.actionType
            builder.var2 = buttonData?.text
            Jumbo.sendEvent(builder.build())
        }

        @JvmStatic
        fun trackModalClosed(modalData: BookmarkModalData?) {
            val builder = JumboTableEvents.Builder()
            builder.eventName = "BookmarkModalClosed"
            builder.var1 = modalData?.id
            builder.var2 = modalData?.title?.text
            Jumbo.sendEvent(builder.build())
        }
    }
}
