package com.library.zomato.ordering.fullScreenVideoType1.domain

/**
 * The player controls of the full-screen video page; playerEventListener toggles play and pause.
 */
class FullScreenVideoControlsViewModel {
    var playerEventListener: (() -> Unit)? = null
}
