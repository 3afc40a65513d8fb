/*
 * Fills in a gift card purchase. GiftCardCustomisationViewModel owns one GiftCardCartRequestData.
 * onCreate writes the argument's card id into it, and the two text fields write amount and message
 * as the user types. A main button and an optional top button, both read from the arguments, send
 * their clicks to snippet click listeners given this fragment.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener
import java.io.Serializable

/** The gift card being bought: the card, its amount and message, and the video picked for it. */
data class GiftCardCartRequestData(
    var cardId: String? = null,
    var amount: Double? = null,
    var message: String? = null,
    var videoData: GiftCardVideoData? = null,
) : Serializable

/** A video message attached to a gift card. */
data class GiftCardVideoData(val url: String? = null) : Serializable

/** The customisation page's state: the cart request being filled in and the picked video. */
class GiftCardCustomisationViewModel : ViewModel() {
    /**
     * cartRequestData hands out this same instance each time, so writes through it change the
     * ViewModel's state.
     */
    private val request = GiftCardCartRequestData()
    var selectedVideo: GiftCardVideoData? = null

    fun cartRequestData(): GiftCardCartRequestData = request

    fun videoData(): GiftCardVideoData? = selectedVideo
}

/**
 * Customises a gift card (amount and message); its button opens the gift card cart through the host's
 * [callbacks].
 */
class GiftCardCustomisationFragment : Fragment() {

    interface Callbacks {
        fun addFragment(fragment: Fragment, tag: String)
    }

    var viewModel: GiftCardCustomisationViewModel? = null
    var callbacks: Callbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement Callbacks leaves callbacks null.
        callbacks = context as? Callbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[GiftCardCustomisationViewModel::class.java].also {
            // This runs on every onCreate; an absent argument stores null.
            it.cartRequestData().cardId = arguments?.getString(ARG_CARD_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val request = viewModel?.cartRequestData()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Each edit re-parses the whole text. For example, "250" gives 250.0, while "25a" or an
        // empty field sets amount to null instead of keeping the last number.
        root.addView(EditText(context).apply { doAfterTextChanged { request?.amount = it?.toString()?.toDoubleOrNull() } })
        root.addView(EditText(context).apply { doAfterTextChanged { request?.message = it?.toString() } })
        @Suppress("DEPRECATION")
        val buttonData = arguments?.getSerializable(ARG_BUTTON) as? ButtonData
        root.addView(Button(context).apply {
            text = buttonData?.text
            // The listener is set even without ARG_BUTTON, and then receives null ButtonData.
            setOnClickListener(SnippetClickListener(19, this@GiftCardCustomisationFragment, buttonData))
        })
        // The top button exists only when ARG_TOP_BUTTON holds ButtonData, and index 0 puts it
        // above the amount field. It uses the v3type34 SnippetClickListener, not the imported one.
        @Suppress("DEPRECATION")
        (arguments?.getSerializable(ARG_TOP_BUTTON) as? ButtonData)?.let { topButton ->
            root.addView(Button(context).apply {
                text = topButton.text
                setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(26, this@GiftCardCustomisationFragment, topButton))
            }, 0)
        }
        return root
    }

    /**
     * Dropping callbacks here keeps the fragment from holding its former activity.
     */
    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    companion object {
        const val ARG_CARD_ID = "card_id"
        const val ARG_BUTTON = "button"
        const val ARG_TOP_BUTTON = "top_button"
    }
}
