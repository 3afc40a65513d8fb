package com.zomato.android.zcommons.utils

/**
 * The AppEventBus key of the events shared by the commons screens.
 */
object CommonsEventKey
