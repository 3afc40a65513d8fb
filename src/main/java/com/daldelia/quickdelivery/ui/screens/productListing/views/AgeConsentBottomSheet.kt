/*
 * Shows an age-consent bottom sheet whose title comes from an AgeConsentData passed as a
 * Serializable under ARG_DATA. onCreate copies that data into dialogData, which the title view
 * observes. The terms text, the OK button and the cancel button each hand their clicks to a
 * different dispatcher built from this fragment. recordConsentChoice stores an answer string in
 * preferences.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Asks for age consent before age-restricted products. Each answer ("positive" / "negative") is
 * recorded, then runs its trigger actions.
 */
class AgeConsentBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /**
     * Serializable so it can travel in the arguments bundle; triggerActions maps a string key to a
     * list of actions, and both the map and each list may be null.
     */
    data class AgeConsentData(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("trigger_actions") val triggerActions: Map<String, List<ActionItemData>?>? = null,
    ) : Serializable

    val dialogData = MutableLiveData<AgeConsentData?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The getSerializable overload without a class parameter is deprecated on newer APIs;
        // missing data, or data of another type, leaves dialogData null and the title empty.
        @Suppress("DEPRECATION")
        (arguments?.getSerializable(ARG_DATA) as? AgeConsentData)?.let { dialogData.value = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val titleView = TextView(ctx)
        // dialogData is set in onCreate, before this observer exists; LiveData hands the current
        // value to it once the view starts.
        dialogData.observe(viewLifecycleOwner) { titleView.text = it?.title }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(
                TextView(ctx).apply {
                    text = TERMS_LINK_TEXT
                    setOnClickListener(MultiActionClickListener(this@AgeConsentBottomSheet, 11))
                },
            )
            addView(
                Button(ctx).apply {
                    setText(android.R.string.ok)
                    setOnClickListener(PrintSettingsClickDispatcher(this@AgeConsentBottomSheet, 18))
                },
            )
            addView(
                Button(ctx).apply {
                    setText(android.R.string.cancel)
                    setOnClickListener(ClickDispatchListener(this@AgeConsentBottomSheet, 15))
                },
            )
        }
    }

    companion object {
        const val ARG_DATA = "age_consent_data"
        const val TERMS_LINK_TEXT = "Terms and conditions"
        const val PREF_AGE_CONSENT_CHOICE = "age_consent_choice"

        /**
         * Each call overwrites the stored string, so only the latest answer is kept.
         */
        @JvmStatic
        fun recordConsentChoice(choice: String) {
            BasePreferencesManager.putString(PREF_AGE_CONSENT_CHOICE, choice)
        }
    }
}
