package com.zomato.cartkit.genericcartV2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.library.zomato.jumbo2.ActionRunnable
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3

/**
 * A generic cart page: its checkout button runs the page's checkout action, showing a loader while
 * an order is placed; other actions of the page run through the app.
 */
class GenericCartFragment : Fragment() {

    /**
     * The page's views: the cart button ([checkoutButton]), the custom checkout button a page may bring instead,
     * and the footer shown over the keyboard.
     */
    class Binding(
        val root: View,
        val genericCartButton: GenericCartButton,
        val customCartButton: ZButtonWithLoader,
        val keyboardFooterView: KeyboardFooterView,
    ) {
        val checkoutButton: GenericCartButton? get() = genericCartButton

        /** The cart list's container, padded so the footer never covers it. */
        var contentView: View? = null

        /** The footer's own views. */
        var footer: ViewBinding? = null

        /** The overlay (loader, error) over the cart. */
        var overlay: NitroOverlay? = null
    }

    /** What the overlay over the cart shows. */
    val overlayLD = MutableLiveData<NitroOverlayData?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayLD.observe(viewLifecycleOwner, DispatchingObserver(this, 11))
    }

    var binding: Binding? = null

    /** The cart list's adapter, once the page draws it. */
    var adapter: UniversalAdapter? = null

    /** Whether the keyboard is open over the page. */
    var isKeyboardOpen = false

    /** The footer's height last applied to the content's padding. */
    var footerHeight = 0

    /** The content's padding: on every side, at the bottom, and what the bottom adds for the footer. */
    var basePadding = 0
    var bottomPadding = 0
    var extraBottomPadding = 0

    /** Pads the content so that [noteView] under it never covers its last rows, once it is laid out. */
    fun padContentAbove(noteView: ZTextView) {
        noteView.post(SwitchActionRunnable(28, this, noteView))
    }

    /** Re-pads the content after the footer changed size. */
    fun onFooterChanged() {
        binding?.root?.post(ActionRunnable(this, 29))
    }

    /** Redraws the tips item of the cart list with [payload]. */
    fun updateTipsSnippet(payload: TipsSnippetViewRendererType3.UpdatePayload) {
        val adapter = adapter ?: return
        val index = adapter.items.indexOfFirst { it is TipsSnippetDataType3 }
        if (index >= 0) adapter.notifyItemChanged(index, payload)
    }

    fun getCartViewModel(): GenericCartViewModel = ViewModelProvider(this)[GenericCartViewModel::class.java]

    fun handleCartAction(action: ActionItemData) = ActionItemResolver.resolve(action, activity)

    fun handleCheckoutClickAction(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)
}
