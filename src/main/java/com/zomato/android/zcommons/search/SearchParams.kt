package com.zomato.android.zcommons.search

/**
 * Adds [params] to [target]; a key already there keeps its value.
 */
fun mergeSearchParams(target: HashMap<String, Any?>, params: Map<String, Any?>?) {
    params?.forEach { (key, value) -> if (!target.containsKey(key)) target[key] = value }
}
