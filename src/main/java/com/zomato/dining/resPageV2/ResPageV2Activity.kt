package com.zomato.dining.resPageV2

import android.content.Context
import android.content.Intent
import com.application.zomato.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity

/**
 * The restaurant's page V2, for the restaurant and query of its [ResPageV2InitModel].
 */
class ResPageV2Activity : ResMenuCartActivity() {

    /** The status bar in [colorData]'s colour, or the theme's primary background when null; its icons follow. */
    fun setStatusBarAppearance(colorData: ColorData?) {
        updateStatusBar(true, UiUtils.getColorFromData(this, colorData) ?: ThemeUtils.getColorFromAttr(R.attr.color_background_primary, this))
    }

    companion object {
        const val KEY_INIT_MODEL = "res_page_v2_init_model"

        @JvmStatic
        fun newIntent(context: Context, initModel: ResPageV2InitModel): Intent =
            Intent(context, ResPageV2Activity::class.java).apply {
                putExtra(KEY_INIT_MODEL, initModel)
                initModel.queryParams.forEach { (key, value) -> putExtra(key, value) }
            }
    }
}
