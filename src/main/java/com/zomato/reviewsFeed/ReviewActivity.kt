/*
 * Shows a restaurant's review feed under a collapsing header. onCreate builds the header, toolbar
 * and post list by hand, hands them to collapsingPage, and asks ReviewFeedViewModel to load the
 * feed for the intent's restaurant id. Each feed rebuilds the list with one text row and one like
 * snippet per post that has an id. A like tap sends the snippet's state to the view model, and
 * each post it returns is matched back to its snippet by id.
 */
package com.zomato.reviewsFeed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.CollapsingHeaderActivity
import com.zomato.library.locations.fragment.ClickDispatchListener
import com.zomato.reviewsFeed.feed.data.FeedResponse
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.interfaces.ClickListener

/**
 * A restaurant's reviews ([EXTRA_RES_ID]) as a feed: each post with its like button, a button
 * at the top that runs its action (writing a review), and a back arrow in the toolbar.
 */
class ReviewActivity : CollapsingHeaderActivity() {

    /** The header scrolls away under the toolbar, which shows the page's title once the header has collapsed. */
    class Binding(
        val headerContainer: FrameLayout,
        val toolbarContainer: FrameLayout,
        val toolbarTitle: TextView,
        val statusBarBackground: View,
        val animationView: ZLottieAnimationView
    )

    var binding: Binding? = null
        private set

    /**
     * The title is visible only in COLLAPSED. In the expanded and in-between states it is
     * INVISIBLE, which keeps its space in the toolbar.
     */
    override fun onAppBarStateChanged() {
        binding?.toolbarTitle?.visibility =
            if (appBarState == AppBarStateChangeListener.State.COLLAPSED) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        const val EXTRA_RES_ID = "res_id"

        /** The app bar listener's default branch serves this page. */
        private const val REVIEW_OFFSET_MODE = 10
    }

    lateinit var viewModel: ReviewFeedViewModel
    val headerButton: TextView by lazy { TextView(this) }
    val posts: LinearLayout by lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }
    /**
     * Maps each post id to its like snippet. It is rebuilt on every feed, and like results for ids
     * not in it are ignored.
     */
    private val likeSnippets = mutableMapOf<String, SocialActionSnippet>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val header = FrameLayout(this).apply { addView(headerButton) }
        val toolbarTitle = TextView(this).apply {
            text = title
            visibility = View.INVISIBLE
        }
        val animationView = ZLottieAnimationView(this)
        val toolbar = FrameLayout(this).apply {
            addView(TextView(this@ReviewActivity).apply {
                text = "←"
                setOnClickListener(ClickDispatchListener(this@ReviewActivity, 17))
            })
            addView(toolbarTitle)
            addView(animationView)
        }
        val statusBarBackground = View(this)
        binding = Binding(header, toolbar, toolbarTitle, statusBarBackground, animationView)
        setContentView(collapsingPage(header, toolbar, statusBarBackground, posts, REVIEW_OFFSET_MODE))
        viewModel = ViewModelProvider(this)[ReviewFeedViewModel::class.java]
        viewModel.feed.observe(this) { show(it) }
        viewModel.likedPost.observe(this) { post ->
            likeSnippets[post.id]?.let { snippet ->
                post.likes?.let { snippet.setLikeCount(it) }
                // A null likes leaves the shown count unchanged, while a null liked shows the post
                // as not liked.
                snippet.setLiked(post.liked == true, false)
            }
        }
        // The id may come as an Int or as a String extra. A non-zero Int wins, otherwise the
        // String is parsed, for example "123" gives 123. The result is 0 when both are missing or
        // unparsable.
        viewModel.load(intent.getIntExtra(EXTRA_RES_ID, 0).takeIf { it != 0 } ?: intent.getStringExtra(EXTRA_RES_ID)?.toIntOrNull() ?: 0)
    }

    private fun show(feed: FeedResponse) {
        val button = feed.headerButton
        headerButton.text = button?.text
        // With no header button the click listener is set to null, so no action from an earlier
        // feed stays attached.
        headerButton.setOnClickListener(button?.let { ReviewFeedClickListener(0, it, this) })
        posts.removeAllViews()
        likeSnippets.clear()
        feed.posts.orEmpty().forEach { post ->
            val postId = post.id ?: return@forEach
            posts.addView(TextView(this).apply { text = "${post.user} (${post.rating}★): ${post.text}" })
            val snippet = SocialActionSnippet(this)
            snippet.setLikeCount(post.likes ?: 0)
            snippet.setLiked(post.liked == true, false)
            snippet.setOnLikeClickListener(object : ClickListener {
                override fun onClick(view: View?) {
                    // Sends isLiked as read at tap time. The server's reply comes back through
                    // likedPost.
                    viewModel.like(postId, snippet.isLiked)
                }
            })
            likeSnippets[postId] = snippet
            posts.addView(snippet)
        }
    }
}
