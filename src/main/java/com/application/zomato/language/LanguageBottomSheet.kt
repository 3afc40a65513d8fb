/*
 * Builds the language picker in code from its arguments: the language currently chosen, whether
 * the options stack vertically or sit in one horizontal row, and an optional fade-in time. Each
 * option marks the chosen tag with a check. A tap closes the sheet and sets that single tag as the
 * application locale list. newInstance is how the arguments reach onCreateView.
 */
package com.application.zomato.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

/**
 * Lets the user pick the app's language. The pick is applied to the whole app, which recreates
 * its screens in the new language.
 */
class LanguageBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A missing argument or a null language falls back to the device's language code; a tag
        // not in LANGUAGES leaves every option unchecked.
        val selected = arguments?.getString(ARG_SELECTED) ?: Locale.getDefault().language
        val isLinear = arguments?.getBoolean(ARG_IS_LINEAR, true) ?: true
        val animationDuration = arguments?.getLong(ARG_ANIMATION_DURATION, 0L) ?: 0L
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The padding converts 16 dp to pixels, for example 16 × 2.75 density gives 44 px.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            text = getString(R.string.language_title)
            textSize = 18f
        })
        // In linear mode the options go straight into root under the title; otherwise they go into
        // a horizontal row that is added to root after the title.
        val options = if (isLinear) root else LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            root.addView(this)
        }
        LANGUAGES.forEach { (tag, name) ->
            options.addView(TextView(context).apply {
                // With "hi" selected, that row reads "✓ हिन्दी" and every other row shows its
                // plain name.
                text = if (tag == selected) "✓ $name" else name
                textSize = 16f
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onLanguageSelected(tag) }
            })
        }
        // A duration of zero or less skips the fade, so the sheet appears fully opaque at once.
        if (animationDuration > 0) {
            root.alpha = 0f
            root.animate().alpha(1f).setDuration(animationDuration).start()
        }
        return root
    }

    private fun onLanguageSelected(languageTag: String) {
        // Allowing state loss keeps the dismissal from throwing if the host's state has already
        // been saved.
        dismissAllowingStateLoss()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag))
    }

    companion object {
        private const val ARG_SELECTED = "selected_language"
        private const val ARG_IS_LINEAR = "is_linear_bottom_sheet"
        private const val ARG_ANIMATION_DURATION = "animation_duration"

        /**
         * Languages the app is translated into, by language tag.
         */
        private val LANGUAGES = listOf(
            "en" to "English",
            "hi" to "हिन्दी",
            "mr" to "मराठी",
            "bn" to "বাংলা",
            "ta" to "தமிழ்",
            "te" to "తెలుగు",
            "kn" to "ಕನ್ನಡ",
        )

        /**
         * A null selectedLanguage is stored as null, and onCreateView then falls back to the
         * device language.
         */
        @JvmStatic
        fun newInstance(selectedLanguage: String?, isLinearBottomSheet: Boolean, animationDuration: Long): LanguageBottomSheet =
            LanguageBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_SELECTED, selectedLanguage)
                    putBoolean(ARG_IS_LINEAR, isLinearBottomSheet)
                    putLong(ARG_ANIMATION_DURATION, animationDuration)
                }
            }
    }
}
