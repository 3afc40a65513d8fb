/*
 * Runs the review feed and post screens against a stub server, with the active network marked as
 * having internet. The like tests set or clear the stored uid, then tap the like icon on the first
 * post's social snippet. A logged-in user's like shows up immediately and persists on reload,
 * while a logged-out user is sent to login with nothing changed. The comment tests check that
 * blank text is held back, that accepted comments are cleared from the field and listed, and that
 * a rejected comment returns to the field with an error toast.
 */
package com.zomato.reviewsFeed

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.reviewsFeed.feed.ui.activity.FeedPostActivity
import com.zomato.ui.android.snippets.SocialActionSnippet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReviewFeedTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
        // The active network gets the INTERNET capability so that a connectivity check on the
        // shadowed manager reports a connection.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Polls up to 100 times, draining the main looper, checking the condition and sleeping 50 ms.
     * It returns quietly if the condition never holds.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Builds the feed for a restaurant id and returns once at least one post view has been added.
     */
    private fun feed(resId: Int): ReviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java).putExtra(ReviewActivity.EXTRA_RES_ID, resId)
        val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get()
        idleUntil { activity.posts.childCount > 0 }
        return activity
    }

    /**
     * The snippet checked is the child at index 1 of the posts container.
     */
    private fun ReviewActivity.firstLike(): SocialActionSnippet = posts.getChildAt(1) as SocialActionSnippet

    @Test
    fun aPostIsLikedAndTheServerKeepsTheLike() {
        // Storing uid 7 marks the user as logged in for the like to go through.
        BasePreferencesManager.putInt(7, "uid")
        val activity = feed(18)
        assertEquals("Write a review", activity.headerButton.text.toString())
        val like = activity.firstLike()
        assertEquals(12, like.likeCount)

        like.likeIcon.performClick()
        // The like shows at once, with the count moving from 12 to 13 before the server replies.
        assertTrue(like.isLiked)
        assertEquals(13, like.likeCount)
        // Waiting for likedPost makes sure the server has handled the like before a fresh feed is
        // built.
        idleUntil { activity.viewModel.likedPost.value != null }

        // A new feed activity reads from the server, so a liked state and "13" there show the like
        // was kept.
        val again = feed(18).firstLike()
        idleUntil { again.isLiked }
        assertTrue(again.isLiked)
        assertEquals("13", again.likeCountView.text.toString())
    }

    @Test
    fun aLoggedOutUserIsSentToLoginAndThePostStaysUnliked() {
        // Without a uid the tap must change neither the liked state nor the count and must start
        // the login activity.
        BasePreferencesManager.remove("uid")
        val activity = feed(18)
        val like = activity.firstLike()

        like.likeIcon.performClick()

        assertFalse(like.isLiked)
        assertEquals(12, like.likeCount)
        assertEquals(ZomatoActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theToolbarsBackArrowClosesTheFeed() {
        val activity = feed(18)
        (activity.binding!!.toolbarContainer.getChildAt(0) as TextView).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCommentIsPostedOnceAndABlankOneIsNotSent() {
        BasePreferencesManager.putInt(7, "uid")
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedPostActivity::class.java).putExtra(FeedPostActivity.EXTRA_POST_ID, "r1802")
        val activity = Robolectric.buildActivity(FeedPostActivity::class.java, intent).setup().get()
        val field = activity.commentInputField!!.editText!!

        // Whitespace-only text is not submitted, and the field keeps it.
        field.setText("   ")
        activity.submitButton!!.performClick()
        assertEquals("   ", field.text.toString())

        field.setText("Loved the kebabs too")
        activity.submitButton!!.performClick()
        // The field is cleared right on submit, before the server replies; the comment appears in
        // commentsView afterwards.
        assertEquals("", field.text.toString())
        idleUntil { activity.commentsView!!.text.isNotEmpty() }
        assertEquals("Loved the kebabs too", activity.commentsView!!.text.toString())

        field.setText("And the biryani")
        activity.submitButton!!.performClick()
        // A second comment is appended on a new line, so the wait looks for the newline.
        idleUntil { activity.commentsView!!.text.contains("\n") }
        assertEquals("Loved the kebabs too\nAnd the biryani", activity.commentsView!!.text.toString())
    }

    @Test
    fun aCommentTheServerDoesNotTakeComesBackToTheFieldWithAnError() {
        BasePreferencesManager.putInt(7, "uid")
        val app = RuntimeEnvironment.getApplication()
        // Post r0 is one whose comment the server does not accept.
        val intent = Intent(app, FeedPostActivity::class.java).putExtra(FeedPostActivity.EXTRA_POST_ID, "r0")
        val activity = Robolectric.buildActivity(FeedPostActivity::class.java, intent).setup().get()
        val field = activity.commentInputField!!.editText!!

        field.setText("Loved the kebabs too")
        activity.submitButton!!.performClick()
        // The text is put back into the field after the failure, and the error string is shown as
        // a toast.
        idleUntil { field.text.isNotEmpty() }
        assertEquals("Loved the kebabs too", field.text.toString())
        assertEquals(app.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast())
    }
}
