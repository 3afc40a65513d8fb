package com.library.zomato.ordering.data

/**
 * The stories a menu page shows.
 */
class MenuStoriesData
