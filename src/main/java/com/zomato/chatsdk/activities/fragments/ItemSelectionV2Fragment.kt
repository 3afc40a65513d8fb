package com.zomato.chatsdk.activities.fragments

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.activities.helpers.RadioButton3SpacingFunction
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.repositories.ChatWindowRepository
import com.zomato.commons.network.Resource
import com.zomato.library.locations.address.v2.views.ClickActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Holder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Lists the items the conversation can be about (from the server) as radio buttons; the one picked goes
 * back to the chat window as [RESULT_ITEM]. A failed load shows the reason with a retry.
 */
class ItemSelectionV2Fragment : Fragment(), RadioButtonType3Holder.Listener {

    val adapter = UniversalAdapter(listOf(RadioButtonRenderer(this)))
    private val repository by lazy { ChatWindowRepository() }
    var noContentView: ChatSDKNoContentView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val spacing = RadioButton3SpacingFunction(adapter)
        return FrameLayout(context).apply {
            setBackgroundColor(Color.WHITE)
            isClickable = true
            addView(RecyclerView(context).apply {
                layoutManager = SpanLayoutConfigGridLayoutManager(context, provider = ItemPositionProvider(this@ItemSelectionV2Fragment))
                adapter = this@ItemSelectionV2Fragment.adapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val position = parent.getChildAdapterPosition(view)
                        outRect.set(0, 0, 0, if (position == RecyclerView.NO_POSITION) 0 else spacing(position))
                    }
                })
            })
            noContentView = ChatSDKNoContentView(context).apply {
                visibility = View.GONE
                listener = ItemSelectionRetryListener(this@ItemSelectionV2Fragment)
            }.also { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository.itemsLD.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> adapter.setData(resource.data.orEmpty().map { ZRadioButton3Data(ButtonData(text = it)) })
                Resource.Status.ERROR -> noContentView?.apply {
                    setData(resource.message, getString(R.string.chat_retry))
                    visibility = View.VISIBLE
                }
                else -> Unit
            }
        }
        loadItems()
    }

    override fun onDestroyView() {
        noContentView = null
        super.onDestroyView()
    }

    fun loadItems() {
        noContentView?.visibility = View.GONE
        repository.fetchItems(arguments?.getString(ChatMainWindowFragment.ARG_CONVERSATION_ID))
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data) {
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_ITEM to data.buttonData?.text))
        parentFragmentManager.popBackStack()
    }

    class RadioButtonRenderer(private val listener: RadioButtonType3Holder.Listener) :
        BaseViewRenderer<ZRadioButton3Data, RadioButtonType3Holder>(ZRadioButton3Data::class.java) {

        override fun createViewHolder(parent: ViewGroup) = RadioButtonType3Holder(RadioButton(parent.context), listener)

        override fun bindView(item: ZRadioButton3Data, holder: RadioButtonType3Holder) {
            (holder.itemView as RadioButton).text = item.buttonData?.text
            holder.itemView.setOnClickListener(ClickActionListener(12, holder, item))
        }
    }

    companion object {
        const val RESULT_KEY = "item_selection"
        const val RESULT_ITEM = "item"

        @JvmStatic
        fun newInstance(conversationId: String?) = ItemSelectionV2Fragment().apply {
            arguments = bundleOf(ChatMainWindowFragment.ARG_CONVERSATION_ID to conversationId)
        }
    }
}
