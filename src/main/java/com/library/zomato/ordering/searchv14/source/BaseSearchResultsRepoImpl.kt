package com.library.zomato.ordering.searchv14.source

import com.google.gson.JsonParser

/**
 * Base of the search results repositories.
 */
open class BaseSearchResultsRepoImpl {

    companion object {

        /**
         * The params of an encoded JSON object (e.g. {"a":"1"}), strings as text and other values as JSON;
         * empty when it does not parse.
         */
        @JvmStatic
        fun parseParams(encodedParams: String?): HashMap<String, Any?> {
            val params = HashMap<String, Any?>()
            val json = runCatching { JsonParser.parseString(encodedParams ?: "") }.getOrNull()
            if (json?.isJsonObject == true) {
                json.asJsonObject.entrySet().forEach { (key, value) ->
                    params[key] = if (value.isJsonPrimitive && value.asJsonPrimitive.isString) value.asString else value.toString()
                }
            }
            return params
        }
    }
}
