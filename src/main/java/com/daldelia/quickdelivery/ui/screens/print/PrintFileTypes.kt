package com.daldelia.quickdelivery.ui.screens.print

/**
 * The kinds of file that can be printed, by extension.
 */
object PrintFileTypes {

    @JvmField
    val SUPPORTED_EXTENSIONS: Set<String?> = setOf("pdf", "jpg", "jpeg", "png")
}
