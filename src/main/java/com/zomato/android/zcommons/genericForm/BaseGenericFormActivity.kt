/*
 * A base form page for subclasses to extend. It observes its view model's closePageLD from
 * onCreate through DispatchingObserver, and passes bottom-button actions to ActionItemResolver.
 */
package com.zomato.android.zcommons.genericForm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A form page: its fields in [formAdapter]; the bottom button submits through its action.
 */
open class BaseGenericFormActivity : AppCompatActivity() {
    var formAdapter: UniversalAdapter? = null

    /**
     * Scoped to this activity, so every call returns the same view model, and it is kept across
     * configuration changes.
     */
    fun getFormViewModel(): GenericFormViewModel = ViewModelProvider(this)[GenericFormViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getFormViewModel().closePageLD.observe(this, DispatchingObserver(this, 6))
    }

    /**
     * Open so that a subclass can handle the action itself, or add steps before it is resolved.
     */
    open fun onBottomButtonClicked(action: ActionItemData) = ActionItemResolver.resolve(action, this)
}
