package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A blank gap of [height] px in a snippet list; null keeps the renderer's default.
 */
data class EmptySnippetData(
    val height: Int? = null,
) : UniversalRvData, IdProvider, Serializable {
    override var id: String? = null
}
