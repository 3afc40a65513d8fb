/*
 * Handles a submitted feedback rating from the chat main window. When the rating carries follow-up
 * questions, it opens the feedback screen for a result. Otherwise it tracks the click and submits
 * the CSAT rating straight away through the view model's repository. Nothing happens once the
 * fragment has no context.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView

class RatingSubmitListener(
    val fragment: ChatMainWindowFragment,
    val feedback: Feedback) : FeedbackRateView.Listener {

    override fun onRatingSubmit(data: FeedbackRatingViewData) {
        fragment.context?.let { context ->
            if (!data.questions.isNullOrEmpty()) {
                // Request code 699 is what the result callback will carry for this launch; the
                // conversation id is passed even when it is null.
                fragment.startActivityForResult(FeedbackActivity.newIntent(context, feedback, data, fragment.chatViewModel?.initData?.conversationId, null), 699)
            } else {
                // var1 carries the rating name and var3 the URL of the selected rating option.
                ChatTracker.trackEvent(
                    "CLICKED_RATING_SUBMIT", listOf(
                        Pair(
                            "var1", data.ratingName
                        ), Pair("var3", data.selectedData.url)
                    )
                )
                // Skipped silently when the view model is null; only the conversation id, data id
                // and feedback rating id are sent, with the other fields null.
                fragment.chatViewModel?.let { viewModel ->
                    viewModel.repository.submitCSAT(SubmitCSAT(
                        viewModel.initData?.conversationId,
                        null,
                        data.id,
                        data.feedbackRatingId,
                        null))
                }
            }
        }
    }
}
