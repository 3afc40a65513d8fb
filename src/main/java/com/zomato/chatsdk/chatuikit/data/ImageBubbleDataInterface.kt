package com.zomato.chatsdk.chatuikit.data

/**
 * Data of a bubble that shows an image.
 */
interface ImageBubbleDataInterface
