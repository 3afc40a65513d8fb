package com.calvizo.calvizoCommonsKit.ui.interaction

/**
 * Handles the interactions of the quick-delivery snippets on one screen, named by [interactionSource].
 */
open class CalvizoSnippetInteractionProvider(val interactionSource: String)
