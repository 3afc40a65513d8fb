package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer

import java.io.Serializable

/**
 * An action of the kit's snippets and popups: its [type] names it and [actionData] carries what it needs.
 */
class CalvizoGenericActionData(val type: String?, val actionData: Any?) : Serializable
