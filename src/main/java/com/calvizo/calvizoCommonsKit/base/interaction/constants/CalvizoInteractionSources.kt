package com.calvizo.calvizoCommonsKit.base.interaction.constants

/**
 * The screens that snippet interactions come from, as sent with their tracking.
 */
object CalvizoInteractionSources {
    const val FEED = "feed"
    const val COMMON_WIDGETIZED = "common_widgetized"
    const val PROMOTIONS = "promotions"
    const val PRINT_LANDING = "print_landing"
    const val PRINT_PREVIEW = "print_preview"
    const val PDP = "pdp"
    const val ALTERNATIVES = "alternatives"
    const val GIFTING = "gifting"
    const val SEARCH = "search"
    const val WIDGETIZED_LAYOUT = "widgetized_layout"
}
