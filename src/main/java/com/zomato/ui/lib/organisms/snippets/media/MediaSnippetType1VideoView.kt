package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/**
 * A media snippet's video: the time left on its seekbar and its mute button follow [videoVM]; a tap
 * shows or hides the controls.
 */
class MediaSnippetType1VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val seekbarTime: TextView = TextView(context)
    val muteButton: ImageView = ImageView(context).apply { setImageResource(android.R.drawable.ic_lock_silent_mode) }

    var videoVM: VideoAllControlsType1VM? = null
        set(value) {
            field?.mediaViewListener = null
            field = value
            value?.mediaViewListener = ViewCallbackAdapter(this, MEDIA_VARIANT)
            value?.refreshSeekbarTime()
        }

    init {
        addView(seekbarTime, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        addView(muteButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        setOnClickListener(SnippetClickListener(this, VIDEO_VIEW_CLICK))
    }

    companion object {
        private const val MEDIA_VARIANT = 9

        /** Past the dispatcher's numbered cases, so its last branch serves this view. */
        private const val VIDEO_VIEW_CLICK = 29
    }
}
