/*
 * Gathers many small, unrelated callbacks into one object whose integer kind picks the branch that
 * apply and onFailure run. The resolver, touch and dismiss methods behave the same for every kind.
 * Most apply branches take a Resource and act only when its status is SUCCESS, pulling one field
 * or a built value out of the loaded data and otherwise returning null or a fallback. The other
 * branches map a plain value, such as a nullable Boolean or LoadState, to a non-null result. The
 * companion holds stateless helpers for dimension lookups and paint setup, and the only instance
 * state is kind, fixed at construction.
 */
package com.library.zomato.ordering.searchv14.source.curators

import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.MotionEvent

import androidx.arch.core.util.Function
import androidx.media3.datasource.DataSpec

import com.application.zomato.R
import com.google.android.gms.tasks.OnFailureListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.views.GenericFaqCuratorImpl
import com.zomato.android.zcommons.faq.views.GenericSnippetSpacingConfiguration
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipController
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipUtils
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.utils.AppUpdateTrackingUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.MapTouchWrapper
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.gamification.trivia.models.TriviaLivePeopleData
import com.zomato.gamification.trivia.models.TriviaSectionDataProvider
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetView
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ToroExoPlayerHelper

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class MultiTypeCallback(val kind: Int) : Function<Any?, Any?>, NitroTooltipController.OnDismissListener, ToroExoPlayerHelper.DataSpecResolver, OnFailureListener, MapTouchWrapper.OnTouchListener, ToroExoPlayerHelper.UriResolver {
    /**
     * Dispatches on kind, and each branch casts input to the type its caller is expected to
     * supply. An input of another type throws ClassCastException, and branches that cast to the
     * non-null Resource type also fail on a null input.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            1 -> {
                return input as Void?
            }
            // Null player data yields null rather than failing.
            2 -> {
                val data = input as FullScreenVideoPlayer1Data?
                return data?.shareData
            }
            // Only a successful load produces text data, built from the playlist title; a null
            // title still yields text data, while any other status gives null.
            3 -> {
                val it = input as Resource<*>
                if (it.status === Resource.Status.SUCCESS) {
                    val res = it.data as PlaylistData?
                    return ZTextData.Companion.create(25, res?.title, null, null, null, null, null, R.attr.color_text_default, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null)
                }
                return null
            }
            4 -> {
                val it = input as Resource<*>
                // Starts true, so any status other than SUCCESS reports true. Only a successful
                // load whose showPlay is not 1 turns it false: SUCCESS with showPlay 0 gives
                // false, SUCCESS with no header data also gives false, and a loading Resource
                // gives true.
                var isSuccessAndPlay = true
                if (it.status === Resource.Status.SUCCESS) {
                    val res = it.data as TvShowDetailPageData?
                    if (res?.headerData?.showPlay != 1) {
                        isSuccessAndPlay = false
                    }
                }
                return isSuccessAndPlay
            }
            // Unlike the other Resource branches, this one never returns null. Success gives text
            // from the bottom sheet header's subtitle2, and any other status gives text data with
            // no text.
            5 -> {
                val it = input as Resource<*>
                if (it.status === Resource.Status.SUCCESS) {
                    val res = it.data as TvShowDetailPageData?
                    return ZTextData.Companion.create(23, res?.bottomSheetData?.header?.subtitle2, null, null, null, null, null, 0, R.color.sushi_grey_500, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null)
                } else {
                    return ZTextData.Companion.create(22, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null)
                }
            }
            // Exposes the FAQ background colour only after a successful load.
            6 -> {
                val it = input as Resource<*>
                if (it.status === Resource.Status.SUCCESS) {
                    val res = it.data as GenericFaqResponse?
                    return res?.bgColor
                }
                return null
            }
            // Flattens the FAQ results into adapter items in a single pass over results, in order.
            // A non-success status gives null, and a null response or null results give an empty
            // list.
            7 -> {
                val it = input as Resource<*>
                if (it.status === Resource.Status.SUCCESS) {
                    GenericFaqCuratorImpl()
                    val res = it.data as GenericFaqResponse?
                    val resultList = res?.results
                    if (resultList == null) {
                        return emptyList<UniversalRvData>()
                    } else {
                        val finalList = ArrayList<UniversalRvData>()
                        for (item in resultList) {
                            // An accordion entry adds its snippet followed by its optional
                            // separator, so each separator sits right after the item it belongs
                            // to.
                            if (item?.data is GenericFaqListDeserializer.AccordionSnippetType5Model) {
                                val model = item.data as GenericFaqListDeserializer.AccordionSnippetType5Model
                                val snippetConfig = model.snippetConfig
                                val data = model.snippetData
                                // Styling is written onto the snippet data object itself, so the
                                // response model is changed in place. Corner radius is forced to
                                // 0, while the top and bottom radii come from the snippet config.
                                data?.topRadius = snippetConfig?.topRadius
                                data?.bottomRadius = snippetConfig?.bottomradius
                                data?.cornerRadius = 0f
                                data?.layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_micro, 0, R.dimen.sushi_spacing_base, 0, 0)
                                // A null snippet is skipped, but its separator can still be added.
                                if (data != null) {
                                    finalList.add(data)
                                }
                                val separatorInfo = snippetConfig?.bottomSeparator
                                val separatorType = separatorInfo?.snippetConfigSeparatorType
                                if (separatorType != null) {
                                    finalList.add(separatorType)
                                }
                            } else if (item?.data is GenericFaqListDeserializer.TextSnippetData) {
                                // A text entry becomes a single text row built from its title's
                                // inner title data.
                                finalList.add(ZTextRvData(ZTextData.Companion.create(34, (item.data as GenericFaqListDeserializer.TextSnippetData).titleData?.titleData, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null), null, false, null, true, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), null, null))
                            } else if (item?.data is GenericFaqListDeserializer.ImageTextType60Model) {
                                val model = item.data as GenericFaqListDeserializer.ImageTextType60Model
                                val snippetData = model.snippetData
                                // An image-text entry with no data or no items adds nothing, not
                                // even its title.
                                if (snippetData == null || snippetData.itemList.isNullOrEmpty()) {
                                    continue
                                }
                                if (snippetData.titleData != null) {
                                    val alignment = snippetData.titleData?.alignment
                                    // Title gravity falls back to START when the title gives no
                                    // alignment.
                                    val textAlignment = if (alignment != null) {
                                        UiUtils.getTextGravity(alignment)
                                    } else {
                                        Gravity.START
                                    }
                                    val renderData = ZTextViewItemRendererData(
                                        ZTextViewItemData(
                                            ZTextData.Companion.create(25, snippetData.titleData!!, null, null, null, null, null, 0, Integer.MIN_VALUE, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null), null, R.attr.color_text_default, 0, null, null, null, null, null, null,
                                            layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, 0, 0, textAlignment, textAlignment),
                                            null, null, 0)
                                    )
                                    // A fresh spacing configuration is attached to the title row
                                    // before it is added.
                                    renderData.spacingConfiguration = GenericSnippetSpacingConfiguration()
                                    finalList.add(renderData)
                                }
                                // Items follow their optional title in their own order; null
                                // entries and entries of any other data type add nothing.
                                finalList.addAll(snippetData.itemList!!)
                            }
                        }
                        return finalList
                    }
                }
                return null
            }
            // Gives the response's bottom button only after a successful load.
            8 -> {
                val resource = input as Resource<*>
                if (resource.status == Resource.Status.SUCCESS) {
                    val apiResponse = resource.data as HomeListGenericResponse?
                    return apiResponse?.bottomButton
                }
                return null
            }
            13 -> {
                // Pass-through cast, so null stays null.
                return input as ActionItemData?
            }
            // Kinds 16 and 17 each read one field from the same init model, which must not be
            // null.
            16 -> {
                return (input as HCTeamSelectionInitModel).toolbarData
            }
            17 -> {
                return (input as HCTeamSelectionInitModel).bottomText
            }
            // Returns the loaded live-people data on success, otherwise null.
            18 -> {
                val resource = input as Resource<*>
                return if (resource.status == Resource.Status.SUCCESS) resource.data as TriviaLivePeopleData? else null
            }
            19 -> {
                val resource = input as Resource<*>
                if (resource.status == Resource.Status.SUCCESS) {
                    val lobbyResponse = resource.data as TriviaLobbyResponseModel?
                    return lobbyResponse?.bottomSectionData
                }
                return null
            }
            20 -> {
                val resource = input as Resource<*>
                if (resource.status == Resource.Status.SUCCESS) {
                    // A safe cast here, so data of another type gives null instead of throwing.
                    val provider = resource.data as? TriviaSectionDataProvider
                    return provider?.getSectionData()
                }
                return null
            }
            // Never returns null, because a missing config is replaced by a default one.
            21 -> {
                val config = input as SearchBarConfig?
                return config ?: SearchBarConfig()
            }
            // Maps a nullable Boolean to a plain one, with null counting as false; any kind not
            // listed above does the same.
            22 -> {
                return (input as Boolean?) == true
            }
            // True only while the state is LOADING; null or any other state gives false.
            23 -> {
                return (input as LoadState?) == LoadState.LOADING
            }
            else -> {
                return (input as Boolean?) == true
            }
        }
    }

    companion object {
        /**
         * Converts the dimension resource to pixels using the snippet's context.
         */
        @JvmStatic
        fun getSnippetDimen(snippet: SnippetView, str: String, resId: Int): Int {
            return UiUtils.getDimenInPx(resId, snippet.context)
        }

        /**
         * Returns the dimension as a pixel offset read from the info rail's own resources.
         */
        @JvmStatic
        fun getDimenPixelOffset(inforail: InfoRailType8, resId: Int): Int? {
            return inforail.resources.getDimensionPixelOffset(resId)
        }

        /**
         * Same lookup as above, but made through the button's context.
         */
        @JvmStatic
        fun getButtonPixelOffset(button: ZUKButton, resId: Int): Int {
            return button.context.resources.getDimensionPixelOffset(resId)
        }

        /**
         * Sets the text size from the dimension resource, then the typeface and style, changing
         * the caller's paint in place.
         */
        @JvmStatic
        fun applyTextStyle(localTraceSize: Int, paint: Paint, typeface: Typeface, style: Paint.Style, color: String): Int {
            paint.textSize = ResourceUtils.getDimension(localTraceSize)
            paint.typeface = typeface
            paint.style = style
            return color.length
        }

        /**
         * Passes the nullable id straight to UiUtils.resolveNullableInt, so null handling is
         * decided there.
         */
        @JvmStatic
        fun resolveInteger(resId: Int?): Int? {
            return UiUtils.resolveNullableInt(resId)
        }
    }

    /**
     * Adds the user agent headers from the atomic library provider to every media request. When no
     * provider is set, orEmpty supplies an empty map, leaving the request's headers as they were.
     */
    override fun resolveDataSpec(spec: DataSpec): DataSpec {
        return spec.withAdditionalHeaders(AtomicLibInit.provider?.getUserAgent().orEmpty())
    }

    /**
     * URIs are returned unchanged.
     */
    override fun resolveUri(uri: Uri): Uri {
        return uri
    }

    override fun onTouch(event: MotionEvent?) {
        // Map touches need no extra handling here.
    }

    /**
     * Dismissal is handed to NitroTooltipUtils, whatever the kind.
     */
    override fun onDismiss() {
        NitroTooltipUtils.handleDismiss()
    }

    /**
     * Kind 12 handles a failed manual in-app update by clearing the shared in-progress flag before
     * tracking the failure; every other kind only logs the exception.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            12 -> {
                InAppUpdateHelperImpl.isUpdateInProgress.value = false
                AppUpdateTrackingUtils.trackEvent("inApp_manual_update_failure")
            }
            else -> {
                CrashLogger.logException(e)
            }
        }
    }
}
