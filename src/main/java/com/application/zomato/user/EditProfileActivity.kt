package com.application.zomato.user

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.activities.addplace.DispatchingTextWatcher
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.lifecycle.LifecycleObserverUtils

/**
 * Edits the user's name; the confirm button is enabled only while there is a change to save.
 */
class EditProfileActivity : AppCompatActivity() {

    class Binding(val nameInput: EditText, val confirmButton: Button)

    lateinit var binding: Binding
    lateinit var viewModel: UserProfileViewModel

    /** True while the name differs from the saved one. */
    var isTextChanged = false

    /** True while another part of the profile (set by its editor) has an unsaved change. */
    var hasOtherChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = UserProfileViewModel(BasePreferencesManager.getString("user_name", ""))
        val nameInput = EditText(this).apply { setText(viewModel.initialText) }
        val confirmButton = Button(this).apply { setText(R.string.save) }
        binding = Binding(nameInput, confirmButton)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameInput)
            addView(confirmButton)
        })
        LifecycleObserverUtils.observe(viewModel.saveEnabled, this, CallbackObserver(this, 9))
        nameInput.addTextChangedListener(DispatchingTextWatcher(this, 1))
    }
}
