package com.daldelia.quickdelivery.ui.screens.gifting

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
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessageDataHandler

/** A gift's message page: the message typed goes to [viewModel], whose proceed button follows it. */
class GiftingFragment : Fragment() {

    val viewModel: GiftingViewModel by lazy { ViewModelProvider(this)[GiftingViewModel::class.java] }

    val messageDataHandler: MessageDataHandler = ViewCallbackAdapter(this, MESSAGE_VARIANT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val message = EditText(context).apply {
            setText(messageDataHandler.getMessageData()?.message)
            doAfterTextChanged { text ->
                val current = messageDataHandler.getMessageData()
                messageDataHandler.setMessageData(MessagaData(text?.toString(), current?.senderName))
            }
        }
        val proceed = Button(context).apply { text = context.getString(android.R.string.ok) }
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
        viewModel.proceedButtonEnabledLd.observe(viewLifecycleOwner) { proceedButton?.isEnabled = it }
    }

    override fun onDestroyView() {
        proceedButton = null
        super.onDestroyView()
    }

    companion object {
        private const val MESSAGE_VARIANT = 6
    }
}
