/*
 * Gives the tips package's LiveDataObserver another name for this package.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.crystal.tips.LiveDataObserver

typealias LiveDataObserverWrapper = LiveDataObserver
