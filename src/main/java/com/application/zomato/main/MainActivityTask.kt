package com.application.zomato.main

/**
 * The start-up task of the main screen, run from its [MainActivityHelper]'s queue: tracks the app
 * open.
 */
class MainActivityTask(private val helper: MainActivityHelper) : Runnable {

    override fun run() {
        helper.trackAppOpen()
    }
}
