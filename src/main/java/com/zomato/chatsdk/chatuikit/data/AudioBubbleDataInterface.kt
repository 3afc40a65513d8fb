package com.zomato.chatsdk.chatuikit.data

/**
 * Data of a bubble that plays audio.
 */
interface AudioBubbleDataInterface
