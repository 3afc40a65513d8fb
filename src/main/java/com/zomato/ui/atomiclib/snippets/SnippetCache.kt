package com.zomato.ui.atomiclib.snippets

import java.util.concurrent.ConcurrentHashMap

/**
 * Snippet data kept across screens, by key; cleared when the home screen goes away.
 */
object SnippetCache {
    private val cache = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun put(key: String, value: Any) {
        cache[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = cache[key]

    @JvmStatic
    fun clear() {
        cache.clear()
    }
}
