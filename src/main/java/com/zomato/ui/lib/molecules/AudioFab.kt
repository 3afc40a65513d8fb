package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A floating button that plays audio, with a title beside it.
 */
class AudioFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    class Views(val titleView: TextView)

    var views: Views? = Views(ZTextView(context).also { addView(it) })

    /** Shows [titleLD]'s text as the title while [owner] lives. */
    fun bindTitle(owner: LifecycleOwner, titleLD: LiveData<String?>) = titleLD.observe(owner, ActionObserver(this, 24))
}
