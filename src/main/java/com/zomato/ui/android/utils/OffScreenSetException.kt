package com.zomato.ui.android.utils

/**
 * Setting a pager's off-screen page limit failed.
 */
class OffScreenSetException(message: String) : Exception(message)
