/*
 * Presents the navigation drawer. The owner sets pageLiveData, and a long list of fields each
 * derives one view value from it through LiveDataUtils.map with a transformer object. Callbacks
 * from the button, text tag and action bar renderers become EventWrapper values, with one event
 * LiveData per kind. Item clicks with a title are also sent to DrawerTrackingHelper. No state is
 * kept beyond these LiveData.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.AppTransformer
import com.application.zomato.brandreferral.repo.ReferralTransformer
import com.application.zomato.tabbed.data.DispatchCallback
import com.application.zomato.tabbed.data.TabbedPageData
import com.application.zomato.user.drawer.tracking.DrawerTrackingHelper
import com.library.zomato.ordering.views.actionBar.ActionBarItemsView
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.commons.common.EventWrapper
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.ButtonItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.zdatakit.userModals.UserCompact

class DrawerViewModel : ViewModel(), ButtonItemViewRenderer.ButtonViewActionListener,
    TextTagItemViewRenderer.TextTagItemListener,
    ActionBarItemsView.ActionItemListener {

    /**
     * Only input for every mapped field; this class reads it but never writes it.
     */
    val pageLiveData: MutableLiveData<TabbedPageData> = MutableLiveData()
    /**
     * Each field pairs pageLiveData with one transformer instance; the integer argument differs
     * per field, and its meaning lies in the transformer.
     */
    val titleLiveData = LiveDataUtils.map(pageLiveData, DispatchCallback(6))
    val subtitleLiveData =
        LiveDataUtils.map(pageLiveData, ReferralTransformer(21))
    val iconLiveData = LiveDataUtils.map(pageLiveData, DrawerTransformer(0))
    val badgeLiveData =
        LiveDataUtils.map(pageLiveData, ReferralTransformer(22))
    val avatarLiveData = LiveDataUtils.map(pageLiveData, DispatchCallback(8))
    val backgroundLiveData = LiveDataUtils.map(pageLiveData, DrawerTransformer(1))
    val actionLiveData =
        LiveDataUtils.map(pageLiveData, ReferralTransformer(23))
    val visibilityLiveData = LiveDataUtils.map(pageLiveData, DispatchCallback(9))

    init {
        // These mapped sources are created but not kept
        LiveDataUtils.map(pageLiveData, DrawerTransformer(2))
        LiveDataUtils.map(pageLiveData, DispatchCallback(10))
    }

    val bottomBarLiveData =
        LiveDataUtils.map(pageLiveData, ReferralTransformer(24))
    val footerLiveData = LiveDataUtils.map(pageLiveData, DrawerTransformer(3))
    val labelLiveData =
        LiveDataUtils.map(pageLiveData, ReferralTransformer(25))
    val tagLiveData = LiveDataUtils.map(pageLiveData, DispatchCallback(11))
    val dividerLiveData =
        LiveDataUtils.map(pageLiveData, DrawerTransformer(4))
    val helpLiveData =
        LiveDataUtils.map(pageLiveData, ReferralTransformer(26))
    val profileLiveData =
        LiveDataUtils.map(pageLiveData, DispatchCallback(12))
    val menuLiveData = LiveDataUtils.map(pageLiveData, DrawerTransformer(5))
    val logoutLiveData =
        LiveDataUtils.map(pageLiveData, ReferralTransformer(27))
    val settingsLiveData =
        LiveDataUtils.map(pageLiveData, AppTransformer(29))
    val promoLiveData =
        LiveDataUtils.map(pageLiveData, DispatchCallback(7))
    /**
     * Every event field except toggleEvent is written with postValue. Callbacks may therefore run
     * on any thread, and observers see the value later on the main thread; several posts made
     * before delivery keep only the last.
     */
    val userClickEvent: MutableLiveData<EventWrapper<UserCompact?>> = MutableLiveData()
    val listingEvent: MutableLiveData<EventWrapper<TextListingData?>> = MutableLiveData()
    val tagEvent: MutableLiveData<EventWrapper<TextTagItemData?>> = MutableLiveData()
    val actionEvent: MutableLiveData<EventWrapper<ActionItemData?>> = MutableLiveData()
    val tooltipEvent: MutableLiveData<EventWrapper<Triple<String?, View?, TooltipActionData?>>> =
        MutableLiveData()
    val containerTooltipEvent: MutableLiveData<EventWrapper<Triple<String?, View?, ZTooltipDataContainer?>>> =
        MutableLiveData()
    val stringEvent: MutableLiveData<EventWrapper<String?>> = MutableLiveData()
    val toggleEvent: MutableLiveData<EventWrapper<Pair<View?, ToggleAppAppearanceData?>>> = MutableLiveData()

    /**
     * Drops the request unless the id, the view and the data are all present.
     */
    override fun showTooltip(uniqueId: String?, view: View?, data: TooltipActionData?) {
        if (view != null && uniqueId != null) {
            if (data != null) {
                tooltipEvent.postValue(EventWrapper(Triple(uniqueId, view, data)))
            }
        }
    }

    fun postHeaderAction() {
        // A null anywhere along the header, image or action chain yields null, and the wrapper is
        // still posted.
        val data: ActionItemData? = pageLiveData.value?.headerData?.image?.clickAction
        actionEvent.postValue(EventWrapper<ActionItemData?>(data))
    }

    override fun showTooltipContainer(
        uniqueId: String?,
        view: View?,
        data: ZTooltipDataContainer?
    ) {
        // Same all-present rule as showTooltip, applied to the container event.
        if (view != null && uniqueId != null) {
            if (data != null) {
                containerTooltipEvent.postValue(EventWrapper(Triple(uniqueId, view, data)))
            }
        }
    }

    override fun onTextTagItemClicked(data: TextTagItemData) {
        tagEvent.postValue(EventWrapper(data))
        // Tracking uses the title text, or an empty string when there is no title.
        DrawerTrackingHelper.trackItemClick(data.title?.text.orEmpty())
    }

    override fun onToggleAppAppearance(view: View?, toggleAppAppearanceData: ToggleAppAppearanceData?) {
        if (view != null && toggleAppAppearanceData != null) {
            // setValue delivers at once to active observers and must run on the main thread,
            // unlike the other events.
            toggleEvent.setValue(EventWrapper(Pair(view, toggleAppAppearanceData)))
        }
    }

    override fun handleClickAction(data: ActionItemData?, mixPanelString: String?) {
        // A non-null action wins; otherwise the string, even if it is null, goes to stringEvent.
        when {
            data != null -> actionEvent.postValue(EventWrapper(data))
            else -> stringEvent.postValue(EventWrapper(mixPanelString))
        }
    }

    override fun onActionItemClicked(item: ActionBarItemData) {
        // The item's click action is posted even when it is null.
        actionEvent.postValue(EventWrapper(item.clickAction))
        DrawerTrackingHelper.trackItemClick(item.title?.text.orEmpty())
    }

    override fun onBottomContainerClicked(data: ActionItemData) {
        // Posts the action without a tracking call.
        actionEvent.postValue(EventWrapper(data))
    }

    override fun onTextListingClicked(data: TextListingData) {
        listingEvent.postValue(EventWrapper(data))
        DrawerTrackingHelper.trackItemClick(data.title?.text.orEmpty())
    }
}
