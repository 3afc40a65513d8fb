package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A text field row: what the user typed for [id], and the hint shown while it is empty. */
data class TextFieldData(val id: String?, val hint: String?, var text: String? = null) : UniversalRvData
