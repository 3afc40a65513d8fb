/*
 * Hosts NewUserLocationFragment, built from the config in the intent extras, and resolves the
 * actions that fragment forwards to it through ActionItemHandler.
 */
package com.zomato.library.locations.newuser.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationInitConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActionItemHandler

/**
 * Asks a new user for a location, on the screen the config of its extras describes; the screen's
 * button actions run here.
 */
class NewUserLocationActivity : AppCompatActivity(), ActionItemHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding another would stack a second copy. A missing or mistyped extra passes
        // null as the config.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val config = intent.getSerializableExtra(NewUserLocationFragment.KEY_INIT_CONFIG) as? NewUserLocationInitConfig
            supportFragmentManager.beginTransaction().add(android.R.id.content, NewUserLocationFragment.newInstance(config)).commit()
        }
    }

    override fun handleActionItem(actionItemData: ActionItemData?) = ActionItemResolver.resolve(actionItemData, this)
}
