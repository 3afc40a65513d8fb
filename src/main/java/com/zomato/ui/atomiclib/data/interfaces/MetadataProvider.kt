package com.zomato.ui.atomiclib.data.interfaces

/**
 * Carries page data of its own (e.g. the store a cart row belongs to) next to what it shows.
 */
interface MetadataProvider {
    fun getMetadata(): Any?
}
