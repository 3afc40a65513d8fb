/*
 * Supplies a NavigationBarConfig: the navigation bar colour and icon style.
 */
package com.zomato.android.zcommons.baseinterface

interface NavigationBarConfigProvider {
    fun provideNavigationBarConfig(): NavigationBarConfig
}
