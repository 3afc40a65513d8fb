package com.application.zomato.utils

import androidx.annotation.RawRes
import com.application.zomato.R

object LottieUtils {

    /**
     * The animation shown while the app switches language.
     */
    @JvmStatic
    @RawRes
    fun getLanguageChangeAnimation(): Int = R.raw.language_change
}
