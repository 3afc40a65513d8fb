package com.zomato.android.zcommons.tabbed.location

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.jumbo2.DispatchRunnable

/**
 * Shows the selected location: a title (the place) over a subtitle (the address). New texts are
 * kept and shown by the update posted to the view, see [onPostedUpdate].
 */
class LocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleView: TextView = TextView(context).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    val subtitleView: TextView = TextView(context).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    var title: CharSequence? = null
        private set
    var subtitle: CharSequence? = null
        private set
    private val updateRunnable = DispatchRunnable(this, 24)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    fun setLocation(title: CharSequence?, subtitle: CharSequence?) {
        this.title = title
        this.subtitle = subtitle
        removeCallbacks(updateRunnable)
        post(updateRunnable)
    }

    companion object {
        /**
         * Puts the kept texts on the views; a view without text is hidden.
         */
        @JvmStatic
        fun onPostedUpdate(snippet: LocationSnippet) {
            snippet.titleView.text = snippet.title
            snippet.titleView.visibility = if (snippet.title.isNullOrEmpty()) GONE else VISIBLE
            snippet.subtitleView.text = snippet.subtitle
            snippet.subtitleView.visibility = if (snippet.subtitle.isNullOrEmpty()) GONE else VISIBLE
        }
    }
}
