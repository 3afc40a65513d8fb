package com.library.zomato.ordering.menucart.gold.data

/**
 * The popup shown when Gold is unlocked.
 */
class GoldUnlockPopupData
