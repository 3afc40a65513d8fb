package com.application.zomato.activities.addplace

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.utils.futures.DispatchRunnable
import com.zomato.android.zcommons.legacyViews.editText.ZEditTextFinal

/**
 * Suggests a place that is missing from the app: its name is typed into [Binding.inputField].
 */
class AddPlaceActivity : AppCompatActivity() {

    class Binding(val inputField: View)

    lateinit var binding: Binding

    val progressDialog: Dialog by lazy { ProgressDialog(this) }

    /** Closes the screen once the place is sent, taking the progress dialog down first. */
    fun onPlaceSubmitted() {
        window.decorView.post(DispatchRunnable(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inputField = ZEditTextFinal(this)
        inputField.editText.addTextChangedListener(DispatchingTextWatcher(this, 0))
        binding = Binding(inputField)
        setContentView(inputField)
    }
}
