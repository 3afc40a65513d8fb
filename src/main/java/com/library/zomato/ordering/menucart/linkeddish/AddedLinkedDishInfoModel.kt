package com.library.zomato.ordering.menucart.linkeddish

/**
 * A dish added along with another it is linked to.
 */
class AddedLinkedDishInfoModel
