package com.zomato.ui.atomiclib.utils.rv.data

/**
 * An item of a UniversalAdapter list; the adapter picks the renderer by the item's class.
 */
interface UniversalRvData
