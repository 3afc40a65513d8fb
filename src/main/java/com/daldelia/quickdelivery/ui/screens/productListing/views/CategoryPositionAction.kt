package com.daldelia.quickdelivery.ui.screens.productListing.views

/** Marks the category at [position] as the selected one of [fragment]'s rail. */
class CategoryPositionAction(private val fragment: ProductListingCategoriesFragment, private val position: Int) : Runnable {
    override fun run() = fragment.onCategorySelected(position)
}
