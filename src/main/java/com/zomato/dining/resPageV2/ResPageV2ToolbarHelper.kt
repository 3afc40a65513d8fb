package com.zomato.dining.resPageV2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.utils.UiUtils

object ResPageV2ToolbarHelper {

    /**
     * The toolbar as the header expands or collapses: the title shows once collapsed (or always, per [config]),
     * and while expanded the icons sit on circles of the config's colour so they read over the header's image.
     */
    @JvmStatic
    fun updateToolbar(
        config: ResPageV2ViewModel.HeaderConfig?, isExpanded: Boolean, context: Context?,
        backButton: View?, titleContainer: View?, icons: List<View>
    ) {
        titleContainer?.visibility = if (!isExpanded || config?.showTitleOnExpanded == true) View.VISIBLE else View.INVISIBLE
        val circleColor = if (isExpanded) UiUtils.getColorFromData(context, config?.iconBgColor) else null
        (listOfNotNull(backButton) + icons).forEach { icon ->
            icon.background = circleColor?.let { GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(it) } }
        }
    }
}
