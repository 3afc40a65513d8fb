/*
 * Builds its form in code from the intent's extras: a cancel button, the rating's name, one
 * checkbox per question, an error line and a submit button. Submitting sends the ticked questions'
 * text, with the conversation and rating ids, through the repository. The activity observes the
 * repository's csatLD, finishing with RESULT_OK on success and showing the error message on
 * failure. Callers start it through newIntent and match its answer on REQUEST_CODE.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.filters.bottomsheet.ActionClickListener
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.repositories.ChatWindowRepository
import com.zomato.commons.network.Resource

/**
 * Asks the questions of the rating picked for a conversation and submits the rating with the ones
 * ticked; the server's answer goes back to the chat window as [RESULT_MESSAGE].
 */
class FeedbackActivity : AppCompatActivity() {

    private val repository by lazy { ChatWindowRepository() }
    val answerViews = ArrayList<CheckBox>()
    var errorView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val feedback = intent.getSerializableExtra(EXTRA_FEEDBACK) as? Feedback
        // Without a rating extra the activity finishes at once and builds no view.
        val rating = intent.getSerializableExtra(EXTRA_RATING) as? FeedbackRatingViewData ?: return finish()
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageButton(context).apply {
                contentDescription = getString(android.R.string.cancel)
                setOnClickListener(ActionClickListener(this@FeedbackActivity, 18))
            })
            addView(TextView(context).apply { text = rating.ratingName })
            // A rating without questions gives no checkboxes, so submitting sends an empty answer
            // list.
            rating.questions.orEmpty().forEach { question ->
                addView(CheckBox(context).apply { text = question }.also { answerViews.add(it) })
            }
            errorView = TextView(context).also { addView(it) }
            addView(Button(context).apply {
                // Null when no feedback extra came, which leaves the button without text.
                text = feedback?.submitText
                setOnClickListener {
                    // The answers are the labels of the ticked checkboxes, in question order.
                    val answers = answerViews.filter { it.isChecked }.map { it.text.toString() }
                    // Each tap submits again; the button is not disabled while a request is
                    // pending.
                    repository.submitCSAT(SubmitCSAT(conversationId, null, rating.id, rating.feedbackRatingId, answers))
                }
            })
        })
        // Bound to the activity's lifecycle, so a result that arrives while the activity is
        // stopped is delivered once it starts again.
        repository.csatLD.observe(this) { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    setResult(RESULT_OK, Intent().putExtra(RESULT_MESSAGE, resource.data?.message))
                    finish()
                }
                // The form stays open on error, so the user can submit again.
                Resource.Status.ERROR -> errorView?.text = resource.message
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * The request code callers use when starting this activity for a result, so they can
         * recognise its answer.
         */
        const val REQUEST_CODE = 699
        const val RESULT_MESSAGE = "message"
        private const val EXTRA_FEEDBACK = "feedback"
        private const val EXTRA_RATING = "rating"
        private const val EXTRA_CONVERSATION_ID = "conversation_id"
        private const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun newIntent(context: Context, feedback: Feedback, rating: FeedbackRatingViewData, conversationId: String?, source: String?): Intent =
            Intent(context, FeedbackActivity::class.java)
                .putExtra(EXTRA_FEEDBACK, feedback)
                .putExtra(EXTRA_RATING, rating)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
                .putExtra(EXTRA_SOURCE, source)
    }
}
