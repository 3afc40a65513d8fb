package com.zomato.chatsdk.chatuikit.init

import androidx.annotation.DimenRes
import com.zomato.commons.helpers.ResourceUtils

/**
 * The chat UI kit's access to the app's resources.
 */
object ChatUIKit {

    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes id: Int): Int = ResourceUtils.getDimensionPixelOffset(id)
}
