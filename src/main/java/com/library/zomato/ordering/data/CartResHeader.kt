package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.checkbox.RadioSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The restaurant header a cart page shows, with the buttons it offers; [showRightButtons] is false where the
 * right buttons are left out.
 */
data class CartResHeader(
    val title: TextData?,
    val subtitle: TextData?,
    val bottomButton: ButtonData?,
    val bottomButtonSuffixIcon: IconData?,
    val leftIcon: IconData?,
    val rightButtons: List<ButtonData>?,
    val bgColor: ColorData?,
    val bgImage: ImageData?,
    val ratingSnippets: List<SnippetResponseData>?,
    val showRightButtons: Boolean,
    val toggleButton: RadioSnippetData?,
    val rightIcons: List<IconData>?,
)
