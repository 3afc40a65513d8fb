package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A restaurant page as the server sends it: its sections, each with a header and items.
 */
class NewRestaurant(val sections: List<Section>?) {
    class Section(val id: String?, val header: Header?, val sectionItems: List<SectionItem?>?)
    class Header(val title: TextData?)
    class SectionItem(val type: String?, val snippet: SnippetResponseData?)
}
