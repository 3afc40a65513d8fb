package com.zomato.android.zcommons.viewModels

/**
 * What a screen hands on to its view model.
 */
interface ViewModelInteraction {
    /**
     * True when the view model took the back press.
     */
    fun onBackPressed(): Boolean
}
