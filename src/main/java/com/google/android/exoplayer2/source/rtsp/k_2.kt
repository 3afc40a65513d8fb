/*
 * Routes many unrelated callbacks through one small class whose two constructor values are fixed:
 * each callback method casts the stored receiver b to the type it expects and, where several
 * behaviours share one interface, switches on the integer a to pick one. The branches turn a video
 * page response into list items and timestamps, append footers to a menu cart list, push RTSP
 * timing into a media source, gate touch interception, continue Play services tasks for remote
 * config, Firestore and Crashlytics, build view models, and react to activity results and retry
 * clicks. The cast happens on each call, so an instance must only be handed to the interface whose
 * branch matches its a and b; a mismatch surfaces as a ClassCastException at call time. Methods
 * without a switch (b, onTouchEvent, e, i, j) ignore a entirely.
 */
package com.google.android.exoplayer2.source.rtsp

import android.app.Activity
import android.os.AsyncTask
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult

import com.application.zomato.R
import com.application.zomato.routers.SwitchTaskRunnable
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.calvizo.calvizoCommonsKit.base.gms.MotionEventObserver
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.commonWidgetizedUiKit.ui.model.CommonWidgetizedRepository
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.abt.AbtException
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.messaging.D
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.daldelia.quickdelivery.base.cart.CartRepositoryProvider
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.daldelia.quickdelivery.ui.base.payments.views.BasePaymentFragment
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel
import com.daldelia.quickdelivery.ui.screens.cart.models.CartRequestBody
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.screens.cart.views.CartSnippetInteraction
import com.daldelia.quickdelivery.ui.screens.feed.FeedRepository
import com.daldelia.quickdelivery.ui.screens.feed.FeedViewModel
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingFragment
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingViewModel
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintLandingPageViewModel
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingFragment
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.WidgetizedLayoutRepository
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.WidgetizedLayoutViewModel
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.views.WidgetizedLayoutFragment
import com.library.zomato.ordering.bookmarks.views.actionsheets.BookmarkActionSheetController
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.domain.SimilarRestaurantSpacingConfiguration
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.order.referral.ReferralFetchTask
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommunicatorHolder
import com.zomato.android.zcommons.permissions.PermissionDialogConfig
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.permissions.StoragePermissionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionRestaurantModel
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionTitleDescriptionButtonModel
import com.zomato.ui.lib.data.video.timeDependant.StickyCtaData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import org.json.JSONException

// Shared callback implementation: [a] selects which behaviour runs and [b] holds the captured receiver.
class k_2(@JvmField val b: Any?, @JvmField val a: Int) : j_2.b_2,
    com.google.firebase.inject.a_2.a_3<Any?>, com.google.android.gms.tasks.a_2<Any?, Any?>,
    com.google.android.gms.tasks.c_2<Any?>, com.google.firebase.components.d_2<Any?>,
    com.google.android.gms.tasks.f_2<Any?, Any?>, MotionEventObserver.Listener, OnViewClickListener,
    androidx.activity.result.ActivityResultCallback<Any?>, androidx.core.util.Supplier<Any?>, androidx.arch.core.util.Function<Any?, Any?> {

    // Hooks Crashlytics breadcrumbs up to the analytics connector once it becomes available.
    private fun a(provider: com.google.firebase.inject.Provider<Any?>) {
        // b must be the Crashlytics object for code 1; the cast runs first, so a different
        // receiver throws before provider.get() is reached.
        val crashlytics = b as com.google.firebase.crashlytics.a_2
        val logger = com.google.firebase.crashlytics.internal.e_2.c
        logger.a(3)
        // The value from provider.get() is cast straight to AnalyticsConnector with no null check,
        // so a null or other value fails here before any listener is created.
        val connector = provider.get() as AnalyticsConnector
        val analyticsLogger = com.google.firebase.crashlytics.internal.analytics.d_2(connector)
        // connectorListener starts with its b and a fields unset; they are filled at the end only
        // when one of the two connector calls returns a handle, so on the else path it stays
        // empty.
        val connectorListener = com.google.firebase.crashlytics.b_2()
        // The first call passes "clx"; only a null result leads to a second attempt with "crash",
        // and null from both sends control to the final else branch with nothing wired.
        var handle = connector.c("clx", connectorListener)
        if (handle == null) {
            logger.a(3)
            handle = connector.c("crash", connectorListener)
            if (handle != null) {
                logger.a(5)
            }
        }
        if (handle != null) {
            logger.a(3)
            val receiver = BreadcrumbAnalyticsEventReceiver()
            // delayedLogger wraps analyticsLogger together with a 500 millisecond duration; the
            // same instance is stored on both the listener and the Crashlytics object below.
            val delayedLogger = com.google.firebase.crashlytics.internal.analytics.c_2(analyticsLogger,
                500, TimeUnit.MILLISECONDS)
            // Every handler already in crashlytics.c is passed to receiver.b before the fields are
            // replaced, and the copy and all four assignments run under the lock on crashlytics,
            // so other code that synchronizes on that object observes either the old pair or the
            // complete new one.
            synchronized(crashlytics) {
                for (breadcrumbHandler in crashlytics.c) {
                    receiver.b(breadcrumbHandler)
                }
                connectorListener.b = receiver
                connectorListener.a = delayedLogger
                crashlytics.b = receiver
                crashlytics.a = delayedLogger
            }
        } else {
            logger.a(5)
        }
    }

    /**
     * Case 22 maps a video page resource, case 24 finishes a menu item, and every other code falls
     * to the final branch, which hands input to ResMenuViewModelImpl.onMenuResource.
     */
    override fun apply(input: Any?): Any? {
        val target = b
        return when (a) {
            // The result has three shapes: SUCCESS with page data gives a list that may be empty,
            // SUCCESS with null data gives null, and any other status gives an empty list. For
            // example, a loading resource yields an empty list, while a successful page whose only
            // entry is a title plus a button yields two items.
            22 -> {
                val resource = input as Resource<*>
                val vm = target as FullScreenVideoPlayer0ViewModel
                val list: ArrayList<Any?>?
                if (resource.status == Resource.Status.SUCCESS) {
                    val pageData = resource.data as FullScreenVideoPageData?
                    if (pageData != null) {
                        list = ArrayList()
                        val sections = pageData.videoData?.timeDependantSectionArr
                        if (sections != null) {
                            for (section in sections) {
                                // Sections without sectionData or without sectionItems are skipped
                                // with continue rather than ending the loop.
                                val sectionItems = section.sectionData?.sectionItems ?: continue
                                for (timeData in sectionItems) {
                                    // An entry whose start or end equals Int.MIN_VALUE is dropped
                                    // before anything is recorded, so it adds neither timestamps
                                    // nor list items.
                                    if (timeData?.meta?.startTime == Int.MIN_VALUE) {
                                        continue
                                    }
                                    if (timeData?.meta?.endTime == Int.MIN_VALUE) {
                                        continue
                                    }
                                    // Each kept entry appends exactly two values to the view
                                    // model's timeStamps, start then end, with a missing meta or
                                    // time recorded as 0; an entry running from 5000 to 9000
                                    // appends 5000 and then 9000.
                                    val timeStamps = vm.timeStamps
                                    timeStamps.add(timeData?.meta?.startTime ?: 0)
                                    timeStamps.add(timeData?.meta?.endTime ?: 0)
                                    // Timestamps are recorded before the type is checked, so
                                    // entries of an unmatched type still add their two timestamps
                                    // but no list items.
                                    when (timeData?.type) {
                                        "SIMILAR_RES_LIST" -> {
                                            val restaurantModel = timeData as? MediaSectionRestaurantModel
                                            // Only the layout snippet type
                                            // "image_text_snippet_type_10" is converted; a
                                            // SIMILAR_RES_LIST entry with any other layout, or a
                                            // model that fails the cast, contributes nothing to
                                            // the list.
                                            if (restaurantModel?.data?.layoutData?.snippetType == "image_text_snippet_type_10") {
                                                val response = restaurantModel?.data?.snippetData as? SnippetItemListResponse
                                                val itemList = response?.itemList
                                                if (itemList != null) {
                                                    // The item list is treated as
                                                    // ImageTextSnippetDataType10 elements, and each one
                                                    // is changed in place, so the defaults below also
                                                    // end up in the response object itself.
                                                    for (snippet in itemList as List<ImageTextSnippetDataType10>) {
                                                        // Colours are filled only where missing, so colours
                                                        // sent in the response win: the title defaults to
                                                        // white, while subtitle and subtitle2 default to
                                                        // grey with tint 700. A null title or subtitle stays
                                                        // null.
                                                        if (snippet.title?.color == null) {
                                                            snippet.title?.color = ColorData("white", null)
                                                        }
                                                        if (snippet.subtitle?.color == null) {
                                                            snippet.subtitle?.color = ColorData("grey", "700")
                                                        }
                                                        if (snippet.subtitle2?.color == null) {
                                                            snippet.subtitle2?.color = ColorData("grey", "700")
                                                        }
                                                        // Unlike the colours, the spacing configuration is
                                                        // replaced on every snippet, whatever it held
                                                        // before.
                                                        snippet.spacingConfiguration =
                                                            SimilarRestaurantSpacingConfiguration()
                                                        list.add(snippet)
                                                    }
                                                }
                                            }
                                        }
                                        "ORDER_ITEM_ACTION_ACTIVE" -> {
                                            (timeData as? StickyCtaData)?.let { stickyCtaData ->
                                                vm.stickyCtaLiveData.postValue(
                                                    ZStickyCtaData(
                                                        ZTextData.create(
                                                            type = 36,
                                                            textData = stickyCtaData.title,
                                                            textColorRes = R.color.sushi_white
                                                        ),
                                                        ZTextData.create(
                                                            type = 22,
                                                            textData = stickyCtaData.subtitle,
                                                            textColorRes = R.color.sushi_white
                                                        ),
                                                        stickyCtaData.data?.button
                                                    )
                                                )
                                            }
                                        }
                                        "TITLE_DESCRIPTION_BUTTON" -> {
                                            // A title-description-button entry adds up to three
                                            // items in fixed order, title, then description, then
                                            // button, and each part is skipped independently when
                                            // null; a model that fails the cast adds none.
                                            val titleModel = timeData as? MediaSectionTitleDescriptionButtonModel
                                            val title = titleModel?.title
                                            if (title != null) {
                                                // A missing font falls back to
                                                // TextSizeData("medium", "500"), while text and
                                                // colour are copied as given.
                                                val titleText = TextData(title.text, title.color,
                                                    title.font ?: TextSizeData("medium", "500"))
                                                // All three parts share page-side horizontal margins
                                                // and differ only in top margin: extra spacing for
                                                // the title, base for the description and macro for
                                                // the button.
                                                val titleLayout = LayoutConfigData(
                                                    marginTop = R.dimen.sushi_spacing_extra,
                                                    marginStart = R.dimen.sushi_spacing_page_side,
                                                    marginEnd = R.dimen.sushi_spacing_page_side
                                                )
                                                val titleItem = ZTextViewItemData(
                                                    textData = titleText,
                                                    textColorRes = R.color.sushi_white,
                                                    layoutConfigData = titleLayout
                                                )
                                                list.add(ZTextViewItemRendererData(titleItem, null))
                                            }
                                            val description = titleModel?.description
                                            if (description != null) {
                                                // The raw text is read first and then cleared on the
                                                // description object itself, so the item carries it
                                                // only as the markdown-parsed spannedText; a null
                                                // text parses as the empty string.
                                                val text = description.text ?: ""
                                                description.text = null
                                                val descriptionText = ZTextData.create(
                                                    type = 13,
                                                    textData = description,
                                                    spannedText = MarkdownParser.parse(text, false),
                                                    textColorRes = R.color.sushi_white
                                                )
                                                val descriptionLayout = LayoutConfigData(
                                                    marginTop = R.dimen.sushi_spacing_base,
                                                    marginStart = R.dimen.sushi_spacing_page_side,
                                                    marginEnd = R.dimen.sushi_spacing_page_side
                                                )
                                                val descriptionItem = ZTextViewItemData(
                                                    zTextData = descriptionText,
                                                    layoutConfigData = descriptionLayout
                                                )
                                                list.add(ZTextViewItemRendererData(descriptionItem, null))
                                            }
                                            val button = titleModel?.button
                                            if (button != null) {
                                                val buttonText = TextData(button.text, button.color, button.font)
                                                // The text colour is resolved here to a colour value
                                                // from the red resource, separately from
                                                // button.color, which travels inside buttonText.
                                                val textColor = ResourceUtils.getColor(R.color.sushi_color_red)
                                                val clickAction = button.clickAction
                                                val suffixIcon = button.suffixIcon
                                                val buttonLayout = LayoutConfigData(
                                                    marginTop = R.dimen.sushi_spacing_macro,
                                                    marginStart = R.dimen.sushi_spacing_page_side,
                                                    marginEnd = R.dimen.sushi_spacing_page_side
                                                )
                                                // The button is sized to wrap its content in both
                                                // directions and keeps the response's click action
                                                // and suffix icon unchanged.
                                                val buttonItem = ZButtonItemData(
                                                    width = ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    textData = buttonText,
                                                    suffixIcon = suffixIcon,
                                                    clickAction = clickAction,
                                                    textColor = textColor,
                                                    layoutConfigData = buttonLayout
                                                )
                                                list.add(ZButtonItemRendererData(buttonItem))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Null, not an empty list, marks a successful response that carried no
                        // page data.
                        list = null
                    }
                } else {
                    // Any status other than SUCCESS yields an empty list, and timeStamps is left
                    // untouched because no sections are read.
                    list = ArrayList()
                }
                list
            }
            // Case 24 runs setMenuItem, processMenuItem and setLoadingState(false) in that order,
            // then appends footers to cart.items and returns that same list object rather than a
            // copy.
            24 -> {
                val item = input as ZMenuItem
                val cart = target as MenuCartViewModel
                cart.setMenuItem(item)
                cart.processMenuItem(item)
                cart.setLoadingState(false)
                val logs = cart.items
                // The two footers are independent: the base-height one is added only when the
                // processed list already has an entry, the size_100 one only when a
                // bottomButtonSnackbar is configured. With three items and a snackbar the list
                // ends with five entries; with no items and a snackbar it holds just the tall
                // footer.
                if (logs.size >= 1) {
                    val bgToken = ColorToken.COLOR_BACKGROUND_SECONDARY
                    logs.add(
                        FooterData(
                            bgColorData = ColorData(type = "indigo",
                                tint = "050",
                                bucketData = BucketData(bgToken)),
                            height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        )
                    )
                }
                // This reads cart.initModel.menuItem, not the item passed in, so the snackbar
                // footer follows the model the view model was initialised with.
                if (cart.initModel.menuItem.customisationConfig?.bottomButtonSnackbar != null) {
                    val bgToken = ColorToken.COLOR_BACKGROUND_SECONDARY
                    logs.add(
                        FooterData(
                            bgColorData = ColorData(type = "indigo",
                                tint = "050",
                                bucketData = BucketData(bgToken)),
                            height = ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)
                        )
                    )
                }
                logs
            }
            else -> ResMenuViewModelImpl.onMenuResource(target as ResMenuViewModelImpl, input as Resource<*>)
        }
    }

    /**
     * The duration is stop minus start in milliseconds converted to microseconds: a window from
     * 2000 to 12000 gives 10000 ms and so 10,000,000 microseconds.
     */
    override fun b(timing: s) {
        val source = b as RtspMediaSource
        val startTime = timing.a
        val stopTime = timing.b
        source.f = com.google.android.exoplayer2.util.Util.msToUs(stopTime - startTime)
        // The two flags set here are always opposite to each other. i is always reset to false
        // before source.a() runs.
        source.g = stopTime != com.google.android.exoplayer2.C.TIME_UNSET
        source.h = stopTime == com.google.android.exoplayer2.C.TIME_UNSET
        source.i = false
        // source.a() is called last, after f, g, h and i have all been assigned from this timing.
        source.a()
    }

    override fun onTouchEvent(event: MotionEvent?) {
        // Passing true to requestDisallowInterceptTouchEvent asks the container's ancestors not to
        // intercept the gesture while the finger is down; false on release hands interception back
        // to them.
        val fragment = b as CrystalTopFragmentV2
        val action = event?.action
        // Only ACTION_DOWN and ACTION_UP are handled; down passes true and up passes false. Moves, cancels
        // and a null event leave the container unchanged.
        if (action == null || action != MotionEvent.ACTION_DOWN) {
            if (action != null && action == MotionEvent.ACTION_UP) {
                (fragment.getBinding() as CrystalTopFragmentBinding).container.requestDisallowInterceptTouchEvent(false)
            }
        } else {
            (fragment.getBinding() as CrystalTopFragmentBinding).container.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * The incoming result is ignored; the returned task depends only on b, cast to
     * ConfigFetchHandler.a_2.
     */
    override fun e(result: Any?): Task<Any?> {
        return com.google.android.gms.tasks.h_2.e<Any?>(b as ConfigFetchHandler.a_2)
    }

    /**
     * Code 2 releases a latch, 3 forwards the outcome to a completion source, 4 returns a
     * Firestore object, and any other code runs the remote config branch that returns a Boolean.
     */
    override fun f(task: Task<Any?>): Any? {
        when (a) {
            2 -> {
                (b as CountDownLatch).countDown()
                return null
            }
            3 -> {
                // When task.p() is true the value of task.l() is passed to d; otherwise task.k()
                // is passed to c only if non-null, and a null k() leaves the completion source
                // untouched. This code always returns null.
                val isSuccessful = task.p()
                val completionSource = b as TaskCompletionSource<Any?>
                if (isSuccessful) {
                    completionSource.d(task.l())
                } else if (task.k() != null) {
                    completionSource.c(task.k())
                }
                return null
            }
            4 -> {
                // task.l() is evaluated and its value discarded; what the continuation returns is
                // always b cast to the Firestore type.
                task.l()
                return b as com.google.firebase.firestore.f_2
            }
            else -> {
                // When task.p() is false this branch returns false with no other effect; otherwise
                // it resets the fetched cache, applies experiments and rollouts from the metadata,
                // and returns true.
                val firebaseRemoteConfig = b as com.google.firebase.remoteconfig.d_2
                val activated: Boolean
                if (task.p()) {
                    val fetchedCache = firebaseRemoteConfig.d
                    // Only the assignment to fetchedCache.c is made under the cache's lock;
                    // fetchedCache.b.a() runs after the lock is released.
                    synchronized(fetchedCache) {
                        fetchedCache.c = com.google.android.gms.tasks.h_2.e(null)
                    }
                    fetchedCache.b.a()
                    // Null metadata skips both the experiments and rollouts steps but still ends
                    // with true.
                    val metaData = task.l() as com.google.firebase.remoteconfig.internal.d_2?
                    if (metaData != null) {
                        val experiments = metaData.d
                        val abtHandle = firebaseRemoteConfig.b
                        if (abtHandle != null) {
                            // Failures while replacing experiments are ignored.
                            try {
                                // Experiments pass through d_2.k before reaching abtHandle.b;
                                // JSONException and AbtException are swallowed so that the rollout
                                // step below still runs.
                                abtHandle.b(com.google.firebase.remoteconfig.d_2.k(experiments))
                            } catch (e: JSONException) {
                            } catch (e: AbtException) {
                            }
                        }
                        val rollouts = firebaseRemoteConfig.l
                        try {
                            // One rollouts state is computed from the metadata and the same object
                            // is posted to every subscriber in rollouts.d, each as its own
                            // SwitchTaskRunnable with code 18 on the rollouts.c executor. If
                            // computing the state throws FirebaseRemoteConfigException, no
                            // subscriber is notified and the method still returns true.
                            val rolloutsState = rollouts.b.a(metaData)
                            for (subscriber in rollouts.d) {
                                rollouts.c.execute(SwitchTaskRunnable(18, subscriber, rolloutsState))
                            }
                        } catch (e: FirebaseRemoteConfigException) {
                        }
                    }
                    // True reflects only task.p(); it does not depend on the experiment or rollout
                    // steps succeeding.
                    activated = true
                } else {
                    activated = false
                }
                return activated
            }
        }
    }

    /**
     * Each call builds a fresh view model: 14 cart, 15 feed, 16 gifting, 17 print landing, and
     * every other code a widgetized layout model. Feed and widgetized fragments pass themselves as
     * resetCartInteraction, so the view model keeps a reference to its fragment.
     */
    override fun get(): Any? {
        return when (a) {
            // The cart view model takes its two repositories from CartRepositoryProvider
            // properties and its interaction from b.
            14 -> (b as CartSnippetInteraction).let { interaction ->
                CartViewModel(
                    cartRepository = CartRepositoryProvider.cartRepository,
                    paymentRepo = CartRepositoryProvider.paymentRepository,
                    interaction = interaction
                )
            }
            15 -> (b as FeedFragment).let { fragment ->
                FeedViewModel(
                    repository = FeedRepository(),
                    interactionProvider = CalvizoSnippetInteractionProvider(interactionSource = CalvizoInteractionSources.FEED),
                    resetCartInteraction = fragment
                )
            }
            16 -> (b as GiftingFragment).let {
                // giftingData is read once when the view model is created, so reassigning the
                // fragment's field later does not reach it; the fragment also serves as
                // interaction provider.
                val data = it.giftingData
                GiftingViewModel(repository = CommonWidgetizedRepository(), data, interactionProvider = it)
            }
            // Unlike the feed and widgetized cases, the repository comes from the fragment instead
            // of being created here.
            17 -> (b as CalvizoPrintLandingPageFragment).let { fragment ->
                CalvizoPrintLandingPageViewModel(
                    repository = fragment.repository,
                    interactionProvider = CalvizoSnippetInteractionProvider(interactionSource = CalvizoInteractionSources.PRINT_LANDING)
                )
            }
            else -> (b as WidgetizedLayoutFragment).let { fragment ->
                WidgetizedLayoutViewModel(
                    repository = WidgetizedLayoutRepository(),
                    interactionProvider = CalvizoSnippetInteractionProvider(interactionSource = CalvizoInteractionSources.WIDGETIZED_LAYOUT),
                    resetCartInteraction = fragment
                )
            }
        }
    }

    override fun i(q: com.google.firebase.components.q): Any? {
        // b is cast to the components p type and passed to RemoteConfigRegistrar.a together with q
        // unchanged.
        return RemoteConfigRegistrar.a(b as com.google.firebase.components.p, q)
    }

    /**
     * The task's outcome is not inspected; d(null) is called on the b field of the cast receiver
     * whether the task succeeded or failed.
     */
    override fun j(task: Task<Any?>) {
        (b as D.a_2).b.d(null)
    }

    /**
     * Code 1 runs the Crashlytics wiring above; every other code treats b as a Firestore auth
     * provider.
     */
    override fun k(provider: com.google.firebase.inject.Provider<Any?>) {
        when (a) {
            1 -> a(provider)
            else -> {
                val authProvider = b as com.google.firebase.firestore.auth.a_2
                synchronized(authProvider) {
                    // The value from provider.get() is stored even when null, and b() is invoked
                    // on it only when non-null; both steps hold the auth provider's lock, so code
                    // synchronizing on it sees the field and that call together.
                    val appCheck = provider.get() as com.google.firebase.appcheck.interop.a_2?
                    authProvider.a = appCheck
                    appCheck?.b()
                }
            }
        }
    }

    /**
     * Code 12 forwards a payment result, 13 handles cart results by result code, 19 handles speech
     * recognition, and every other code expects a permission result map for the order summary
     * screen.
     */
    override fun onActivityResult(result: Any?) {
        val target = b
        when (a) {
            12 -> (target as BasePaymentFragment).handlePaymentResult(result as ActivityResult)
            13 -> {
                val activityResult = result as ActivityResult
                val cart = target as CartFragment
                // 1010 reloads the cart, 1020 applies a gift with validation true, and 1030
                // applies an empty gift with validation false. Any other result code, including
                // Activity.RESULT_OK and RESULT_CANCELED, is ignored.
                when (activityResult.resultCode) {
                    1010 -> cart.getCartViewModel().loadCart()
                    1020 -> {
                        // A missing extra or one of another type gives null through the safe cast,
                        // and the request then carries validation true with all three inputs null.
                        val gift = activityResult.data?.getSerializableExtra("gifting_data_key") as? GiftingData
                        cart.getCartViewModel().applyGift(
                            formData = CartRequestBody.FormData(
                                dataValidation = CartRequestBody.FormData.DataValidation(true),
                                receiverPhone = CartRequestBody.FormData.DataInput(gift?.contactData?.phoneNumber),
                                wishMessage = CartRequestBody.FormData.DataInput(gift?.messagaData?.message),
                                senderName = CartRequestBody.FormData.DataInput(gift?.messagaData?.senderName),
                            ),
                        )
                    }
                    // Here every input is null and validation is false, so no gift data is sent at
                    // all.
                    1030 -> cart.getCartViewModel().applyGift(
                        formData = CartRequestBody.FormData(
                            dataValidation = CartRequestBody.FormData.DataValidation(false),
                            receiverPhone = CartRequestBody.FormData.DataInput(null),
                            wishMessage = CartRequestBody.FormData.DataInput(null),
                            senderName = CartRequestBody.FormData.DataInput(null),
                        ),
                    )
                }
            }
            19 -> {
                val activityResult = result as ActivityResult
                val searchListingFragment = target as SearchListingFragment
                // Only RESULT_OK is handled; a cancelled recognition does nothing and shows no
                // message.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val searchedText = activityResult.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
                    // A missing results extra leaves searchedText null and shows the generic error
                    // toast instead of searching.
                    if (searchedText != null) {
                        searchListingFragment.getViewModel().setSearchedText(searchedText,
                            SearchType.VOICE_TO_SEARCH)
                    } else {
                        Toast.makeText(searchListingFragment.context,
                            ResourceUtils.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                // The map's keys are the permission names; they are cast to String and reused
                // unchanged when asking again.
                val permissionResults = result as Map<*, *>
                val activity = target as OrderSummaryActivity
                // Only a DENIED status shows the rationale dialog, with the activity's
                // permissionLauncher for a new request; every other status goes to the download
                // path.
                if (StoragePermissionUtils.getStoragePermissionStatus(permissionResults) == StoragePermissionStatus.DENIED) {
                    val permissions = permissionResults.keys.map { it as String }.toTypedArray()
                    val message = ResourceUtils.getString(R.string.permission_storage_message_download)
                    PermissionDialogHelper.showRationaleDialog(
                        PermissionDialogConfig(permissions, activity, message),
                        activity,
                        activity.permissionLauncher
                    )
                } else {
                    // The download proceeds only when the listener, the helper,
                    // CommunicatorHolder.communicator and actionItemData are all non-null; any
                    // missing piece ends the callback silently.
                    val storageListener = activity.permissionListener
                    if (storageListener != null) {
                        val downloadInvoiceHelper = activity.downloadInvoiceHelper
                        if (downloadInvoiceHelper != null) {
                            val actionItemData = downloadInvoiceHelper.actionItemData
                            val clickData = downloadInvoiceHelper.clickData
                            if (CommunicatorHolder.communicator != null && actionItemData != null) {
                                // A new helper built from the same actionItemData and clickData is
                                // stored on the listener's activity before
                                // ActionItemResolver.resolve runs, and that activity, reached
                                // through storageListener rather than b, is the one passed to
                                // resolve.
                                val helperNextInstance = DownloadInvoiceHelper(actionItemData, clickData)
                                val ownerActivity = storageListener.activity
                                ownerActivity.downloadInvoiceHelper = helperNextInstance
                                ActionItemResolver.resolve(
                                    actionItemData,
                                    ownerActivity,
                                    clickData,
                                    FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The clicked view is not used; codes 11, 18, 21, 23, 26 and 27 each trigger a reload or retry
     * on their receiver, and every other code runs the referral fetch.
     */
    override fun onClick(view: View?) {
        val target = b
        when (a) {
            11 -> (target as TipsCartVMImpl).loadCart()
            18 -> (target as ProductListingViewModel).reload()
            21 -> (target as BookmarkActionSheetController).viewModel.refresh(null)
            23 -> (target as LeaderBoardFragment).refreshData()
            26 -> (target as PromoActivity).retry()
            27 -> {
                val fragment = target as OrderHistoryFragment
                // A null historyPresenter makes the click do nothing; the fragment's arguments are
                // passed as they are, possibly null.
                fragment.historyPresenter?.loadHistory(fragment.arguments)
            }
            else -> {
                val presenter = (target as ReferralActivity).referralPresenter
                // A fetch starts only when shouldFetch is set, a view listener exists and the
                // network is available; the context checked is that of the activity held by the
                // listener's ViewCallbackAdapter target, not the one cast from b.
                if (presenter.shouldFetch) {
                    val listener = presenter.viewListener
                    if (listener != null
                        && NetworkUtils.isNetworkAvailable(((listener as ViewCallbackAdapter).target as ReferralActivity)
                            .applicationContext)) {
                        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks
                        // instead of queuing on the default serial executor, and each qualifying
                        // click starts a new task.
                        ReferralFetchTask(presenter, presenter.requestData, presenter.requestExtras)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }
            }
        }
    }
}
