package com.zomato.ui.android.tour.models

/**
 * What a touch on a tour's spotlight goes on to: [BUTTON] passes it to the highlighted button.
 */
enum class NextTouch {
    BUTTON,
}
