package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.content.Context
import android.widget.LinearLayout

/**
 * A rail of info items.
 */
class InfoRailType8(context: Context) : LinearLayout(context)
