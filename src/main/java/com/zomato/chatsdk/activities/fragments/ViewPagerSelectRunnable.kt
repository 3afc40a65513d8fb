package com.zomato.chatsdk.activities.fragments

/** Moves the preview pager to the fragment's selected position without animation. */
class ViewPagerSelectRunnable (
    val fragment: ImagePreviewFragment): Runnable{

    override fun run() {
        // Reads selectedPosition when the runnable runs, not when it is created.
        fragment.viewPager.setCurrentItem(fragment.selectedPosition, false)
    }
}
