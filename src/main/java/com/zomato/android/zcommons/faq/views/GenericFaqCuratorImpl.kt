package com.zomato.android.zcommons.faq.views

/**
 * Curates a FAQ page's results into list items.
 */
class GenericFaqCuratorImpl
