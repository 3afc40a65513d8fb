/*
 * Every read goes through getContext. It returns the context set by init, or on first use asks
 * ActivityThread by reflection for the running Application and caches it. If that also fails, it
 * throws IllegalStateException. Strings, colours, dimensions and drawables are read from that
 * application context, so they follow the app's resources and not those of any activity.
 */
package com.zomato.commons.helpers

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Reads the app's resources through the application context. The application registers itself
 * with [init]; before that the running application is looked up from the framework.
 */
object ResourceUtils {

    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Stores the application context, which lives as long as the process; a context whose
        // applicationContext is null is stored as given.
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context {
        appContext?.let { return it }
        val application = currentApplication()
            ?: throw IllegalStateException("ResourceUtils used before the application was created")
        appContext = application
        return application
    }

    @SuppressLint("PrivateApi")
    private fun currentApplication(): Application? = try {
        // Any failure of the reflective lookup, such as a missing method, gives null, which
        // getContext turns into an exception.
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as? Application
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getString(@StringRes id: Int): String = getContext().getString(id)

    @JvmStatic
    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = getContext().getString(id, *args)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(getContext(), id)

    /**
     * The colour that [attr] has in the app's theme.
     */
    @JvmStatic
    @ColorInt
    fun getColorFromAttr(@AttrRes attr: Int): Int {
        val context = getContext()
        val value = TypedValue()
        // When the context's theme lacks the attribute, a fresh theme built from the manifest's
        // application theme is tried; NotFoundException is thrown only if both miss.
        if (!context.theme.resolveAttribute(attr, value, true)) {
            val appTheme = context.resources.newTheme().apply { applyStyle(context.applicationInfo.theme, true) }
            if (!appTheme.resolveAttribute(attr, value, true)) {
                throw Resources.NotFoundException("Attribute 0x${Integer.toHexString(attr)} is not in the app theme")
            }
        }
        // A reference to a colour resource is resolved through ContextCompat; otherwise data
        // already holds the colour value itself.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /**
     * The dimension in pixels, as a float.
     */
    @JvmStatic
    fun getDimen(@DimenRes id: Int): Float = getContext().resources.getDimension(id)

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float = getContext().resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = getContext().resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes id: Int): Int = getContext().resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(getContext(), id)
}
