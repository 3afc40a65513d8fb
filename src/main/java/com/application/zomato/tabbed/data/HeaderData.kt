package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Header of the side menu: a top and a bottom container, each with its own action, the avatar
 * [image], a background image [bgImage] sized by its aspect ratio, and a [bottomButton].
 */
data class HeaderData(
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null
)
