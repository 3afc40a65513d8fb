package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * An image-text snippet of type 29, with buttons at its bottom.
 */
class ImageTextSnippetDataType29(private val bottomContainer: BottomContainer? = null) : Serializable {

    class BottomContainer(val endButtonData: ButtonData? = null) : Serializable

    fun getBottomContainer(): BottomContainer? = bottomContainer
}
