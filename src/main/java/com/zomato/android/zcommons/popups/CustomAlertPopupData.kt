package com.zomato.android.zcommons.popups

/**
 * A custom alert popup.
 */
class CustomAlertPopupData
