package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Blank space at the end of a list. */
class FooterData : UniversalRvData
