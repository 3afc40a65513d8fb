package com.zomato.android.zcommons.baseClasses

/**
 * An activity showing page fragments; gives the page currently shown.
 */
interface ChildFragmentHost {
    fun getCurrentChildFragment(): ChildFragmentCommunicator?
}
