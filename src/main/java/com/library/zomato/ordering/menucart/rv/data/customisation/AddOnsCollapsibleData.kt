package com.library.zomato.ordering.menucart.rv.data.customisation

/**
 * A dish's add-ons section that opens and closes.
 */
class AddOnsCollapsibleData
