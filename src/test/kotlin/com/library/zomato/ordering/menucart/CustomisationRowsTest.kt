/*
 * Builds customisation rows with no server. The view model is observed forever, its loading flag
 * is set to true, and then a menu item is posted. After the main looper drains, the helper returns
 * the view model and the last list of rows it emitted. The tests check the rows: the category row
 * comes first, the list always ends in a spacer footer, and an extra, taller footer is added only
 * when the item has a bottom snackbar.
 */
package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDetailRowData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CustomisationRowsTest {

    private fun rowsFor(item: ZMenuItem): Pair<MenuCartViewModel, List<*>> {
        val viewModel = MenuCartViewModel()
        var rows: List<*>? = null
        // observeForever needs no lifecycle owner. rows keeps only the latest emission, and rows!!
        // throws if nothing was emitted.
        viewModel.customisationRowsLD.observeForever { rows = it as List<*> }
        // Loading is set to true before the item is posted, so the later check that it is false
        // shows that handling the item cleared it.
        viewModel.loadingLD.value = true
        viewModel.customisationItemLD.value = item
        ShadowLooper.idleMainLooper()
        return viewModel to rows!!
    }

    @Test
    fun dishRowsEndWithSpacerAndRoomForTheSnackbar() {
        val item = ZMenuItem(id = "7", name = "Dosa", category = "Mains",
            customisationConfig = ZMenuItem.CustomisationConfig(bottomButtonSnackbar = TextData("Add 1 more")))
        val (viewModel, rows) = rowsFor(item)
        assertEquals(item, viewModel.initModel.menuItem)
        assertFalse(viewModel.loadingLD.value!!)
        assertEquals("Mains", (rows[0] as MenuItemDetailRowData).text)
        val footers = rows.takeLast(2).map { it as FooterData }
        assertEquals("indigo", footers[0].bgColorData?.type)
        // The last footer must be taller than the spacer before it, which is the room left for the
        // snackbar.
        assertTrue(footers[1].height > footers[0].height)
    }

    @Test
    fun withoutSnackbarOnlyTheSpacerIsAdded() {
        val (_, rows) = rowsFor(ZMenuItem(id = "8", name = "Idli"))
        assertEquals(1, rows.count { it is FooterData })
        assertTrue(rows.last() is FooterData)
    }
}
