package com.application.zomato.main

/**
 * Marks the app's main screen, for code that talks to it.
 */
interface MainActivityCommunicator
