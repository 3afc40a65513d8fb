package com.daldelia.quickdelivery.ui.screens.alternatives

import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheetViewModelHelper

/**
 * The alternatives sheet: the products offered; choosing one closes the sheet that shows them now.
 */
class AlternativesViewModel(
    val repository: AlternativesRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
    var helper: AlternativesBottomSheetViewModelHelper,
) : BaseRvDataHolderImpl() {

    override fun loadItems(): List<Any> = repository.alternatives

    fun onAlternativeChosen() {
        helper.dismiss()
    }
}
