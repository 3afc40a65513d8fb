/*
 * Handles the no-content view's buttons: retry reloads the fragment's items through loadItems, and
 * the bottom button is ignored.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

class ItemSelectionRetryListener(val fragment: ItemSelectionV2Fragment) : ChatSDKNoContentView.Listener {
    override fun onRetryClicked() {
        fragment.loadItems()
    }

    override fun onBottomButtonClicked() {

    }
}
