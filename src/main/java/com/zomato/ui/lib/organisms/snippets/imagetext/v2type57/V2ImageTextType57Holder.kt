/*
 * Maps a list of text items onto a ViewPager, one ZTextView per page, and binds that carousel
 * inside a RecyclerView holder. The holder stores the bound data and hands a tap on the carousel
 * to an ImageTextClickListener built with the holder. Each bind builds a fresh pager adapter over
 * the new list. V2ImageTextType57ViewPager can move to a page only while its adapter has one at
 * that index.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener
import java.io.Serializable

data class V2ImageTextSnippetType57CarouselData(
    @SerializedName("items") val items: List<TextData>? = null,
) : Serializable {
    /**
     * This is declared in the class body, so it is left out of equals, hashCode, copy and
     * toString. Two carousels with the same items compare equal whatever this flag holds.
     */
    var shouldAutoScroll: Boolean = true
}

data class V2ImageTextSnippetDataType57(
    @SerializedName("carousel_data") val carouselData: V2ImageTextSnippetType57CarouselData? = null,
    @SerializedName("current_selected_page") val currentSelectedPage: Int? = null,
) : Serializable {
    /**
     * This is a body property and nullable, so it is outside the data class's equality. Callers
     * must treat null as distinct from true and false.
     */
    var enableScrolling: Boolean? = true
}

class V2ImageTextType57ViewPager(context: Context) : ViewPager(context) {
    /**
     * Scrolls to [page] when the carousel has it.
     */
    fun moveToPage(page: Int) {
        // A null adapter gives a count of 0, so the range is empty and nothing happens. With 3
        // pages, page 2 smooth-scrolls and page 3 or -1 is ignored.
        if (page in 0 until (adapter?.count ?: 0)) setCurrentItem(page, true)
    }
}

class V2ImageTextType57CarouselView(context: Context) : FrameLayout(context) {
    val viewPager = V2ImageTextType57ViewPager(context)

    init {
        // The pager takes the full width and wraps its height.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}

/**
 * A carousel of titles, one page each.
 */
class V2ImageTextType57CarouselLayout(context: Context) : FrameLayout(context) {
    val carouselView = V2ImageTextType57CarouselView(context)

    init {
        addView(carouselView)
    }

    fun setItems(items: List<TextData>) {
        // A new adapter is made on every call, and it captures the list it was given. Changing the
        // list later does not refresh pages unless setItems is called again.
        carouselView.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = items.size

            // instantiateItem returns the page view itself as the key, so identity is the right
            // test here.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                ZTextView(container.context).also {
                    // The page reads items[position]. The pager only asks for positions below
                    // getCount, which is the same list's size.
                    UiUtils.setTextData(it, items[position])
                    container.addView(it)
                }

            // The key is the view returned by instantiateItem, so the cast holds and the page is
            // detached from the pager.
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
    }
}

/**
 * Holds a v2 type 57 carousel; a tap stops its scrolling and moves it back a page from the
 * selected one.
 */
class V2ImageTextType57Holder(val carouselLayout: V2ImageTextType57CarouselLayout) : RecyclerView.ViewHolder(carouselLayout) {

    /**
     * Only bind writes this. It is set before the click listener is attached, so a tap after bind
     * sees the current data.
     */
    var data: V2ImageTextSnippetDataType57? = null
        private set

    fun bind(data: V2ImageTextSnippetDataType57?) {
        this.data = data
        // Null data or null items become an empty list, which gives a pager with zero pages.
        carouselLayout.setItems(data?.carouselData?.items.orEmpty())
        // A new listener replaces the previous one on each bind. It is handed this holder, not the
        // data.
        carouselLayout.setOnClickListener(ImageTextClickListener(this, 14))
    }
}
