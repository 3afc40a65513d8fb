/*
 * Inflates layouts through DataBindingUtil and checks that each gives its generated binding class
 * with child views bound. It also checks that DataBinderMapperImpl refuses a view whose tag names
 * another layout, with the exact message.
 */
package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.application.zomato.DataBinderMapperImpl
import com.application.zomato.R
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBindingImpl
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderTopBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    /**
     * The inflater is taken from the Robolectric application context, so no activity is needed.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun inflatingALayoutOfEachModuleGivesItsBindingWithItsViews() {
        val header = DataBindingUtil.inflate<LayoutLbUserHeaderBindingImpl>(inflater, R.layout.layout_lb_user_header, null, false)
        assertNotNull(header.ivUserTag)
        // The included top section is bound as its own binding class, not as a plain view.
        assertTrue(header.llTopContainer is LayoutLbUserHeaderTopBindingImpl)
        assertNotNull(header.llTopContainer.clUserTopContainer)

        val row = DataBindingUtil.inflate<LayoutImageSelectionBindingImpl>(inflater, R.layout.layout_image_selection, null, false)
        // The cover photo must sit directly under the binding's root view.
        assertEquals(row.root, row.ivCoverPhoto.parent)
        assertNotNull(row.ivSelected)
    }

    @Test
    fun theMapperRejectsAViewWhoseTagIsNotItsLayouts() {
        // The tag names a different layout than the one requested below.
        val view = View(RuntimeEnvironment.getApplication()).apply { tag = "layout/shimmer_orp_0" }
        try {
            // fail throws an AssertionError, which the IllegalArgumentException catch does not
            // take, so accepting the view fails the test.
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.layout_image_selection)
            fail("a mismatched tag was accepted")
        } catch (e: IllegalArgumentException) {
            assertEquals("The tag for layout_image_selection is invalid. Received: layout/shimmer_orp_0", e.message)
        }
    }
}
