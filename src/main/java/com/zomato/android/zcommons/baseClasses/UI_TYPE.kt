package com.zomato.android.zcommons.baseClasses

/**
 * The kind of screen a logged UI event comes from.
 */
enum class UI_TYPE {
    APPLICATION,
}
