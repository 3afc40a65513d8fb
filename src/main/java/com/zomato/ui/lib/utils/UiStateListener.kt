/*
 * Declares one method that exposes a loading flag as observable LiveData.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.LiveData

interface UiStateListener {
    fun getLoadingState(): LiveData<Boolean>
}
