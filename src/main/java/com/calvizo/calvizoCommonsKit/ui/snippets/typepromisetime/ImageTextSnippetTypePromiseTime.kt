/*
 * Shows a title, a subtitle, and a row holding a second subtitle with an icon drawn as text at its
 * end, all built in code. Binding holds the child views. ViewDesign names the view whose alpha
 * shows the press state, which is this snippet itself. A touch listener and a click listener go on
 * the whole snippet, and a separate click listener goes on the icon. setData keeps the
 * PromiseTimeData in currentData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.npsreview.view.MultiTouchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The delivery promise time: a title, a subtitle, and a second subtitle with an info icon at its
 * right whose tap goes to [interaction]. The card dims while pressed.
 */
class ImageTextSnippetTypePromiseTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class PromiseTimeData(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val subtitle2: TextData? = null,
        val subtitle2RightIcon: String? = null,
    ) : Serializable

    interface Interaction {
        fun onTypePromiseTimeSubtitle2RightIconClicked(data: PromiseTimeData?)
        fun onTypePromiseTimeClicked(data: PromiseTimeData?)
    }

    /**
     * The views the data is shown in.
     */
    inner class Binding {
        val titleText = TextView(context)
        val subtitleText = TextView(context)
        val subtitle2Text = TextView(context)
        val subtitle2RightIcon = TextView(context)
    }

    /**
     * The view that shows the press state.
     */
    inner class ViewDesign {
        val containerView: View get() = this@ImageTextSnippetTypePromiseTime
    }

    var interaction: Interaction? = null
    var currentData: PromiseTimeData? = null
        private set
    /**
     * These three getters are aliases: listener returns interaction, and the other two return
     * currentData, so all follow the latest set value.
     */
    val listener: Interaction? get() = interaction
    val snippetData: PromiseTimeData? get() = currentData
    val promiseTimeData: PromiseTimeData? get() = currentData

    val binding = Binding()
    val viewDesign = ViewDesign()

    init {
        orientation = VERTICAL
        addView(binding.titleText)
        addView(binding.subtitleText)
        addView(
            LinearLayout(context).apply {
                orientation = HORIZONTAL
                addView(binding.subtitle2Text)
                addView(binding.subtitle2RightIcon)
            },
        )
        binding.subtitle2RightIcon.setOnClickListener(ClickDispatchListener(this, 6))
        setOnTouchListener(MultiTouchListener(this, 1))
        setOnClickListener(MultiActionClickListener(this, 0))
    }

    fun setData(data: PromiseTimeData?) {
        currentData = data
        binding.titleText.text = data?.title?.text
        binding.subtitleText.text = data?.subtitle?.text
        binding.subtitle2Text.text = data?.subtitle2?.text
        binding.subtitle2RightIcon.text = data?.subtitle2RightIcon
        // A null icon string takes the icon out of the row.
        binding.subtitle2RightIcon.visibility = if (data?.subtitle2RightIcon == null) GONE else VISIBLE
    }

    /**
     * Ends the press state.
     */
    fun onUnPress() {
        viewDesign.containerView.alpha = 1f
    }
}
