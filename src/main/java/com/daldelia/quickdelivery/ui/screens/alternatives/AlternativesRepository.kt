package com.daldelia.quickdelivery.ui.screens.alternatives

/**
 * The products offered in place of one that is out of stock.
 */
class AlternativesRepository {

    var alternatives: List<String> = emptyList()
}
