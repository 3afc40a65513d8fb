package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TextInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    interface TextInputListener {
        fun onTextInputResult(text: String?)
    }

    var textInputListener: TextInputListener? = null
}
