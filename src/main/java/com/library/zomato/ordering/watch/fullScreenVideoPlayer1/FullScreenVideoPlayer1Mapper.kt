/*
 * Maps inputs for many unrelated screens through one integer selector. apply switches on selector,
 * casts its input and pulls out or builds a single value. Most branches read a Resource and give a
 * field only when its status is SUCCESS, and null for any other state. The same object also serves
 * as a media3 data-source resolver that adds headers to each request, and as a Task completion
 * listener. The companion's static helpers do small calculations, view lookups and string building
 * for callers.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.net.Uri
import android.view.View
import androidx.arch.core.util.Function
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import com.application.zomato.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.library.zomato.ordering.searchv14.source.curators.SearchCurator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel
import com.zomato.gamification.trivia.models.TriviaBottomSectionResponse
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.reviewsFeed.feedback.data.FeedbackResponse
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import kotlin.jvm.internal.Intrinsics

/**
 * selector is fixed at construction and picks the branch in apply and in resolveReportedUri. Any
 * selector without its own branch in apply, such as 5 or 11, reaches the else branch, which casts
 * the input to a feedback Resource and returns its overlayData without checking status.
 */
class FullScreenVideoPlayer1Mapper(@JvmField val selector: Int) : Function<Any?, Any?>, ResolvingDataSource.Resolver, OnCompleteListener<Void?> {
    
    /**
     * Each branch casts its input to the type it expects, so an input of another class makes the
     * cast throw ClassCastException. A null input also throws wherever the cast target is
     * non-null.
     */
    override fun apply(input: Any?): Any? {
        return when (selector) {
            0 -> {
                // A null data or parentData still yields a ZTextData, built with a null
                // description.
                val data = input as FullScreenVideoPlayer1Data?
                ZTextData.Companion.create(
                    13,
                    data?.parentData?.description,
                    colorRes = R.color.sushi_white,
                    maxLines = 8
                )
            }
            1 -> {
                val resource = input as Resource<PlaylistData?>
                // Any status other than SUCCESS gives null, as in most branches below.
                if (resource.status == Resource.Status.SUCCESS) {
                    resource.data?.activeIndex
                } else {
                    null
                }
            }
            2 -> {
                val resource = input as Resource<TvShowDetailPageData?>
                if (resource.status == Resource.Status.SUCCESS) {
                    resource.data?.headerData?.headerShareData
                } else {
                    null
                }
            }
            3 -> {
                val resource = input as Resource<TvShowDetailPageData?>
                if (resource.status == Resource.Status.SUCCESS) {
                    ZTextData.Companion.create(
                        23,
                        resource.data?.bottomSheetData?.header?.subtitle1,
                        colorRes = R.color.sushi_grey_700
                    )
                } else {
                    // Unlike most branches, a non-SUCCESS state returns a ZTextData made from the
                    // type code alone, with no text, instead of null.
                    ZTextData.Companion.create(13)
                }
            }
            4 -> {
                val resource = input as Resource<TvShowDetailPageData?>
                if (resource.status == Resource.Status.SUCCESS) {
                    val headerTabData = resource.data?.bottomSheetData?.tabs
                    if (headerTabData != null) {
                        // A missing title becomes an empty string, so the list stays aligned with
                        // the tabs: titles A and null give [A, ""].
                        ArrayList(headerTabData.map { it.title?.text ?: "" })
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            7 -> {
                val resource = input as Resource<GenericFaqResponse?>
                if (resource.status == Resource.Status.SUCCESS) {
                    val genericFaqToolbarModel = resource.data?.toolbar
                    // Every part comes from the toolbar through nullable access, so a response
                    // without a toolbar still yields a model whose parts are built from nulls.
                    ZGenericFaqToolbarModel(
                        ZIconData.Companion.fromIconData(genericFaqToolbarModel?.leftIcon),
                        ZTextData.Companion.create(35, genericFaqToolbarModel?.titleData),
                        ZTextData.Companion.create(24, genericFaqToolbarModel?.subtitleData),
                        genericFaqToolbarModel?.rightButtonList,
                        ZColorData.Companion.create(genericFaqToolbarModel?.bgColor),
                    )
                } else {
                    null
                }
            }
            // Returns the status itself for any Resource, whatever its data type.
            8 -> (input as Resource<*>).status
            9 -> {
                val resource = input as Resource<HomeListGenericResponse?>
                if (resource.status == Resource.Status.SUCCESS) {
                    resource.data?.pageConfig
                } else {
                    null
                }
            }
            10 -> {
                val resource = input as Resource<GenericListingResponse?>
                if (resource.status == Resource.Status.SUCCESS) {
                    // A new curator is made on every call, and the null second argument is passed
                    // straight to curateItems.
                    val curator = GenericListingCurator()
                    val listingResponse = resource.data
                    if (listingResponse != null) {
                        curator.curateItems(listingResponse, null)
                    } else {
                        // A SUCCESS with no body gives an empty list, which differs from the null
                        // returned for other states.
                        emptyList<Any>()
                    }
                } else {
                    null
                }
            }
            // Passes a Boolean or null through unchanged.
            13 -> input as Boolean?
            16 -> (input as HCTeamSelectionInitModel).selectionImage
            17 -> (input as HCTeamSelectionInitModel).bgGradient
            18 -> {
                // toMutableList copies the curated snippets so that the spacer can be appended to
                // the copy.
                val list = SearchCurator.curateSnippets((input as HCTeamSelectionInitModel).items).toMutableList()
                // Bottom spacer below the curated items
                val emptySnippetData = EmptySnippetData(height = ResourceUtils.getDimensionPixelOffset(R.dimen.size_100))
                // The spacer always goes last, so the returned list holds at least one item even
                // when curation yields none.
                list.add(emptySnippetData)
                list
            }
            19 -> {
                val resource = input as Resource<TriviaBottomSectionResponse?>
                if (resource.status == Resource.Status.SUCCESS) {
                    resource.data?.bottomSectionData
                } else {
                    null
                }
            }
            20 -> {
                val resource = input as Resource<*>
                // The safe cast gives null when the data is not a
                // TriviaLobbyEventTimelineResponse, so this branch accepts a Resource of any data
                // type.
                if (resource.status == Resource.Status.SUCCESS) {
                    (resource.data as? TriviaLobbyEventTimelineResponse)?.eventDuration
                } else {
                    null
                }
            }
            21 -> {
                val resource = input as Resource<TriviaLobbyResponseModel?>
                if (resource.status == Resource.Status.SUCCESS) {
                    resource.data?.overlayAnimationData
                } else {
                    null
                }
            }
            22 -> {
                val resource = input as Resource<TriviaLobbyResponseModel?>
                if (resource.status == Resource.Status.SUCCESS) {
                    resource.data?.preResultConfig?.triviaToolbarData
                } else {
                    null
                }
            }
            23 -> {
                val resource = input as Resource<TriviaBaseResponseModel?>
                if (resource.status == Resource.Status.SUCCESS) {
                    // Returns the whole response rather than one of its fields.
                    resource.data
                } else {
                    null
                }
            }
            // True only for FAILED or NO_CONTENT, compared by identity; every other state and null
            // give false.
            24 -> ((input as LoadState?) === LoadState.FAILED || input === LoadState.NO_CONTENT)
            else -> (input as Resource<FeedbackResponse?>).data?.overlayData
        }
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // orEmpty turns a missing provider or a null return into an empty value, and the spec then
        // gets no extra headers.
        val userAgent = AtomicLibInit.provider?.getUserAgent().orEmpty()
        // withAdditionalHeaders returns a new DataSpec with these headers merged over the existing
        // ones, leaving the spec passed in as it was.
        return dataSpec.withAdditionalHeaders(userAgent)
    }

    /**
     * Every selector gives back the uri unchanged.
     */
    override fun resolveReportedUri(uri: Uri): Uri {
        return when (selector) {
            0 -> uri
            else -> uri
        }
    }

    override fun onComplete(task: Task<Void?>) {
        // Completion needs no handling here.
    }

    companion object {

        @JvmStatic
        fun subtractScaledOffset(value: Float, scale: Float, offset: Float, total: Float): Float {
            // Example: value 2, scale 3 and offset 1 give 2*3+1 = 7, so a total of 10 returns 3.
            // The result goes negative once the scaled value plus offset passes total.
            return total - (value * scale + offset)
        }

        @JvmStatic
        fun getButtonColor(button: ZUKButton, colorRes: Int): Int {
            // Resolves colorRes through the button's context resources; an id with no color
            // resource behind it throws Resources.NotFoundException.
            return button.context.resources.getColor(colorRes)
        }

        @JvmStatic
        fun findRootViewById(snippet: CrystalSnippetV2Type2, id: Int, message: String?): View {
            // Searches from the snippet's rootView, the top of the hierarchy it belongs to, so a
            // match may lie outside the snippet itself.
            val view = snippet.rootView.findViewById<View>(id)
            // Throws a NullPointerException naming message when no view has the id, so callers
            // never receive null.
            Intrinsics.checkNotNullExpressionValue(view, message)
            return view
        }

        @JvmStatic
        fun createErrorResponse(exception: Exception, companion: ChatCoreBaseResponse.Companion): ChatCoreBaseResponse {
            // toString gives the exception's class name followed by its message, if it has one.
            val message = exception.toString()
            return companion.fromErrorMessage(message)
        }

        @JvmStatic
        fun appendImageAndAction(builder: StringBuilder, image: ImageData?, separator: String?, action: ActionItemData?, suffix: String?) {
            // The four values are appended in this order, with no separators beyond the ones
            // passed in. A null argument appends the text null.
            builder.append(image)
            builder.append(separator)
            builder.append(action)
            builder.append(suffix)
        }
    }
}
