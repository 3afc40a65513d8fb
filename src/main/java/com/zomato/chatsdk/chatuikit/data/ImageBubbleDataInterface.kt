package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Data of a bubble that shows an image.
 */
interface ImageBubbleDataInterface {
    val image: ImageData?
}
