/*
 * Vertical layout of title, subtitle and right-icon text views, stacked in that order. setData
 * shows the title and subtitle texts and wires a tap on the whole view. setRightIcon alone sets
 * the icon text and its tap. Rebinding data therefore keeps the previous icon until setRightIcon
 * runs again.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener

/**
 * Crystal v2 type 2 snippet: title and subtitle of a [CrystalSnippetDataType2]; its first button
 * reports to [interaction].
 */
class CrystalSnippetV2Type2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), RvViewHolderBase<CrystalSnippetDataType2> {

    interface CrystalSnippetV2Type2Interaction {
        fun onFirstButtonClicked(data: CrystalSnippetDataType2?)
        fun onLeftImageClicked(data: CrystalSnippetDataType2)

        fun onCrystalSnippetV2Type2RightIconClick(action: ActionItemData?)

        fun onCrystalSnippetV2Type2Clicked(action: ActionItemData?)
    }

    var interaction: CrystalSnippetV2Type2Interaction? = null

    val titleView = TextView(context)

    val subtitleView = TextView(context)
    val rightIconView = TextView(context)

    var currentData: CrystalSnippetDataType2? = null
        private set

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        addView(rightIconView)
    }

    override fun setData(data: CrystalSnippetDataType2?) {
        currentData = data
        // The tap listener is replaced on every bind, even when data is null.
        setOnClickListener(SnippetClickListener(this, 8))
        titleView.text = data?.title?.text
        // Null data or a null subtitle empties the text but keeps the view in the layout.
        subtitleView.text = data?.subtitle?.text
    }

    /** Shows [icon] on the right; a tap runs its action, or the snippet's when it has none. */
    fun setRightIcon(icon: IconData?) {
        rightIconView.text = icon?.code
        // A null icon clears both the text and the click listener, leaving an empty view that
        // cannot be tapped.
        rightIconView.setOnClickListener(icon?.let { ReviewFeedClickListener(11, this, it) })
    }
}
