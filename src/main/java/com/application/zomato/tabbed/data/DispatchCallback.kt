/*
 * Turns home responses and tabbed-page data into single view values, and runs SDK setup steps when
 * a feature is reported enabled. The integer kind chosen at construction picks the branch in both
 * apply and e. apply handles kinds 2 to 11 and sends every other kind to a footer icon lookup. e
 * handles kinds 24 to 27 and sends every other kind to crash-report setup, which is why kind 24
 * hands out a DispatchCallback(28). The companion holds stateless builders for drawables, maps and
 * StringBuilder text, and its text helpers append a null argument as "null".
 */
package com.application.zomato.tabbed.data

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.arch.core.util.Function

import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.home.HomeTask
import com.application.zomato.tabbed.home.TabsFontSizeData
import com.application.zomato.user.drawer.DrawerFeatureCallback
import com.application.zomato.zfe.ZfeFeatureCallback
import com.clevertap.android.sdk.task.d_2
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.appevents.ml.ModelManager
import com.facebook.FacebookSdk
import com.facebook.i_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.v
import com.facebook.internal.w
import com.facebook.internal.x
import com.zomato.commons.common.TabbedBottomSheetData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

// Shared callback whose behaviour is selected by [kind].
class DispatchCallback(val kind: Int) : Function<Any?, Any?>, d_2, FeatureManager.a_2 {

    /**
     * Always builds kind 23, which matches no case in either method, so apply reads the second
     * footer item's icon code and e runs the crash-report setup.
     */
    constructor(label: String) : this(23)

    /**
     * Each branch casts input to the type it needs, so passing the other type throws
     * ClassCastException; kinds 2 to 5 expect a Resource, every other kind a TabbedPageData.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        // Null when the resource carries no data or the HomeData has no bottom bar.
        2 -> {
            with (input as Resource<*>) {
                (data as HomeData?)?.bottomBarData
            }
        }
        3 -> {
            with (input as Resource<*>) {
                // The data is wrapped as it is, even when null, so a TabbedBottomSheetData is
                // always produced.
                TabbedBottomSheetData(data)
            }
        }
        4 -> {
            with (input as Resource<*>) {
                // Both fonts become null together when data is null; a payload that is not
                // HomeData throws at the cast.
                TabsFontSizeData((data as HomeData?)?.selectedTitleFont, (data as HomeData?)?.unselectedTitleFont)
            }
        }
        5 -> {
            with (input as Resource<*>) {
                (data as HomeData?)?.subscriptionChannels
            }
        }
        6 -> {
            with (input as TabbedPageData) {
                // Null when the header or its rightButtons is missing.
                navigationHeaderData?.rightButtons
            }
        }
        7 -> {
            with (input as TabbedPageData) {
                val context = ZomatoApp.instance
                // Colour of the footer item at index 1, resolved against the app instance; a
                // missing footer or items list passes null to getColorFromData.
                UiUtils.getColorFromData(
                        context,
                        footerData?.items?.let {
                            (ListUtils.getItemAt(1, it) as SideBarItem?)?.iconData?.colorData
                        }
                )
            }
        }
        8 -> {
            with (input as TabbedPageData) {
                // Gone when the header has no image, else visible.
                if (headerData?.image == null) View.GONE else View.VISIBLE
            }
        }
        9 -> {
            with (input as TabbedPageData) {
                // True only for a CENTER alignment; a missing header, button or alignment gives
                // false.
                headerData?.bottomButton?.buttonAlignment == ButtonAlignment.CENTER
            }
        }
        10 -> {
            with (input as TabbedPageData) {
                // The header gets size_90 instead of size_70 when the bottom button has text; a
                // missing header or button falls to size_70.
                if (headerData?.bottomButton?.text != null) {
                    ResourceUtils.getDimension(R.dimen.size_90)
                } else {
                    ResourceUtils.getDimension(R.dimen.size_70)
                }
            }
        }
        11 -> {
            with (input as TabbedPageData) {
                // Falls back to "" when the footer, items, first item, title or text is missing,
                // so this kind never returns null.
                footerData?.items?.let { (it.firstOrNull() as SideBarItem?)?.title?.text } ?: ""
            }
        }
        else -> {
            with (input as TabbedPageData) {
                // Index 1 is read through getOrNull, so a list with fewer than two items gives
                // null instead of throwing.
                footerData?.items?.let {
                    (it.getOrNull(1) as SideBarItem?)?.iconData?.code
                }
            }
        }
    }

    /**
     * Every branch does nothing when enabled is false; kinds other than 24 to 27 reach the else
     * branch.
     */
    override fun e(enabled: Boolean) {
        when (kind) {
            24 -> {
                // Only when enabled and com.facebook.p.b() is true are three callbacks handed to
                // FeatureManager.a, each with its feature: this class for CrashReport, then
                // ErrorReport and AnrReport.
                if (enabled && com.facebook.p.b()) {
                    // Kind 28 matches no case in e, so when this instance's e is called it runs
                    // the else branch.
                    FeatureManager.a(
                            DispatchCallback(28),
                            FeatureManager.Feature.CrashReport
                    )

                    val errorReport = FeatureManager.Feature.ErrorReport
                    FeatureManager.a(
                            DrawerFeatureCallback(22),
                            errorReport
                    )

                    val anrReport = FeatureManager.Feature.AnrReport
                    FeatureManager.a(
                            ZfeFeatureCallback(9),
                            anrReport
                    )
                }
            }
            25 -> {
                if (enabled) {
                    // The flag is only ever set to true here, never cleared.
                    FacebookSdk.n = true
                }
            }
            26 -> {
                if (enabled) {
                    // Skipped while CrashShieldHandler marks ModelManager as crashing; any
                    // Throwable from the call goes to CrashShieldHandler.a under ModelManager
                    // instead of escaping.
                    if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(ModelManager::class.java)) {
                        try {
                            w.I(HomeTask(5))
                        } catch (th: Throwable) {
                            com.facebook.internal.instrument.crashshield.CrashShieldHandler.a(
                                    ModelManager::class.java,
                                    th
                            )
                        }
                    }
                }
            }
            27 -> {
                if (enabled) {
                    // The tag is cast to String for both log calls, and only JSONException is
                    // caught, so other failures leave this method.
                    val tag = com.facebook.appevents.cloudbridge.b_2.b
                    try {
                        val callback = com.facebook.appevents.cloudbridge.a_2(0)
                        // A GET request to the cloudbridge settings path. The value of f_2.b() is
                        // placed before it.
                        val graphRequest = GraphRequest(null, FacebookSdk.b() + "/cloudbridge_settings", null, HttpMethod.GET, callback)
                        // The request fills the %s slot of the APP_EVENTS log line before d() is
                        // called on it.
                        com.facebook.internal.p.a_2.b(LoggingBehavior.APP_EVENTS, tag as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", graphRequest)
                        graphRequest.d()
                    } catch (e: JSONException) {
                        // On JSONException the stack trace is logged in place of the request.
                        com.facebook.internal.p.a_2.b(LoggingBehavior.APP_EVENTS, tag as String, " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString())
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Holding this lock makes the null check and the handler install one step, so
                    // two concurrent enables cannot both replace the default handler.
                    synchronized(com.facebook.internal.instrument.crashreport.a_2.b) {
                        if (com.facebook.p.b()) {
                            com.facebook.internal.instrument.crashreport.a_2.a_3.a()
                        }
                        // The handler is installed once; later calls find c already set and keep
                        // it, so handlers are not stacked on each enable.
                        if (com.facebook.internal.instrument.crashreport.a_2.c == null) {
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            // The new handler receives the previous default handler as its first
                            // argument.
                            com.facebook.internal.instrument.crashreport.a_2.c = com.facebook.internal.instrument.crashreport.a_2(defaultUncaughtExceptionHandler, null)
                            Thread.setDefaultUncaughtExceptionHandler(com.facebook.internal.instrument.crashreport.a_2.c)
                        }
                    }
                    // CrashShield steps run only when FeatureManager.b reports the feature;
                    // CrashShieldHandler.b is set to true even when no file is sent.
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        androidx.cardview.widget.a_2.k = true
                        if (com.facebook.p.b() && !w.x()) {
                            val instrumentDirectory = com.facebook.internal.instrument.c_2.b()
                            // A null directory and a null listFiles result both become an empty
                            // array, so the loop then does nothing.
                            val listFiles: Array<File> = if (instrumentDirectory == null) {
                                emptyArray<File>()
                            } else {
                                instrumentDirectory.listFiles(v(1)) ?: emptyArray<File>()
                            }
                            val arrayList = ArrayList<GraphRequest>()
                            for (file in listFiles) {
                                var instrument = InstrumentData(file, null)
                                // Files for which a() is false are skipped; each other file
                                // becomes one request carrying its text under "crash_shield".
                                if (instrument.a()) {
                                    val obj = JSONObject()
                                    // A JSONException drops only that file's request, and the loop
                                    // carries on with the next file.
                                    try {
                                        obj.put("crash_shield", instrument.toString())
                                        // %s is filled with FacebookSdk.b(), giving a path of that
                                        // value followed by "/instruments".
                                        val format = "%s/instruments"
                                        val callback = com.facebook.internal.instrument.a_2(instrument, 0)
                                        arrayList.add(
                                                GraphRequest.c_2.h(
                                                        null,
                                                        format.format(FacebookSdk.b()),
                                                        obj,
                                                        callback
                                                )
                                        )
                                    } catch (ignored: JSONException) {
                                    }
                                }
                            }
                            // No batch is built or run when no file qualified.
                            if (!arrayList.isEmpty()) {
                                val graphRequestBatch = GraphRequestBatch(arrayList)
                                x.c(graphRequestBatch)
                                // The batch goes to x.c first, then runs on the FacebookSdk.c()
                                // executor with no arguments.
                                i_2(graphRequestBatch).executeOnExecutor(FacebookSdk.c(), *arrayOfNulls<Void>(0))
                            }
                        }
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.b = true
                    }
                    if (FeatureManager.b(FeatureManager.Feature.ThreadCheck)) {
                        // Reading the field loads the thread-check class.
                        com.facebook.internal.instrument.threadcheck.a_2.a
                    }
                }
            }
        }
    }

    /**
     * Stateless helpers; none of them reads kind.
     */
    companion object {
        @JvmStatic
        fun createGradientDrawable(shape: Int, color: Int): GradientDrawable {
            // A new drawable per call, so changing one never affects another; shape takes a
            // GradientDrawable shape constant such as OVAL.
            val drawable = GradientDrawable()
            drawable.setShape(shape)
            drawable.setColor(color)
            return drawable
        }

        @JvmStatic
        fun appendSpacingConfiguration(builder: StringBuilder, configuration: SpacingConfiguration?, suffix: String?): String {
            // The caller's builder is changed and its whole content returned, including text it
            // held before; a null configuration appends "null".
            builder.append(configuration)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendIntegers(builder: StringBuilder, first: Int?, separator: String?, second: Int?, suffix: String?): String {
            // Example: a builder holding "size(" with 3, ",", null and ")" returns "size(3,null)".
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun buildWithColors(prefix: String, first: ColorData?, separator: String?, second: ColorData?, suffix: String?): StringBuilder {
            // Returns the builder rather than a String, so the caller can keep appending.
            return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
        }

        @JvmStatic
        fun buildWithIconAndText(prefix: String, icon: IconData?, separator: String?, text: TextData?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(icon).append(separator).append(text).append(suffix)
        }

        @JvmStatic
        fun buildWithTextAndColor(prefix: String, text: TextData?, separator: String?, color: ColorData?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(text).append(separator).append(color).append(suffix)
        }

        @JvmStatic
        fun singleEntryMap(key: String?, value: String?): HashMap<String?, String?> {
            // A null key or value is stored as given, since HashMap accepts both.
            val map = HashMap<String?, String?>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun unmodifiableCopy(map: HashMap<*, *>): Map<*, *> {
            // Copying first means later changes to the source map do not show through; the copy is
            // shallow, so its values are shared.
            return Collections.unmodifiableMap(HashMap(map))
        }

        @JvmStatic
        fun appendTextAndImage(image: ImageData?, text: TextData?, separator: String?, suffix: String?, builder: StringBuilder) {
            // Text is appended before image, the reverse of the parameter order: image I, text T,
            // ", " and ")" append "T, I)".
            builder.append(text)
            builder.append(separator)
            builder.append(image)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendColorAndInteger(builder: StringBuilder, color: ColorData?, separator: String?, value: Int?, suffix: String?) {
            // These append helpers return nothing, so the caller reads the result from the builder
            // it passed in.
            builder.append(color)
            builder.append(separator)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendTextAndColor(builder: StringBuilder, text: TextData?, separator: String?, color: ColorData?, suffix: String?) {
            builder.append(text)
            builder.append(separator)
            builder.append(color)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendIntegerAndBoolean(builder: StringBuilder, value: Int?, separator: String?, flag: Boolean?, suffix: String?) {
            builder.append(value)
            builder.append(separator)
            builder.append(flag)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendLists(builder: StringBuilder, first: List<*>?, separator: String?, second: List<*>?, suffix: String?) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }
    }
}
