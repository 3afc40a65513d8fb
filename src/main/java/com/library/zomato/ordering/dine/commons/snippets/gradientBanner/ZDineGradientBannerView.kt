package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A dine-in banner with a title and a button; the button's action goes to [interaction].
 */
class ZDineGradientBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class ZDineGradientBannerData(
        val title: TextData? = null,
        val buttonData: ButtonData? = null,
    ) : Serializable

    fun interface Interaction {
        fun onButtonClicked(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    var bannerData: ZDineGradientBannerData? = null
        private set

    private val titleView = TextView(context)
    private val button = Button(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(button)
        button.setOnClickListener(MultiActionClickListener(this, 19))
    }

    fun setData(data: ZDineGradientBannerData?) {
        bannerData = data
        titleView.text = data?.title?.text
        button.text = data?.buttonData?.text
        button.visibility = if (data?.buttonData == null) GONE else VISIBLE
    }
}
