package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A list row that draws [zButtonItemData] as a button.
 */
class ZButtonItemRendererData(val zButtonItemData: ZButtonItemData?) : UniversalRvData
