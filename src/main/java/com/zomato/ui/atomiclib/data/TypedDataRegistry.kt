package com.zomato.ui.atomiclib.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The classes that typed JSON payloads are parsed into: an action's "data" by the action type, a
 * floating view's data by the view type and a snippet's data by the snippet type. Each feature registers its types where the app starts;
 * an unregistered type stays a plain map.
 */
object TypedDataRegistry {

    private val actionDataTypes = ConcurrentHashMap<String, Class<*>>()
    private val floatingViewTypes = ConcurrentHashMap<String, Class<*>>()
    private val snippetDataTypes = ConcurrentHashMap<String, Class<*>>()

    @JvmStatic
    fun registerActionData(type: String, clazz: Class<*>) {
        actionDataTypes[type] = clazz
    }

    @JvmStatic
    fun registerFloatingView(type: String, clazz: Class<*>) {
        floatingViewTypes[type] = clazz
    }

    @JvmStatic
    fun registerSnippetData(type: String, clazz: Class<*>) {
        snippetDataTypes[type] = clazz
    }

    @JvmStatic
    fun snippetDataClass(type: String?): Class<*> = type?.let { snippetDataTypes[it] } ?: Any::class.java

    @JvmStatic
    fun actionDataClass(type: String?): Class<*> = type?.let { actionDataTypes[it] } ?: Any::class.java

    @JvmStatic
    fun floatingViewClass(type: String?): Class<*> = type?.let { floatingViewTypes[it] } ?: Any::class.java

    /**
     * The string under [key], or null when it is absent or not a string.
     */
    @JvmStatic
    fun typeOf(json: JsonObject, key: String): String? =
        json.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    @JvmStatic
    fun objectOf(json: JsonElement?): JsonObject? = json?.takeIf { it.isJsonObject }?.asJsonObject
}
