package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class MessageFeedbackFragment : Fragment() {

    fun handleFeedbackAction(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)
}
