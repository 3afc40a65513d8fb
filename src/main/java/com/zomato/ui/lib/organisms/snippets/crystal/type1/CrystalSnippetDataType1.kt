package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A crystal snippet of type 1: an image on the left with text.
 */
data class CrystalSnippetDataType1(val title: TextData? = null) : Serializable
