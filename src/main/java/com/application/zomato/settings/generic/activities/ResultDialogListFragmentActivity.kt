package com.application.zomato.settings.generic.activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.utils.futures.DispatchRunnable

/**
 * A settings list shown as a dialog that returns the chosen entry to the screen that opened it.
 */
class ResultDialogListFragmentActivity : AppCompatActivity() {

    private var resultData: Intent? = null

    /** Keeps [data] as the result and closes the dialog once the current frame is done. */
    fun onItemSelected(data: Intent) {
        resultData = data
        window.decorView.post(DispatchRunnable(this, 2))
    }

    fun handleResult() {
        setResult(if (resultData != null) RESULT_OK else RESULT_CANCELED, resultData)
        finish()
    }
}
