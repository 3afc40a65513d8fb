/*
 * Checks how DrawerViewModel turns one page value into its header and menu LiveData values, first
 * for a page with header and footer, then for an empty page. Derived values are read through a
 * helper that attaches an observer first, since they only update while observed.
 */
package com.application.zomato.user.drawer

import androidx.lifecycle.LiveData
import com.application.zomato.tabbed.data.FooterData2
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.data.TabbedPageData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerViewModelTest {

    /**
     * A derived LiveData only computes while active, so a no-op forever observer is added before
     * reading; each call adds one more that stays for the test.
     */
    private fun <T> LiveData<T>.now(): T? {
        observeForever {}
        return value
    }

    @Test
    fun headerAndMenuValuesFollowThePage() {
        val viewModel = DrawerViewModel()
        val items = listOf(
            SideBarItem(title = TextData("Dining out")),
            SideBarItem(IconData(code = "wallet", colorData = ColorData(type = "#FF0000")), TextData("Money"))
        )
        viewModel.pageLiveData.value = TabbedPageData(
            HeaderData(image = ImageData(url = "avatar"), bottomButton = ButtonData(buttonAlignment = ButtonAlignment.CENTER)),
            FooterData2(items)
        )
        assertEquals(0, viewModel.avatarLiveData.now())
        assertEquals(true, viewModel.visibilityLiveData.now())
        assertEquals("Dining out", viewModel.tagLiveData.now())
        // "#FF0000" becomes an opaque ARGB int, 0xFFFF0000, which needs toInt() as it exceeds
        // Int.MAX_VALUE.
        assertEquals(0xFFFF0000.toInt(), viewModel.promoLiveData.now())
        assertEquals("wallet", viewModel.profileLiveData.now())
        // The footer passes the sidebar items through as the same list.
        assertEquals(items, viewModel.footerLiveData.now())

        // An empty page must reset every value, not leave the previous page's ones.
        viewModel.pageLiveData.value = TabbedPageData()
        assertEquals(8, viewModel.avatarLiveData.now())
        assertEquals(false, viewModel.visibilityLiveData.now())
        // The tag falls back to an empty string, unlike promo and profile which fall back to null.
        assertEquals("", viewModel.tagLiveData.now())
        assertNull(viewModel.promoLiveData.now())
        assertNull(viewModel.profileLiveData.now())
    }
}
