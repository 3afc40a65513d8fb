package com.zomato.android.zcommons.search.goldtoggle

import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.jumbo2.DispatchRunnable

/**
 * Drives the gold toggle layout [view]: a switch with a hint on each side. Switching by hand tells
 * the listener given to [setData]; a change made from code sets [isUpdatingProgrammatically]
 * first and is not passed on. The toggle slides in with [show] and out to the right.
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
            if (toggleData != null) {
                toggleData.isSelected = isChecked
                updateToggleState(toggleData)
            }
            if (isUpdatingProgrammatically) {
                isUpdatingProgrammatically = false
            } else {
                listener?.onCheckedChanged(buttonView, isChecked)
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
     * Highlights the hint of the side the switch is on.
     */
    fun updateToggleState(data: ToggleData) {
        val checked = data.isSelected == true
        primaryHintView.alpha = if (checked) 0.5f else 1f
        secondaryHintView.alpha = if (checked) 1f else 0.5f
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
