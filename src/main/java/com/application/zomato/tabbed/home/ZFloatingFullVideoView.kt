package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet

/**
 * The picture-in-picture video opened to the full screen: the same card, never collapsed.
 */
class ZFloatingFullVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZFloatingVideoView(context, attrs, defStyleAttr)
