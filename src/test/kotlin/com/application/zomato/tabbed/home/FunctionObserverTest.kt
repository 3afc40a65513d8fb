/*
 * Checks that FunctionObserver wrappers compare by the function they wrap, so LiveData can remove
 * an observer through a fresh wrapper of the same function. Each test runs with the Arch executor
 * swapped for an inline one, and that executor is restored after each test.
 */
package com.application.zomato.tabbed.home

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.MutableLiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

class FunctionObserverTest {

    @Before
    fun mainThread() {
        // Runs every task inline and reports the test thread as main, so LiveData's main-thread
        // checks pass and value changes reach observers at once.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread(): Boolean = true
        })
    }

    @After
    fun reset() {
        // Passing null restores the default executor, so later tests do not inherit the inline
        // one.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun aNewWrapperOfTheSameFunctionRemovesTheRegisteredObserver() {
        val seen = mutableListOf<String>()
        val function: (String) -> Unit = { seen.add(it) }
        val liveData = MutableLiveData<String>()
        liveData.observeForever(FunctionObserver(function))
        liveData.value = "a"

        // LiveData finds the observer to remove by equality, so this removal only works if
        // wrappers of the same function compare equal.
        liveData.removeObserver(FunctionObserver(function))
        liveData.value = "b"

        assertEquals(listOf("a"), seen)
        assertFalse(liveData.hasObservers())
    }

    @Test
    fun wrappersOfOtherFunctionsStayRegistered() {
        val liveData = MutableLiveData<String>()
        liveData.observeForever(FunctionObserver<String> {})
        // A wrapper from a different package around a different lambda must not match the
        // registered observer.
        liveData.removeObserver(com.library.zomato.ordering.foodRescue.fragment.FunctionObserver<String> {})
        assertEquals(true, liveData.hasObservers())
    }
}
