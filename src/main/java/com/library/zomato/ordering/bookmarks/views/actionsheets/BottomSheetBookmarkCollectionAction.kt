package com.library.zomato.ordering.bookmarks.views.actionsheets

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of actions on a bookmark collection; its data comes in the "data" argument.
 */
class BottomSheetBookmarkCollectionAction : BottomSheetDialogFragment() {

    var mData: BookmarkCollectionActionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mData = arguments?.getSerializable("data") as? BookmarkCollectionActionData
    }
}
