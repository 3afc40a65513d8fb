package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The feedback options of a message, laid over the conversation just below the message (at [InitModel.y]).
 */
class MessageFeedbackFragment : Fragment() {

    /** Where the message is on screen and the reactions shown under it. */
    data class InitModel(val y: Float? = null, val reaction: List<String>? = null) : Serializable

    val initModel: InitModel?
        get() = arguments?.getSerializable(ARG_INIT_MODEL) as? InitModel

    var rootContainer: FrameLayout? = null
    var feedbackContainer: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val feedback = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.INVISIBLE
        }
        feedbackContainer = feedback
        return FrameLayout(inflater.context).apply {
            addView(feedback, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            rootContainer = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(DeferredRunnable(this, 1))
    }

    override fun onDestroyView() {
        rootContainer = null
        feedbackContainer = null
        super.onDestroyView()
    }

    fun handleFeedbackAction(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)

    companion object {
        private const val ARG_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: InitModel) = MessageFeedbackFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
        }
    }
}
