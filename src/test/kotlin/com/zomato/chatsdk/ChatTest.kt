/*
 * Drives the chat screens against the stub server. chat opens a conversation by id and waits for
 * message bubbles. bubbles walks the fragment's view tree for bubble snippets, and texts reads
 * each bubble's text. Tests cover sending a message that quotes another, the image preview, and
 * the rating flow, both the direct submit and the route through FeedbackActivity, whose result
 * message is checked. After a rating, a conversation opened again within the same test must no
 * longer offer the rating view.
 */
package com.zomato.chatsdk

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.view.allViews
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.snippets.BaseBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * The conversation id travels in the "conversation_id" extra; the fragment returns once at
     * least one bubble shows, or after 100 rounds regardless.
     */
    private fun chat(conversationId: String): ChatMainWindowFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatSDKMainActivity::class.java)
            .putExtra("conversation_id", conversationId)
        val activity = Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup().get()
        // single() fails unless exactly one fragment is hosted.
        val fragment = activity.supportFragmentManager.fragments.single() as ChatMainWindowFragment
        idleUntil { fragment.bubbles().isNotEmpty() }
        return fragment
    }

    /**
     * Depth-first; a bubble's own children are not searched, and a fragment with no view yields an
     * empty list.
     */
    private fun ChatMainWindowFragment.bubbles(): List<BaseBubbleSnippet> {
        val bubbles = ArrayList<BaseBubbleSnippet>()
        fun walk(view: View) {
            if (view is BaseBubbleSnippet) bubbles.add(view) else if (view is android.view.ViewGroup) {
                (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
        }
        view?.let { walk(it) }
        return bubbles
    }

    /**
     * Each bubble's textView, in view-tree order.
     */
    private fun ChatMainWindowFragment.texts() = bubbles().map { it.textView.text.toString() }

    @Test
    fun aMessageIsSentAndShowsAsTheServerHasIt() {
        val fragment = chat("c101")
        assertEquals(listOf("Hi, I am Asha from support.", "How can I help you today?"), fragment.texts())

        // Clicking the second bubble makes it the reply target; its text appears in the input's
        // reply view.
        fragment.bubbles()[1].performClick()
        val input = fragment.chatInput!!
        assertEquals("How can I help you today?", input.replyView.text.toString())
        // Padded on both sides; the sent bubble is expected to show the trimmed text.
        input.inputTextField.setText("  My order is late  ")
        input.sendButton.performClick()
        // The field is cleared and the reply preview hidden at once on send, before any server
        // reply is processed.
        assertEquals("", input.inputTextField.text.toString())
        assertEquals(View.GONE, input.replyView.visibility)

        // Waits for the sent message to appear as a third bubble.
        idleUntil { fragment.bubbles().size == 3 }
        assertEquals("My order is late", fragment.texts()[2])
        assertTrue(server.requests.contains("POST chat/message"))
        // The last message in the view model is the sent one, by "user", and it refers to the
        // quoted message's id.
        val sent = fragment.chatViewModel!!.messages.value!!.last()
        assertEquals("user", sent.sender)
        assertEquals("m2", sent.replyTo)
    }

    @Test
    fun aTappedImageOpensThePreviewAtIt() {
        val fragment = chat("c102")
        // allViews covers every descendant; the last image bubble is taken.
        val image = fragment.requireView().allViews.filterIsInstance<ImageBubbleSnippet>().last()
        // The message's photo is fetched from the server.
        idleUntil { image.imageView.drawable != null }
        assertNotNull(image.imageView.drawable)
        image.imageView.performClick()
        ShadowLooper.idleMainLooper()
        // The preview is added to the same fragment manager that hosts the chat fragment.
        val preview = fragment.parentFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()
        // Two pages, opened at index 1, the page of the tapped image.
        assertEquals(2, preview.viewPager.adapter!!.count)
        assertEquals(1, preview.viewPager.currentItem)
    }

    @Test
    fun aRatingIsSubmittedAndTheServersThanksShow() {
        val fragment = chat("c101")
        val rateView = fragment.feedbackRateView!!
        assertEquals(View.VISIBLE, rateView.visibility)
        rateView.submitButton.performClick()
        // Submitting before a rating is chosen must send nothing to the server.
        assertTrue(server.requests.none { it == "POST chat/csat" })

        // The rate view's third child is the rating that submits directly, so this depends on
        // child order.
        rateView.getChildAt(2).performClick()
        rateView.submitButton.performClick()
        idleUntil { fragment.statusView!!.visibility == View.VISIBLE }
        // The thanks text comes back with the rating's name in it.
        assertEquals("Thanks! You rated this chat Great.", fragment.statusView!!.text.toString())
        assertEquals(View.GONE, rateView.visibility)

        // A fresh activity for the same conversation must already hide the rating view.
        val reopened = chat("c101")
        assertEquals(View.GONE, reopened.feedbackRateView!!.visibility)
    }

    @Test
    fun aRatingWithQuestionsAsksThemInTheFeedbackScreenFirstWhichItsCloseButtonLeaves() {
        val fragment = chat("c101")
        val rateView = fragment.feedbackRateView!!
        // The first child is the rating that asks questions first, so submitting it starts
        // FeedbackActivity instead of posting.
        rateView.getChildAt(0).performClick()
        rateView.submitButton.performClick()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(FeedbackActivity::class.java.name, started.intent.component!!.className)
        // Nothing is posted until the feedback form is answered.
        assertTrue(server.requests.none { it == "POST chat/csat" })

        // Built from the captured intent, since Robolectric does not launch it.
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, started.intent).setup().get()
        val form = feedback.findViewById<View>(android.R.id.content) as android.view.ViewGroup
        val fields = form.getChildAt(0) as LinearLayout
        // CheckBox is itself a Button, so it is excluded to find the last plain button, the form's
        // submit.
        val submit = (0 until fields.childCount).map { fields.getChildAt(it) }.last { it is Button && it !is CheckBox }
        submit.performClick()
        // With no answer checked, the form must show this error rather than finish.
        idleUntil { feedback.errorView!!.text.isNotEmpty() }
        assertEquals("Tell us what went wrong", feedback.errorView!!.text.toString())

        // Checking the second answer counts as one thing told, which the result message reports.
        feedback.answerViews[1].isChecked = true
        submit.performClick()
        idleUntil { feedback.isFinishing }
        val result = shadowOf(feedback).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).resultCode)
        // The thanks text is returned in the RESULT_MESSAGE extra for the chat to show.
        assertEquals("Thanks! You rated this chat Bad and told us 1 thing.", result.getStringExtra(FeedbackActivity.RESULT_MESSAGE))

        // A second instance from the same intent; the form's first child closes it synchronously.
        val again = Robolectric.buildActivity(FeedbackActivity::class.java, started.intent).setup().get()
        ((again.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as LinearLayout).getChildAt(0).performClick()
        assertTrue(again.isFinishing)
    }
}
