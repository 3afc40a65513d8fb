/*
 * Covers the screen with a reveal view in the colour from "theme_color" (black by default),
 * centred on the "center_x" and "center_y" extras (0, the top-left corner, when missing). Once the
 * reveal ends, onRevealFinished sets the app-wide night mode from "dark_mode" and closes the
 * activity.
 */
package com.zomato.android.zcommons.themeReveal

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.library.zomato.jumbo2.ActionRunnable

/**
 * Switches between the light and dark theme behind a circular reveal started at the tap ("center_x", "center_y").
 */
class ThemeSwitchActivity : AppCompatActivity() {

    var themeRevealView: ThemeRevealView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ThemeRevealView(this, intent.getIntExtra("center_x", 0), intent.getIntExtra("center_y", 0))
        view.setBackgroundColor(intent.getIntExtra("theme_color", Color.BLACK))
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        themeRevealView = view
        // View.post runs this only once the view is attached; before that, revealAnimator returns
        // null.
        view.post(ActionRunnable(this, 21))
    }

    fun onRevealFinished() {
        val dark = intent.getBooleanExtra("dark_mode", false)
        // A missing "dark_mode" extra counts as false, so the light theme is applied.
        AppCompatDelegate.setDefaultNightMode(if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        finish()
    }
}
