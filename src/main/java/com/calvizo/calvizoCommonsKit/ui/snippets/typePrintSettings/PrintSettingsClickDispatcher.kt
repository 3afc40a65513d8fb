package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.view.View

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides
import com.google.common.collect.ImmutableSet
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabCallback
import com.library.zomato.ordering.fab.MenuFabDelegate

import java.util.HashSet

/** Shared click listener; caseId selects the handler and target is the object it acts on. */
class PrintSettingsClickDispatcher(val target: Any, val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> { val tgt = target as PrintSettingsView
        tgt.listener?.onCopyDecrementClicked()
    }
    1 -> { val tgt = target as com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TypeButtonAndIconSnippet
        tgt.listener?.onTypeButtonClicked(tgt.buttonData)
    }
    2 -> { val tgt = target as com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.TypeCategoryGridSnippet
        tgt.listener?.onTypeCategoryGridClicked(tgt.categoryData)
    }
    3 -> { val tgt = target as com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.TypeImageTextCompoundButton
        tgt.toggle()
        if (tgt.selected) {
            tgt.updateColors(backgroundColorAttr = R.attr.themeColor100, borderColorAttr = R.attr.themeColor400)
        } else {
            tgt.updateColors(backgroundColorRes = R.color.sushi_white, borderColorRes = R.color.sushi_grey_300)
        }
    }
    4 -> { val tgt = target as com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippet
        tgt.listener?.onHeaderClicked(tgt.headerData)
    }
    5 -> { val tgt = target as com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeProductCardSnippet
        tgt.refreshNotifyMe()
        tgt.interactionListener?.onTypeBaseProductCardNotifyMeClicked(tgt.productData)
    }
    6 -> { val tgt = target as com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
        tgt.listener?.onTypePromiseTimeClicked(tgt.promiseTimeData)
    }
    7 -> { val tgt = target as com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelToolbarCallback
        tgt.onToolbarAction()
    }
    8 -> { val tgt = target as CTInAppNativeInterstitialFragment
        tgt.Rk(null)
        tgt.m?.a()
        tgt.activity?.finish()
    }
    9 -> { val tgt = (target as com.google.android.exoplayer2.ui.i_2.a_2).`this$0$`
        val player = tgt.L
        if (player != null) {
            val parameters = player.trackSelectionParameters
            val overridesBuilder = com.google.android.exoplayer2.trackselection.TrackSelectionOverrides.Builder(parameters.overrides)
            overridesBuilder.a(1)
            val overrides = TrackSelectionOverrides(overridesBuilder.a)
            val disabledTrackTypes = HashSet(parameters.disabledTrackTypes)
            disabledTrackTypes.remove(1)
            tgt.L.setTrackSelectionParameters(parameters.buildUpon().clearOverrides().apply { overrides.a.values.forEach { addOverride(it) } }.setDisabledTrackTypes(disabledTrackTypes).build())
            tgt.Z0.e[1] = tgt.resources.getString(R.string.exo_track_selection_auto)
            tgt.b1.dismiss()
        }
    }
    10 -> { val tgt = (target as com.google.android.exoplayer2.ui.i_2.i_3).`this$0$`
        val player = tgt.L
        if (player != null) {
            val parameters = player.trackSelectionParameters
            val parametersBuilder = parameters.buildUpon()
            val disabledTrackTypes = ImmutableSet.Builder<Int>()
            disabledTrackTypes.addAll(parameters.disabledTrackTypes)
            disabledTrackTypes.add(3)
            tgt.L.setTrackSelectionParameters(parametersBuilder.setDisabledTrackTypes(disabledTrackTypes.build()).build())
            tgt.b1.dismiss()
        }
    }
    11 -> { val tgt = target as com.daldelia.quickdelivery.common.ToolbarCallback
        tgt.onToolbarAction()
    }
    12 -> { val tgt = target as com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
        tgt.activity?.takeIf { !it.isFinishing }?.onBackPressed()
    }
    13 -> { val tgt = target as com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
        tgt.dismiss()
    }
    14 -> { val tgt = target as com.daldelia.quickdelivery.ui.screens.gifting.GiftingActivity
        tgt.finish()
    }
    15 -> { val tgt = target as com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageBottomSheet
        tgt.dismiss()
    }
    16 -> { val tgt = target as CalvizoPrintPreviewFragment
        val printId = tgt.viewModel().printId
        val product = Product(
            tags = emptyList(),
            image_url = tgt.viewModel().previewImageUrl.value,
            price = (tgt.viewModel().currentPrice ?: 0) / tgt.viewModel().copies,
            unit_price = ((tgt.viewModel().currentPrice ?: 0) / (tgt.viewModel().copies * tgt.viewModel().pages)).toDouble(),
            group_id = tgt.viewModel().productId,
            variant_string = tgt.viewModel().copies.toString(),
            deal_price = tgt.viewModel().pages * tgt.viewModel().copies
        )
        PrintCartManager.addToCart(CartActionItem(product), printId, tgt.viewModel().copies, tgt.viewModel().orientationSelection, tgt.viewModel().colorSelection, tgt.viewModel().sideSelection)
        tgt.viewModel().addedToCart = true
        com.daldelia.quickdelivery.base.tracking.AnalyticsTracking.trackEvent(mapOf(Pair("event_name", AnalyticsEvent.CartFooterStripClicked.event)), null)
    }
    17 -> { val tgt = target as com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet.UploadFileBottomSheetFragment
        tgt.dismiss()
    }
    18 -> { val tgt = target as com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
        tgt.context?.let { AgeConsentBottomSheet.recordConsentChoice("positive")
            ActionManager.handleActions(
                it, tgt.dialogData.value?.triggerActions?.get("positive")) }
    }
    19 -> { val tgt = target as com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
        tgt.listener?.onPostOrderPaymentClosed()
        tgt.paymentCompleted = true
        tgt.dismiss()
    }
    20 -> { val tgt = target as com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.DineCheckoutPayOptHeaderSnippet
        tgt.listener?.onPayOptionClicked(tgt.headerData?.checkBoxData?.clickActionData, tgt.headerData)
    }
    21 -> { val tgt = target as com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.DineInvoiceDetailsSnippet
        tgt.listener?.onRightButtonClicked(tgt.invoiceData?.rightButton?.clickAction)
    }
    22 -> { val tgt = target as com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.DinePaymentPendingSnippet
        tgt.listener?.onPaymentButtonClicked(tgt.paymentData?.buttonData?.clickAction)
    }
    23 -> { val tgt = target as com.library.zomato.ordering.dine.commons.snippets.suborderHeader.DineMenuSubOrderHeaderSnippet
        tgt.subOrderData?.let { t ->
            tgt.listener?.onSubOrderHeaderClicked(t, -1, t.isExpanded)
            t.isExpanded = !t.isExpanded
            tgt.updateExpandedState(t.isExpanded, false)
        }
    }
    24 -> { val tgt = target as com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
        tgt.onBackPressed()
    }
    25 -> { val tgt = target as com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
        tgt.presenter?.refreshStatus()
    }
    26 -> { val tgt = target as com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
        tgt.listener?.onSanitizationConfirmed()
    }
    27 -> { val tgt = target as MenuFabDelegate
        tgt.setExpanded(true)
    }
    28 -> { val tgt = target as MenuFabCallback
        tgt.onFabClicked()
    }
    else -> { val tgt = target as MenuFab.MenuFabListener
        tgt.onMenuFabClicked(null)
    }
        }
    }
}
