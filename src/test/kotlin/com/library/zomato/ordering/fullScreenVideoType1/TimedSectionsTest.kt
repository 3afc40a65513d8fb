/*
 * Runs page JSON through Gson into the video view model and checks what it derives from it.
 * Setting pageResourceLD triggers the derivation: the sorted start and end times, the list of
 * timed items emitted on timedItemsLD, and the sticky call-to-action on stickyCtaLiveData. The
 * second test feeds a loading resource and then a success with null data, and records exactly what
 * timedItemsLD emits for each.
 */
package com.library.zomato.ordering.fullScreenVideoType1

import com.google.gson.Gson
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimedSectionsTest {

    /**
     * One section with four items: an image-text card at 5 to 12, an order call-to-action at 20 to
     * 31, a title item starting at Int.MIN_VALUE and ending at 40, and a title and description at
     * 40 to 50 whose description has "**" markup.
     */
    private val page = """
        {"video_data": {"time_dependant_sections": [{"section_data": {"items": [
          {"type": "SIMILAR_RES_LIST", "meta": {"start_time": 5, "end_time": 12},
           "data": {"layout_config": {"snippet_type": "image_text_snippet_type_10"},
                    "snippet_data": {"items": [{"title": {"text": "Cafe"}, "subtitle": {"text": "2 km"}}]}}},
          {"type": "ORDER_ITEM_ACTION_ACTIVE", "meta": {"start_time": 20, "end_time": 31},
           "title": {"text": "Order now"}, "subtitle": {"text": "Ready in 20 min"}, "data": {"button": {"text": "Order"}}},
          {"type": "TITLE_DESCRIPTION_BUTTON", "meta": {"start_time": -2147483648, "end_time": 40},
           "title": {"text": "Skipped"}},
          {"type": "TITLE_DESCRIPTION_BUTTON", "meta": {"start_time": 40, "end_time": 50},
           "title": {"text": "Chef's pick"}, "description": {"text": "A **crisp** dosa"}}
        ]}}]}}
    """.trimIndent()

    @Test
    fun loadedPageGivesTimedSnippetsStickyCtaAndTimes() {
        val viewModel = FullScreenVideoPlayer0ViewModel()
        var items: List<*>? = null
        // observeForever subscribes without a lifecycle owner. The latest emission is kept if it
        // is a list, and null otherwise.
        viewModel.timedItemsLD.observeForever { items = it as? List<*> }
        val data = Gson().fromJson(page, FullScreenVideoPageData::class.java)
        viewModel.pageResourceLD.value = Resource.success(data)
        ShadowLooper.idleMainLooper()

        // 5 and 12, then 20 and 31, then 40 and 50. The Int.MIN_VALUE start appears nowhere, and
        // 40 appears only once although two items use it.
        assertEquals(listOf(5, 12, 20, 31, 40, 50), viewModel.timeStamps)
        val list = items!!
        val card = list[0] as ImageTextSnippetDataType10
        assertEquals("Cafe", card.title?.text)
        // The card's JSON gives only texts, so the colour "white" and tint "700" are set by the
        // view model.
        assertEquals("white", card.title?.color?.type)
        assertEquals("700", card.subtitle?.color?.tint)
        assertNotNull(card.spacingConfiguration)
        // Built from the ORDER_ITEM_ACTION_ACTIVE item: the title comes from the item itself, and
        // the button text from its data.button.
        val cta = viewModel.stickyCtaLiveData.value!!
        assertEquals("Order now", cta.title?.text.toString())
        assertEquals("Order", cta.button?.text)
        val texts = list.filterIsInstance<ZTextViewItemRendererData>()
        assertEquals(2, texts.size)
        // "A **crisp** dosa" becomes "A crisp dosa", with the bold markers removed from the text.
        assertEquals("A crisp dosa", texts[1].data.zTextData?.text.toString())
        // The raw description is cleared once parsed.
        val description = (data.videoData!!.timeDependantSectionArr!![0].sectionData!!.sectionItems!![3]
            as com.zomato.ui.lib.data.video.timeDependant.MediaSectionTitleDescriptionButtonModel).description
        assertNull(description?.text)
    }

    @Test
    fun loadingGivesAnEmptyListAndErrorNone() {
        val viewModel = FullScreenVideoPlayer0ViewModel()
        val seen = ArrayList<Any?>()
        viewModel.timedItemsLD.observeForever { seen.add(it) }
        // The loading resource is expected to emit an empty list, and success with null data to
        // emit null.
        viewModel.pageResourceLD.value = Resource.loading<Any>()
        viewModel.pageResourceLD.value = Resource.success(null)
        ShadowLooper.idleMainLooper()
        // The list must match exactly, so any extra emission fails the test.
        assertEquals(listOf<Any?>(emptyList<Any?>(), null), seen)
    }
}
