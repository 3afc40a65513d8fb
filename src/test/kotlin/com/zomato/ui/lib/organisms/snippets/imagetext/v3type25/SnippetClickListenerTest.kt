/*
 * Checks the filter dropdown of an image-text snippet given three radio options. The first
 * option's title shows before any choice. Tapping the dropdown opens a popup window whose scroll
 * view holds a vertical list with separators only between options. Tapping an option closes the
 * popup, reports that option once to the interaction and shows its title in the dropdown.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem
import com.zomato.ui.lib.snippets.GenericSeparatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    @Test
    fun aFilterDropdownListsItsOptionsWithSeparatorsBetweenAndShowsTheOneChosen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val snippet = ZV3ImageTextSnippetType25(activity)
        // The snippet is put on screen inside a FrameLayout so the popup has a view in a window to
        // anchor to.
        activity.setContentView(FrameLayout(activity).apply { addView(snippet) })
        // Option ids are the lowercased titles: "relevance", "rating" and "distance".
        val options = listOf("Relevance", "Rating", "Distance").map { RadioItem(id = it.lowercase(), title = TextData(it)) }
        snippet.setData(ZV3ImageTextSnippetDataType25(interactiveSnippetData = InteractiveSnippetData(RadioDropdownObject(options))))
        val chosen = mutableListOf<RadioItem>()
        // The interaction is set after `setData`, and the title check below shows the first option
        // selected without any callback.
        snippet.interaction = object : ZV3ImageTextSnippetType25.Interaction {
            override fun onV3ImageTextSnippetType25OptionSelected(data: ZV3ImageTextSnippetDataType25?, option: RadioItem) {
                chosen += option
            }
        }
        assertEquals("Relevance", snippet.dropdownView.text.toString())

        snippet.dropdownView.performClick()
        ShadowLooper.idleMainLooper()
        // The popup is taken from the application's shadow as the most recently shown popup
        // window.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val rows = ((popup.contentView as NestedScrollView).getChildAt(0) as LinearLayout)
        val children = (0 until rows.childCount).map { rows.getChildAt(it) }
        // Three options plus two separators make 5 children; the pattern puts no separator before
        // the first option or after the last.
        assertEquals(5, children.size)
        assertEquals(listOf(false, true, false, true, false), children.map { it is GenericSeparatorView })

        // Index 2 is the second option ("Rating"): options sit at 0, 2 and 4, separators at 1 and
        // 3.
        children[2].performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(popup.isShowing)
        assertEquals(listOf("rating"), chosen.map { it.id })
        assertEquals("Rating", snippet.dropdownView.text.toString())
    }
}
