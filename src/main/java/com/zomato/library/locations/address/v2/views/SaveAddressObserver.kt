/*
 * Applies one value observed for a SaveAddressFragment to its views, with the branch fixed by
 * selector. The branches set title text or save-button color, launch location search, close the
 * screen, scroll, refresh one row, or show the secondary button. The bottom margin of the content
 * tracks that button's visibility.
 */
package com.zomato.library.locations.address.v2.views

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.lifecycle.Observer
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

// The selector chooses which of the fragment's observed values this instance handles.
class SaveAddressObserver(
    val fragment: SaveAddressFragment, val selector: Int
) : Observer {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                val text = value as String?
                if (!TextUtils.isEmpty(text)) {
                    fragment.binding.toolbarTitle.text = text
                    fragment.title.text = text
                    fragment.locationHeaderSeperator.visibility = View.GONE
                }
            }

            1 -> {
                val saveEnabled = value as Boolean?
                if (saveEnabled == true) {
                    // Color fallback starts with the view model's enabled color; if that is null
                    // it uses the theme's themeColor500 attribute, and with no context the fixed
                    // sushi_red_500 resource.
                    fragment.saveAddressButton.setButtonColor(
                        fragment.context?.let {
                            UiUtils.getColorFromData(it, fragment.viewmodel.enabledButtonColor())
                        } ?: fragment.context?.let {
                            ThemeUtils.getColorFromAttr(R.attr.themeColor500, it)
                        } ?: fragment.resources.getColor(R.color.sushi_red_500)
                    )
                } else {
                    // Same fallback chain starting from the disabled color, so both states end on
                    // the same theme or fixed color when their own color is missing.
                    fragment.saveAddressButton.setButtonColor(
                        fragment.context?.let {
                            UiUtils.getColorFromData(it, fragment.viewmodel.disabledButtonColor())
                        } ?: fragment.context?.let {
                            ThemeUtils.getColorFromAttr(R.attr.themeColor500, it)
                        } ?: fragment.resources.getColor(R.color.sushi_red_500)
                    )
                }
            }

            2 -> {
                val externalStarterConfig = value as LocationSearchActivityStarterConfig?
                if (externalStarterConfig != null) {
                    fragment.communicator.openLocationSearch(externalStarterConfig)
                }
            }

            3 -> {
                value as Void?
                if (fragment.isAdded) {
                    KeyboardUtils.hideKeyboard(fragment.activity)
                    fragment.communicator.closeScreen()
                }
            }

            4 -> {
                val resultCount = value as Int?
                if (resultCount != null) {
                    // The value is used as the position to scroll to.
                    fragment.scrollToPosition(resultCount)
                }
            }

            5 -> {
                val item = value as UniversalRvData?
                if (item != null && fragment.isAdded) {
                    fragment.adapter?.let { adapter ->
                        val items = adapter.itemList
                        // indexOf compares with equals and gives the first match or -1, so of
                        // duplicate rows only the first is refreshed and an absent item refreshes
                        // none.
                        val index = items.indexOf(item)
                        if (index >= 0 && index < items.size) {
                            adapter.refreshItem(index)
                        }
                    }
                }
            }

            else -> {
                val buttonData = value as ButtonData?
                ZButton.setButtonData(fragment.binding.secondaryButton, buttonData)
                // Visibility is read after setButtonData, so the margin follows what it decided:
                // VISIBLE gives size130, while GONE or INVISIBLE gives size_75.
                if (fragment.binding.secondaryButton.visibility == View.VISIBLE) {
                    UiUtils.setMargins(fragment.binding.contentContainer, bottom = R.dimen.size130)
                } else {
                    UiUtils.setMargins(fragment.binding.contentContainer, bottom = R.dimen.size_75)
                }
            }
        }
    }
}
