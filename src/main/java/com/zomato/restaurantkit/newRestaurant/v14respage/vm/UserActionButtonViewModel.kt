/*
 * Holds one action bar button, which setItem sets, together with the listener and callback its
 * host wires in. setItem casts the item and calls notifyChange so bound views redraw. Only
 * BookmarkUserActionButtonData is treated as bookmark data: with any other data, or none,
 * isUserLoggedIn reads the restaurant as not bookmarked and returns true.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.restaurantkit.newRestaurant.v14respage.models.BaseUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * A button of the restaurant page's action bar.
 */
class UserActionButtonViewModel : ItemViewModel() {

    interface ActionsListener {
        fun onActionItemClicked(action: ActionItemData, type: String?)
        fun onBookmarkChanged(source: Int, bookmarked: Boolean, trigger: String, action: ActionItemData?)
        fun onStarClicked(source: String, rating: Double)
        fun onReviewClicked(source: Int, trigger: String, fromActionBar: Boolean)
        fun onTapped()
        fun showBottomSheet(type: BottomSheetType, title: String)
        fun onActionClicked(source: String)
        fun onButtonDataClicked(data: BaseUserActionButtonData?)
        fun onClickActionSelected(action: ActionItemData?)
    }

    interface Callback {
        fun onDataChanged()
    }

    /**
     * Only setItem writes this, so it stays null until the first setItem call.
     */
    var userActionButton: UserActionButton? = null
        private set
    var actionsListener: ActionsListener? = null
    var callback: Callback? = null

    override fun setItem(item: Any?) {
        // A null item clears the button. An item of any other type throws ClassCastException here,
        // before notifyChange runs.
        userActionButton = item as UserActionButton?
        notifyChange()
    }

    /**
     * Which way a tap on the bookmark goes: true adds the bookmark (the restaurant is not bookmarked
     * yet), false takes it away.
     */
    fun isUserLoggedIn(): Boolean = (userActionButton?.data as? BookmarkUserActionButtonData)?.bookmarked != true
}
