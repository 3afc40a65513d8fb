package com.zomato.dining.resPageV2

import android.content.Context
import android.content.Intent
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity

/**
 * The restaurant's page V2, for the restaurant and query of its [ResPageV2InitModel].
 */
class ResPageV2Activity : ResMenuCartActivity() {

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
