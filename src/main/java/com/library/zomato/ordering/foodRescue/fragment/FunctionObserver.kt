/*
 * Wraps a lambda as a LiveData Observer whose equals and hashCode come from the wrapped function,
 * so two wrappers around the same function compare equal.
 */
package com.library.zomato.ordering.foodRescue.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

	override fun onChanged(value: T) {
		function.invoke(value)
	}

	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter) {
			return function == other.functionDelegate
		}
		return false
	}

	override fun getFunctionDelegate(): Function<*> = function

	override fun hashCode(): Int = function.hashCode()
}
