package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.widget.FrameLayout

/**
 * Base of the UI kit's snippet views.
 */
open class SnippetView(context: Context) : FrameLayout(context)
