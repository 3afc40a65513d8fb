package com.application.zomato.main

/**
 * Marks a screen that hosts the main flow of the app.
 */
interface MainCommunicator
