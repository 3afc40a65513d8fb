package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.MetadataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V2ImageTextSnippetDataType79(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val clickAction: ActionItemData? = null,
    private val identificationData: IdentificationData? = null,
    private val metadata: Any? = null,
) : BaseTrackingData(), UniversalRvData, BaseSnippetData, MetadataProvider {
    override fun getIdentificationData(): IdentificationData? = identificationData

    override fun getMetadata(): Any? = metadata
}

/**
 * A title with a subtitle under it; a tap goes to [interaction] with the snippet's data.
 */
class ZV2ImageTextSnippetType79(context: Context, private val interaction: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onV2ImageTextSnippetType79Clicked(view: View, data: V2ImageTextSnippetDataType79)
    }

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(title)
        addView(subtitle)
    }

    fun setData(data: V2ImageTextSnippetDataType79) {
        UiUtils.setTextData(title, ZTextData.create(34, data.title))
        UiUtils.setTextData(subtitle, ZTextData.create(22, data.subtitle))
        setOnClickListener(if (data.clickAction != null) OnClickListener { interaction?.onV2ImageTextSnippetType79Clicked(it, data) } else null)
        isClickable = data.clickAction != null
    }
}
