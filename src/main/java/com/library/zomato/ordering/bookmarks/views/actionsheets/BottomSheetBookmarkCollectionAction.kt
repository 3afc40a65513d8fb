package com.library.zomato.ordering.bookmarks.views.actionsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.activities.ClickDispatchListener
import com.application.zomato.routers.SwitchTaskRunnable
import com.library.zomato.ordering.utils.ActionItemResolver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Bottom sheet of actions on a bookmark collection; its data comes in the "data" argument.
 */
class BottomSheetBookmarkCollectionAction : BottomSheetDialogFragment() {

    var mData: BookmarkCollectionActionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mData = arguments?.getSerializable("data") as? BookmarkCollectionActionData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply { text = mData?.modalData?.title?.text })
            mData?.buttons?.forEach { button ->
                val action = button.clickAction ?: return@forEach
                addView(ZTextView(context).apply {
                    text = button.text
                    setOnClickListener(ClickDispatchListener(button, 3, this@BottomSheetBookmarkCollectionAction, action))
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once laid out, the sheet opens at its peek height and is at least that tall.
        view.post(SwitchTaskRunnable(21, view, this))
    }

    /** Runs [actionItemData] of a tapped button for the collection, then closes the sheet. */
    fun onBookmarkActionClicked(actionItemData: ActionItemData) {
        ActionItemResolver.resolve(actionItemData, activity)
        dismiss()
    }

    /**
     * The height the sheet opens at: half the screen.
     */
    fun getPeekHeight(): Int = UiUtils.getScreenHeight() / 2
}
