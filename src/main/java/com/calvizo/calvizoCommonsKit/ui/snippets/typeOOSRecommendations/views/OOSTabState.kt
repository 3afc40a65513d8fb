/*
 * The two looks an OOSTabView can take: selected or unselected.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

enum class OOSTabState {
    SELECTED,
    UNSELECTED,
}
