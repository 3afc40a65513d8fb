package com.application.zomato.language.sideProfile.genericFormV2

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A form of the side profile; once the form is submitted, the action of the snippet that
 * submitted it runs and the screen closes.
 */
class GenericFormActivityV2 : AppCompatActivity() {

    /** The action of the snippet tapped last. */
    var clickedSnippetAction: ActionItemData? = null

    /** Set when the form has been submitted. */
    val formSubmittedLD = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleObserverUtils.observe(formSubmittedLD, this, CallbackObserver(this, 3))
    }

    fun handleSnippetClick() {
        clickedSnippetAction?.let { ActionItemResolver.resolve(it, this) }
        clickedSnippetAction = null
    }

    fun finishWithResult(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }
}
