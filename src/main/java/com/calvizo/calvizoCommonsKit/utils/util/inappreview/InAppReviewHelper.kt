package com.calvizo.calvizoCommonsKit.utils.util.inappreview

import androidx.camera.core.G
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.p
import java.util.concurrent.Executor

/**
 * Runs the in-app review flow; [listener] is the screen that asked for it.
 */
class InAppReviewHelper(var listener: Runnable? = null) {

    /** Waits for the review [flow] the store has started to end. */
    fun launchReviewFlow(flow: Task<Any?>) {
        flow.addOnCompleteListener(p(Executor { it.run() }, G(this, 0)))
    }
}
