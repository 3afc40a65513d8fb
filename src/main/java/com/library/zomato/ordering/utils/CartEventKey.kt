/*
 * Gives CartEvent a second name; both names refer to the same single object.
 */
package com.library.zomato.ordering.utils

typealias CartEventKey = CartEvent
