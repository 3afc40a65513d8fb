package com.zomato.ui.android.overlay

import android.content.Context
import android.util.AttributeSet
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The overlay that layouts and screens place over their content, showing [NitroOverlayData].
 */
class NitroOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNitroOverlay<NitroOverlayData>(context, attrs, defStyleAttr)
