package com.library.zomato.ordering.menucart.rv

/**
 * A menu section's subcategory rail.
 */
class MenuSubcategoryRailData
