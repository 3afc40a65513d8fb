package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A floating button that plays audio, with a title beside it.
 */
class AudioFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    class Views(val titleView: TextView)

    var views: Views? = Views(ZTextView(context).also { addView(it) })

    /** The button's parts: its container (the fab itself), the play/pause icon and the title. */
    class Binding(val container: LinearLayout?, val iconView: TextView?, val titleView: TextView?)

    val binding: Binding? = Binding(this, ZTextView(context).also { addView(it, 0) }, views?.titleView)

    /** Told of taps on the button, with its state then. */
    interface Interaction {
        fun onAudioFabClicked(state: Int)
    }

    var interaction: Interaction? = null

    /** The playback state shown: 1 playing, -1 or 99 without a title, any other paused. */
    var state = 0
    var iconTextSize = 16f
    var titleTextSize = 13f

    /** Shows [stateLD]'s state while [owner] lives. */
    fun bindState(owner: LifecycleOwner, stateLD: LiveData<Int?>) = stateLD.observe(owner, DispatchingObserver(this, 25))

    /** Shows [titleLD]'s text as the title while [owner] lives. */
    fun bindTitle(owner: LifecycleOwner, titleLD: LiveData<String?>) = titleLD.observe(owner, ActionObserver(this, 24))
}
