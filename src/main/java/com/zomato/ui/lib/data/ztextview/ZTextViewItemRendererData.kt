/*
 * Wraps one text view's data as a row for a universal list; its spacing configuration is optional
 * and may be replaced later.
 */
package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZTextViewItemRendererData(
    val data: ZTextViewItemData,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
