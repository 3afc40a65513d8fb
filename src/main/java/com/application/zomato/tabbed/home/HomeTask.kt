package com.application.zomato.tabbed.home

import com.facebook.appevents.ml.ModelManager

/**
 * A background task picked by [taskId]: 5 loads the analytics SDK's models.
 */
class HomeTask(private val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            5 -> ModelManager.loadModels()
            else -> throw IllegalArgumentException("Unknown task $taskId")
        }
    }
}
