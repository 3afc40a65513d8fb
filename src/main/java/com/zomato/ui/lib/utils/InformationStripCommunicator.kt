package com.zomato.ui.lib.utils

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A host that gives its pages a strip of information to show above their content, e.g. that the
 * store is closed; null when there is none.
 */
interface InformationStripCommunicator {
    fun getInformationStripData(): LiveData<TextData?>
}
