package com.library.zomato.ordering.searchv14.filterv14

/**
 * Told about the filters of a search.
 */
interface SearchFilterListener
