package com.zomato.android.zcommons.search.goldtoggle

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.CompoundButtonCompat
import com.application.zomato.R
import com.library.zomato.jumbo2.DispatchRunnable
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Drives the gold toggle layout [view]: a switch with a hint on each side, coloured by the data's
 * ToggleUIConfig. Switching by hand goes through a CheckedChangeListener (mode 0) to the listener
 * given to [setData]; a change made from code sets [isUpdatingProgrammatically] first and is not
 * passed on. The toggle slides in with [show] and out to the right.
 */
class GoldToggleView(val view: View) {

    val toggleSwitch: CompoundButton = view.findViewById(R.id.gold_toggle_switch)
    val primaryHintView: TextView = view.findViewById(R.id.gold_toggle_primary_hint)
    val secondaryHintView: TextView = view.findViewById(R.id.gold_toggle_secondary_hint)

    var showAnimator: ViewPropertyAnimator? = null
    var hideAnimator: ViewPropertyAnimator? = null
    var isUpdatingProgrammatically: Boolean = false
    var currentPageType: String? = null

    private val hideHintsRunnable = DispatchRunnable(this, 23)
    private var data: ToggleData? = null
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    init {
        toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val toggleData = data
            toggleData?.isSelected = isChecked
            val target = listener
            if (isUpdatingProgrammatically || toggleData == null || target == null) {
                isUpdatingProgrammatically = false
                toggleData?.let { updateToggleState(it) }
            } else {
                CheckedChangeListener(0, toggleData, target, this).onCheckedChanged(buttonView, isChecked)
            }
        }
    }

    fun setData(data: ToggleData, listener: CompoundButton.OnCheckedChangeListener?) {
        this.data = data
        this.listener = listener
        primaryHintView.text = data.primaryHint?.text
        secondaryHintView.text = data.secondaryHint?.text
        primaryHintView.animate().cancel()
        secondaryHintView.animate().cancel()
        // The hints fade out once they have been seen.
        view.removeCallbacks(hideHintsRunnable)
        view.postDelayed(hideHintsRunnable, HINT_DURATION)
        val checked = data.isSelected == true
        if (toggleSwitch.isChecked != checked) {
            isUpdatingProgrammatically = true
            toggleSwitch.isChecked = checked
        }
        updateToggleState(data)
    }

    /**
     * Highlights the hint of the side the switch is on and colours the switch and its background
     * for that side.
     */
    fun updateToggleState(data: ToggleData) {
        val checked = data.isSelected == true
        primaryHintView.alpha = if (checked) 0.5f else 1f
        secondaryHintView.alpha = if (checked) 1f else 0.5f
        val config = data.uiConfig ?: return
        val context = view.context
        UiUtils.getColorFromData(context, if (checked) config.switchTintColor else config.unSelectedSwitchTintColor)?.let {
            CompoundButtonCompat.setButtonTintList(toggleSwitch, ColorStateList.valueOf(it))
            (toggleSwitch as? SwitchCompat)?.thumbTintList = ColorStateList.valueOf(it)
        }
        val bg = UiUtils.getColorFromData(context, if (checked) config.selectedBgColor else config.unselectedBgColor)
        val border = UiUtils.getColorFromData(context, if (checked) config.selectedBorderColor else config.unselectedBorderColor)
        view.background = GradientDrawable().apply {
            cornerRadius = view.resources.getDimension(R.dimen.sushi_spacing_extra)
            setColor(bg ?: Color.TRANSPARENT)
            if (border != null) setStroke(view.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), border)
        }
    }

    /**
     * Announces the side the toggle switched to, by the hint of that side.
     */
    fun notifyToggleChanged(data: ToggleData) {
        view.announceForAccessibility((if (data.isSelected == true) secondaryHintView else primaryHintView).text)
    }

    /**
     * Shows the toggle when [subPageType] is one of the sub tabs it belongs to, else slides it out.
     */
    fun updateToggle(pageType: String?, subPageType: String) {
        currentPageType = pageType
        if (data?.subTabVisibilityList?.contains(subPageType) == true) show() else hide()
    }

    fun show() {
        showAnimator?.cancel()
        hideAnimator?.cancel()
        view.visibility = View.VISIBLE
        val animator = view.animate().translationX(0f).setDuration(ANIMATION_DURATION)
        showAnimator = animator
        animator.start()
    }

    private fun hide() {
        showAnimator?.cancel()
        hideAnimator?.cancel()
        val animator = view.animate().translationX(view.width.toFloat()).setDuration(ANIMATION_DURATION)
        hideAnimator = animator
        animator.start()
    }

    /**
     * Puts the toggle back in place, switched off, without telling the listener.
     */
    fun reset() {
        showAnimator?.cancel()
        hideAnimator?.cancel()
        view.translationX = 0f
        data?.isSelected = false
        if (toggleSwitch.isChecked) {
            isUpdatingProgrammatically = true
            toggleSwitch.isChecked = false
        }
        data?.let { updateToggleState(it) }
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val HINT_DURATION = 3000L
    }
}
