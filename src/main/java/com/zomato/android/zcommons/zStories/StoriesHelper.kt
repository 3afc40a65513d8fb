package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView

/** Keeps the stories shown in a page's list in step with what the user has seen. */
object StoriesHelper {

    /** A story row that knows its id and seen state. */
    interface StoryItem {
        val storyId: String?
        var storyStatus: ProgressiveImageView.Status
    }

    /**
     * Marks the stories with [storyId] (every story when [updateAll]) as [status] and redraws their rows.
     */
    fun updateStoryStatus(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, storyId: String?, updateAll: Boolean) {
        adapter ?: return
        adapter.items.forEachIndexed { index, item ->
            if (item is StoryItem && (updateAll || (storyId != null && item.storyId == storyId)) && item.storyStatus != status) {
                item.storyStatus = status
                adapter.notifyItemChanged(index)
            }
        }
    }
}
