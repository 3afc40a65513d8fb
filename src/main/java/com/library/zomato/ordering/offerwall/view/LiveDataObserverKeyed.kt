/*
 * Gives the crystal tips LiveData observer a second name for the offer wall's views.
 */
package com.library.zomato.ordering.offerwall.view

import com.library.zomato.ordering.crystal.tips.LiveDataObserver

typealias LiveDataObserverKeyed = LiveDataObserver
