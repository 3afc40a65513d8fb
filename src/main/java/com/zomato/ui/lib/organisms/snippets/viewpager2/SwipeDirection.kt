package com.zomato.ui.lib.organisms.snippets.viewpager2

/**
 * The directions a swipe can take.
 */
enum class SwipeDirection {
    LEFT,
    RIGHT,
    UP,
    DOWN;

    companion object
}
