/*
 * Shows an editable gift message and a proceed button. Each edit is stored through
 * messageDataHandler, keeping the sender name already held there. The button's enabled state
 * follows proceedButtonEnabledLd, and a tap calls viewModel.proceed. When the view model hands
 * back the finished gift, this fragment, as its InteractionProvider, returns the gift to the
 * calling screen and finishes the activity.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessageDataHandler
import com.google.android.exoplayer2.source.rtsp.k_2

/**
 * A gift's message page: the message typed goes to [viewModel], whose proceed button follows it; proceeding
 * answers the cart with the gift.
 */
class GiftingFragment : Fragment(), GiftingViewModel.InteractionProvider {

    /** The gift the page opens with (argument or intent extra [GIFTING_DATA_KEY]). */
    @Suppress("DEPRECATION")
    val giftingData: GiftingData?
        get() = (arguments?.getSerializable(GIFTING_DATA_KEY) ?: activity?.intent?.getSerializableExtra(GIFTING_DATA_KEY))
            /**
             * The arguments take precedence over the intent extra; a missing key, or a value of
             * another type, gives null.
             */
            as? GiftingData

    /**
     * Built on first access; the provider keeps one instance per fragment, so the initializer runs
     * only when none is stored yet.
     */
    val viewModel: GiftingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { k_2(this@GiftingFragment, 16).get() as GiftingViewModel }
        })[GiftingViewModel::class.java]
    }

    /**
     * Created from this fragment and MESSAGE_VARIANT when the fragment is constructed, before any
     * view exists.
     */
    val messageDataHandler: MessageDataHandler = ViewCallbackAdapter(this, MESSAGE_VARIANT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val message = EditText(context).apply {
            setText(messageDataHandler.getMessageData()?.message)
            // Each change replaces the stored message with the new text and the sender name read
            // just before it, so the name survives edits; for example, typing "Hi" over a stored
            // ("", "A") stores ("Hi", "A").
            doAfterTextChanged { text ->
                val current = messageDataHandler.getMessageData()
                messageDataHandler.setMessageData(MessagaData(text?.toString(), current?.senderName))
            }
        }
        val proceed = Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener { viewModel.proceed() }
        }
        // Kept so the observer in onViewCreated can toggle the button; onDestroyView clears it.
        proceedButton = proceed
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(proceed)
        }
    }

    private var proceedButton: Button? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The LiveData starts at false, so the button stays disabled until it emits true.
        // Observing with the view's lifecycle stops the updates once the view is gone.
        viewModel.proceedButtonEnabledLd.observe(viewLifecycleOwner) { proceedButton?.isEnabled = it }
    }

    override fun onGiftingDataReady(giftingData: GiftingData) {
        // With no activity attached, no result is set and nothing finishes.
        val host = activity ?: return
        // The cart's launcher receives 1020 with the gift stored under GIFTING_DATA_KEY.
        host.setResult(RESULT_GIFT_APPLIED, Intent().putExtra(GIFTING_DATA_KEY, giftingData))
        host.finish()
    }

    override fun onDestroyView() {
        proceedButton = null
        super.onDestroyView()
    }

    companion object {
        private const val MESSAGE_VARIANT = 6
        const val GIFTING_DATA_KEY = "gifting_data_key"
        const val RESULT_GIFT_APPLIED = 1020
    }
}
