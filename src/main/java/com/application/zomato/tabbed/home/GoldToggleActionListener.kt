package com.application.zomato.tabbed.home

import android.widget.CompoundButton
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The gold toggle was switched by the user: the choice is stored, published on the gold state and
 * the toggle's action is run.
 */
class GoldToggleActionListener(
    private val toggleData: ToggleData,
    private val activity: HomeActivity,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        toggleData.isSelected = isChecked
        BasePreferencesManager.putBoolean("gold_mode_status", isChecked)
        activity.viewModel.goldStateLD.value = isChecked
        activity.viewModel.handleClickAction(toggleData.clickAction)
    }
}
