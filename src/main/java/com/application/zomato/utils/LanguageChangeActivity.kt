/*
 * Shows a centred message that names the target language in that language and sets that language
 * as the app's locale through AppCompatDelegate. After DISPLAY_DURATION_MS it posts SwitchRunnable
 * on the message view.
 */
package com.application.zomato.utils

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.application.zomato.R
import com.application.zomato.phoneverification.view.SwitchRunnable
import java.util.Locale

/**
 * Switches the app to the language in [EXTRA_LANGUAGE_TAG], shows that the language is changing
 * for [DISPLAY_DURATION_MS], then closes.
 */
class LanguageChangeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val languageTag = intent?.getStringExtra(EXTRA_LANGUAGE_TAG)
        // Without the extra, the current default locale is named and the locale change below is
        // skipped.
        val locale = languageTag?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
        val message = TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.changing_language, locale.getDisplayLanguage(locale).uppercase(locale))
        }
        setContentView(message)
        // This runs only on the first creation. Setting the app locales can recreate the activity,
        // and the recreated activity has saved state, so it does not set them again.
        if (savedInstanceState == null && languageTag != null) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag))
        }
        message.postDelayed(SwitchRunnable(this, 6), DISPLAY_DURATION_MS)
    }

    companion object {
        const val EXTRA_LANGUAGE_TAG = "language_tag"
        const val DISPLAY_DURATION_MS = 1500L
    }
}
