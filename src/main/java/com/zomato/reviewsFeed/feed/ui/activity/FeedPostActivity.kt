/*
 * Builds a post's screen in code, with no layout file: a text of comments, an input field and a
 * submit button, stacked vertically. A [FeedPostViewModel] scoped to the activity feeds the
 * screen. Each comments list replaces the text, one comment per line, with a null text shown
 * empty. Each failed comment is put back into the field, and a retry toast is shown.
 */
package com.zomato.reviewsFeed.feed.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * A feed post ([EXTRA_POST_ID]) with its comments and a field to add one; a comment not posted comes back to the field.
 */
class FeedPostActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_POST_ID = "post_id"
    }

    var commentInputField: TextInputLayout? = null
    var viewModel: FeedPostViewModel? = null
    var postId: String? = null
    var commentsView: TextView? = null
    var submitButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the intent carries no such extra.
        postId = intent.getStringExtra(EXTRA_POST_ID)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        commentsView = TextView(this).also { root.addView(it) }
        // The edit text is added to the layout so that editText is not null later, when a failed
        // comment is restored.
        commentInputField = TextInputLayout(this).also { field ->
            field.addView(TextInputEditText(field.context))
            root.addView(field)
        }
        submitButton = TextView(this).also {
            it.setText(R.string.submit)
            // The submit tap goes to a shared click listener given this activity; the constant
            // picks the comment-submit case.
            it.setOnClickListener(SnippetClickListener(this, SnippetClickListener.FEED_POST_COMMENT_SUBMIT))
            root.addView(it)
        }
        setContentView(root)
        // The view model outlives configuration changes, so after recreation the comments observer
        // redraws the last list it holds.
        viewModel = ViewModelProvider(this)[FeedPostViewModel::class.java].also { vm ->
            vm.comments.observe(this) { list -> commentsView?.text = list.joinToString("\n") { it.text.orEmpty() } }
            vm.failedComment.observe(this) { comment ->
                commentInputField?.editText?.setText(comment)
                // Shown each time the failure event arrives, after the text is back in the field,
                // so the user can send it again.
                Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
