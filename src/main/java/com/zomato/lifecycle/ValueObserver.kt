package com.zomato.lifecycle

import androidx.lifecycle.Observer

/**
 * An observer of LiveData of any type; each implementation casts the value it expects.
 */
interface ValueObserver : Observer<Any?>
