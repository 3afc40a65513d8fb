package com.zomato.android.zcommons.tabbed.home.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.zomato.android.zcommons.baseClasses.BaseActivityCallback
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.baseinterface.NavigationBarConfigProvider
import com.zomato.ui.atomiclib.data.StatusBarConfig

/**
 * Base of the tabbed screens that host the aero bar. Back presses go to [handleBackPress]; when
 * it does not consume them the activity goes back as usual.
 */
abstract class ZToolBarActivityWithAeroBar : AppCompatActivity(), NavigationBarConfigProvider {

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (handleBackPress()) return
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Returns true when the back press was consumed. Here nothing is: the fragment back stack and the
     * activity handle it as usual.
     */
    open fun handleBackPress(): Boolean = false

    override fun provideNavigationBarConfig(): NavigationBarConfig = NavigationBarConfig.DEFAULT

    fun getNavigationBarConfig(): NavigationBarConfig = provideNavigationBarConfig()

    /**
     * Colours the system navigation bar and its icons as [config] says.
     */
    fun configureNavigationBar(config: NavigationBarConfig) {
        config.colorRes?.let { window.navigationBarColor = ContextCompat.getColor(this, it) }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars =
            config.isLightNavigationBar
    }

    /**
     * Sets the status bar icons dark or light, then lets the screen apply the rest of [config].
     */
    fun setStatusBarConfig(config: StatusBarConfig, isStatusBarContentDark: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            isStatusBarContentDark
        (this as? BaseActivityCallback)?.applyStatusBarConfig(config, this)
    }
}
