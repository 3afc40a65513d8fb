/*
 * Shows the fragment's sticky bottom snippet when data arrives, binds its location data and hides
 * the footer on a later frame; null data hides the sticky view.
 */
package com.zomato.cartkit.basecart

import android.view.View
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.utils.BottomStickySnippetUtils

internal class BottomStickySnippetObserver(private val fragment: BaseCartFragment) : Function1<BottomStickySnippetData?, Unit> {
    override fun invoke(data: BottomStickySnippetData?) {
        if (data != null) {
            fragment.stickyView?.visibility = View.VISIBLE
            fragment.locationVH?.bindData(BottomStickySnippetUtils.toCartLocationData(data))
            // This is null only when stickyView is null, so an existing sticky view returns here;
            // otherwise control falls through to the hide below.
            if (fragment.stickyView?.post({
                        fragment.footer?.visibility = View.GONE
                    }) != null) {
                return 
            }
        }
        fragment.stickyView?.visibility = View.GONE
    }
}
