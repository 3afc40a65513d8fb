package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

/**
 * The intro that plays over a new scratch card; a tap skips it, and [listener] hears when it is
 * over.
 */
class ScratchCardIntroAnimView(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onIntroFinished()
    }

    var listener: Listener? = null

    var animator = AnimationDrawable()
        private set
    private val frameView = ImageView(context)

    init {
        addView(frameView)
        frameView.setImageDrawable(animator)
        setOnClickListener(SnippetClickListener(this, 21))
    }

    /** Plays [frames], each for [frameDurationMs], once. */
    fun startIntro(frames: List<Drawable>, frameDurationMs: Int) {
        animator.stop()
        animator = AnimationDrawable()
        frameView.setImageDrawable(animator)
        frames.forEach { animator.addFrame(it, frameDurationMs) }
        animator.isOneShot = true
        visibility = VISIBLE
        animator.start()
    }
}
