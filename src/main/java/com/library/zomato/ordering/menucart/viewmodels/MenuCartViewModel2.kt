/*
 * Declares the contract between a screen's view and its view model: the view calls the methods to
 * report lifecycle steps, clicks, stepper changes, search text and filter choices, and the view
 * model answers by publishing values through the observable properties. Those properties use four
 * kinds of carrier with different delivery rules. LiveData keeps its latest value for each new
 * observer. A Channel hands each element to one receiver, a SharedFlow broadcasts to every current
 * collector, and a StateFlow always holds exactly one current value. ConsumableEvent and
 * SingleLiveEvent come from the app's commons, so their delivery rules live in those classes. The
 * interface fixes no order among its lifecycle hooks; any sequencing belongs to implementations.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.menucart.models.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendationsUpdateData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ShowSimilarResMenuConfig
import com.library.zomato.ordering.data.ShowToolTipData
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.fab.MenuFabListData
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.filter.FilterViewModel
import com.library.zomato.ordering.menucart.filter.MenuFilterListener
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldDialogListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.helpers.OfflineSearchHelper
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.GroupCartUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.DishTagViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.tracking.TrackingHelper
import com.library.zomato.ordering.menucart.views.MenuViewListener
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.SearchFilterListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Extends seven listener interfaces, so an implementing class must also supply every member they
 * declare, and one instance can be handed wherever any of them is expected, for example where a
 * DishTagViewHolder.DishTagListener is required.
 */
interface MenuCartViewModel2 :
    MenuViewListener,
    GoldDialogListener,
    DishTagViewHolder.DishTagListener,
    SearchFilterListener,
    MenuItemViewHolder.MenuItemListener,
    PillView.PillListener,
    MenuFilterListener {
    /**
     * LiveData redelivers its latest value to every observer that subscribes, including one that
     * re-subscribes after its view is recreated. Many outputs here wrap their payload in
     * ConsumableEvent and must be read through that wrapper's contract, while unwrapped ones such
     * as menuLiveData arrive as raw values.
     */
    val goldPlanSheetEvent: LiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>>

    /**
     * Context arrives through a call rather than at construction; the interface does not say when
     * this must happen relative to onScreenCreate or the other lifecycle hooks.
     */
    fun initWithContext(context: Context)

    fun openPromoDetails(model: PromoDetailsFragment.InitModel)

    /**
     * java.lang.Void has no instances, so the only value that can be posted is null and observers
     * react to the emission itself. The same holds for retryEvent, emptyStateEvent,
     * navigateToCartEvent and every other Void stream here.
     */
    val noInternetEvent: LiveData<Void>

    /**
     * A plain property is read on demand, not observed: a change to it notifies nobody unless the
     * implementation also posts to one of the LiveData outputs. The same applies to
     * isSearchActive, isCartEmpty, isMenuLoaded and the other Boolean vals.
     */
    val isFilterApplied: Boolean

    val restaurantCustomizationEvent: LiveData<ConsumableEvent<CustomizationHelperData>>

    val tabsLayoutLiveData: LiveData<ConsumableEvent<MenuTabsLayoutUiData>>

    fun onAddItemToCategory(id: String)

    /**
     * Exposed as MutableLiveData, so any holder of the interface, not only the view model, can set
     * it. searchVisibleLiveData, toolbarVisibleLiveData, toolTipLiveData, transitionEventLiveData
     * and customizationStateLiveData are also exposed as MutableLiveData.
     */
    val bottomSearchBarLiveData: MutableLiveData<MenuOfflineSearchConfig.BottomSearchBarData>

    val openAddOnRecommendation: OpenAddOnRecommendationModel

    fun onSearchClosed()

    val dismissDialogEvent: LiveData<ConsumableEvent<Void>>

    val scrollToPositionEvent: LiveData<Pair<Int, String>>

    val errorVisibleLiveData: LiveData<Boolean>

    val searchPlaceholder: String

    val customizationDetailsEvent: LiveData<ConsumableEvent<CustomizationHelperData>>

    fun onMenuReloaded()

    fun applySearchFilter(filter: FilterObject.FilterItem?)

    fun onScreenClosed()

    fun selectCategory(item: String)

    fun isRvItemSelectable(item: UniversalRvData): Boolean

    /**
     * With a kotlinx Channel, each sent element reaches only one receive call, so two collectors
     * split the elements between them instead of both seeing every one. Elements sent while nobody
     * is receiving wait, suspend the sender or are dropped, depending on the channel's capacity.
     */
    val subcategoryRailFlow: kotlinx.coroutines.channels.Channel<MenuSubcategoryRailData>

    fun onFabItemClicked(
        listData: MenuFabListData,
        position: Int,
    )

    val customizationFlowEvent: LiveData<ConsumableEvent<CustomizationHelperData>>

    fun showBottomSheet(modelSheet: GenericBottomSheetData)

    val searchEnabledLiveData: LiveData<Boolean>

    fun onPageSelected(pageId: Int)

    /**
     * A SharedFlow broadcasts each ActionItemData to every collector active at the moment of
     * emission; a collector that starts later sees only what the flow's replay setting keeps.
     */
    val actionItemFlow: kotlinx.coroutines.flow.SharedFlow<ActionItemData>

    val isSearchActive: Boolean

    val actionButtonLiveData: LiveData<ButtonData>

    fun onScreenResumed()

    val ratingSnippetLiveData: LiveData<RatingSnippetType1Data>

    fun onCustomizeItem(tag: String, data: MenuItemData?)

    fun showRefreshPage(menuRefreshPageData: MenuRefreshPageData?)

    /**
     * openCartEvent, loaderEvent, closePageEvent, reloadEvent and animationEvent are typed as the
     * commons SingleLiveEvent rather than LiveData, so how many observers receive each value is
     * decided by that class.
     */
    val openCartEvent: SingleLiveEvent<Void>

    val hasListItems: Boolean

    fun onQuickNavItemClicked(
        stripData: V2QuickNavStripData?,
        orderItemData: QuickNavOrderItemData?,
    )

    fun updateSubcategoryState(
        categoryName: String?,
        isSelected: Boolean,
        animate: Boolean,
    )

    val trackingHelper: TrackingHelper?

    val cartSessionId: String?

    val hasPendingAction: Boolean

    fun onPrimaryAction(actionItemData: ActionItemData?)

    fun onCartOpened()

    fun onCartCleared()

    val goldActionEvent: LiveData<ConsumableEvent<GoldActionWithTrackingData>>

    val dynamicCartCategoryLiveData: LiveData<DynamicCartCategoryData>

    val loadingStateLiveData: LiveData<Boolean>

    val popupEvent: LiveData<ConsumableEvent<CustomAlertPopupData>>

    val offerSnackBarLiveData: LiveData<Pair<ActionItemData, OfferSnackBarData>>

    fun onOrderItemsUpdated(orderItems: List<OrderItem>?)

    val isCartEmpty: Boolean

    val customizationSheetEvent: LiveData<ConsumableEvent<CustomizationHelperData>>

    val similarResMenuConfigLiveData: LiveData<ShowSimilarResMenuConfig>

    val retryEvent: LiveData<Void>

    val selectedCategoryLiveData: LiveData<ZMenuCategory>

    val emptyStateEvent: LiveData<Void>

    fun onRestaurantSelected(pair: Pair<String, Restaurant>)

    val subtitleLiveData: LiveData<String>

    /**
     * The star-projected Pair gives callers both components as Any?, so they must cast them. The
     * interface also allows null as a result.
     */
    fun findCategoryOrderPair(
        name: String?,
        list: List<*>?,
    ): Pair<*, *>?

    val snippetResponseLiveData: LiveData<SnippetResponseData>

    val quickNavStripLiveData: LiveData<BaseQuickNavStripData>

    val loaderEvent: SingleLiveEvent<Boolean>

    fun onItemEdited(data: MenuItemData, item: OrderItem?)

    fun onItemStepperChanged(
        itemData: MenuItemData?,
        item: ZMenuItem?,
        quantity: Int,
        position: Int,
        repeat: Boolean,
    )

    fun showStories(data: MenuStoriesData?)

    val snackBarLiveData: LiveData<OfferSnackBarData>

    fun handleActionData(
        actionData: ActionData?,
        source: String?,
    )

    val fabSelectionLiveData: LiveData<Pair<MenuFabListData, String>>

    fun onPlaceOrderClicked()

    fun onTabSnippetItemClicked(
        snippetBaseData: BaseTabSnippet?,
        positionData: BaseTabSnippetItem?,
    )

    fun scrollToSearchResult(action: MenuSearchScrollToAction?)

    /**
     * Carries a selector's InitModel together with a listener in one emission, so the observer
     * gets both without a second lookup.
     */
    val orderScheduleSelectorEvent: LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectorListener>>

    fun setCartVisible(visible: Boolean)

    val checkoutEnabledLiveData: LiveData<Boolean>

    fun onSecondaryAction(actionItemData: ActionItemData?)

    fun onMenuLoaded()

    fun onRestaurantRated(
        rating: Int,
        restId: String,
        ratingText: String,
    )

    val customizationUpdateEvent: LiveData<ConsumableEvent<CustomizationHelperData>>

    val cartCountLiveData: LiveData<Int>

    val scrollEvent: LiveData<ConsumableEvent<Int>>

    /**
     * Of the eight properties carrying ConsumableEvent of CustomizationHelperData, this is the
     * only mutable one. restaurantCustomizationEvent, customizationDetailsEvent,
     * customizationFlowEvent, customizationSheetEvent, customizationUpdateEvent,
     * customizationRequestEvent and customizationResultEvent are read-only.
     */
    val customizationStateLiveData: MutableLiveData<ConsumableEvent<CustomizationHelperData>>

    val menuRepository: MenuRepository

    val closePageEvent: SingleLiveEvent<Void>

    fun onItemTagSelected(
        position: Int,
        tag: String?,
    )

    val backgroundColor: ColorData?

    fun findMenuTab(id: String?): ZMenuTab?

    fun onFilterSelected(filterItem: String?)

    fun onPromoRemoved(type: String)

    fun onFragmentPaused()

    fun onOfferTabActionPerformed(isReset: Boolean)

    val isMenuLoaded: Boolean

    fun onContentRefreshed(partialRefresh: Boolean)

    val rvItemsLiveData: LiveData<ArrayList<UniversalRvData>>

    /**
     * A StateFlow always has a current value and skips values equal to the previous one. Setting
     * true twice in a row therefore notifies collectors once, so a consumer must not count
     * emissions to count cart changes.
     */
    val cartUpdateFlow: kotlinx.coroutines.flow.StateFlow<Boolean>

    fun showCombos(data: MenuCombosData?)

    val alertPairLiveData: LiveData<Pair<String, String>>

    val selectedItemLiveData: LiveData<MenuItemData>

    val isSearchEnabled: Boolean

    fun onGroupCartUpdated(d: GroupCartUpdateItemData)

    fun onActionClicked(actionData: ActionItemData)

    /**
     * Default values declared in an interface apply to calls made through it, and Kotlin forbids
     * overrides from redeclaring them. So setCustomizationMode() with no arguments means
     * customizationMode = true and enableRefresh = false.
     */
    fun setCustomizationMode(
        customizationMode: Boolean = true,
        enableRefresh: Boolean = false,
    )

    val universalRvItemLiveData: LiveData<UniversalRvData>

    val infoMessageLiveData: LiveData<ConsumableEvent<String>>

    val stepperPayloadLiveData: LiveData<StepperPayload>

    val customizationRequestEvent: LiveData<ConsumableEvent<CustomizationHelperData>>

    val errorMessageEvent: LiveData<ConsumableEvent<String>>

    fun addItem(
        item: MenuItemData,
        itemId: OrderItem?,
        position: Int,
        detailName: String,
    )

    fun onCategoryChanged(categoryName: String?)

    val storiesLiveData: LiveData<MenuStoriesData>

    val menuLiveData: LiveData<ZMenu>

    fun onCouponRemoved(code: String?)

    val headerRvItemLiveData: LiveData<UniversalRvData>

    fun dismissBottomSheet()

    /**
     * The nullable Boolean has three states, and null is not the same as false; the interface does
     * not say what null means, so callers must handle it explicitly.
     */
    val favoriteStatus: Boolean?

    fun onFragmentStarted()

    fun onScrollStateChanged(scrollState: Pair<Int, Boolean>)

    fun checkAndUpdateBookmarkState(
        attributes: ToggleButtonData?,
        source: String,
    ): Boolean

    fun checkForBxGyAutoAddition()

    val menuId: String

    val filterVisibleLiveData: LiveData<Boolean>

    fun onSnippetStateChanged(status: SnippetStateStatusData)

    val isMultiSelectionEnabled: Boolean

    val maxQuantityPayloadLiveData: LiveData<MenuItemMaxQuantityAllowedPayload>

    val navigateToCartEvent: LiveData<Void>

    val screenId: String?

    val reloadEvent: SingleLiveEvent<Void>

    val isOfferApplied: Boolean

    val isGoldMember: Boolean

    /**
     * The same default rule as setCustomizationMode applies. setCheckoutState() means visible =
     * true and instant = false, and setCheckoutState(instant = true) still passes visible = true.
     */
    fun setCheckoutState(
        visible: Boolean = true,
        instant: Boolean = false,
    )

    /**
     * Nullable, so a caller must handle the case where there is no position to scroll to.
     */
    val initialScrollPosition: Int?

    val infoPairLiveData: LiveData<Pair<String, String>>

    fun onResumeRefresh()

    val goldElementLiveData: LiveData<GoldElementData>

    val recommendationsLiveData: LiveData<RecommendationsUpdateData>

    val resourceStatusLiveData: LiveData<ConsumableEvent<Resource.Status>>

    val isCheckoutVisible: Boolean

    /**
     * Has the same type as linkedDishInfoLiveData; nothing here makes the two properties one
     * stream.
     */
    val linkedDishLiveData: LiveData<AddedLinkedDishInfoModel>

    val addOrRemoveItemFromFavCategory: LiveData<FavoriteCategoryData>

    val bottomButtonLD: LiveData<BottomButtons>

    val loadCachedCart: LiveData<ConsumableEvent<Void>>

    val openIndividualPhotoEvent: LiveData<ConsumableEvent<Bundle>>

    val overlayLD: LiveData<NitroOverlayData>

    val searchBarData: LiveData<SearchBarData>

    val toastEvent: LiveData<ConsumableEvent<String>>

    /**
     * Typed as Any, so observers must check the runtime type of each value before using it.
     */
    val updateItemEvent: LiveData<Any>

    val updateMenuCheckoutLD: LiveData<Boolean>

    val cartVisibleLiveData: LiveData<Boolean>

    fun indexOfCategory(c: ZMenuCategory?): Int

    val filterViewModel: FilterViewModel

    fun onCartQuantityChanged(
        numberOfItems: Int,
        id: String?,
    )

    fun toCartOrderItem(orderItem: OrderItem): CartOrderItemData

    val searchVisibleLiveData: MutableLiveData<Boolean>

    val goldUnlockPopupEvent: LiveData<ConsumableEvent<GoldUnlockPopupData>>

    fun clearCustomizations()

    fun onLocationChanged(status: String)

    val fabButtonLiveData: LiveData<MenuFabButtonData>

    val checkoutButtonLiveData: LiveData<MenuCheckoutButtonData>

    /**
     * Has the same type as fabSelectionLiveData; nothing here ties the two together, so an
     * observer of one must not assume it sees what is posted to the other.
     */
    val fabEventLiveData: LiveData<Pair<MenuFabListData, String>>

    /**
     * detailName has no default but follows the defaulted menuItem, so a positional call must pass
     * menuItem to reach it. addItemWithOptions(item, detailName = "x", isLongClicked = false) uses
     * named arguments to skip menuItem. It then takes null for menuItem, 0 for itemPosition, false
     * for toBeSaved and nitroOrder, and null for comment, trackingSource and mainOrderId.
     */
    fun addItemWithOptions(
        item: MenuItemData,
        menuItem: OrderItem? = null,
        detailName: String?,
        isLongClicked: Boolean,
        itemPosition: Int = 0,
        comment: String? = null,
        toBeSaved: Boolean = false,
        nitroOrder: Boolean = false,
        trackingSource: String? = null,
        mainOrderId: Int? = null,
    )

    val animationEvent: SingleLiveEvent<AnimationData>

    val alertActionLiveData: LiveData<AlertActionData>

    val isCustomizationMode: Boolean

    fun onActionSuccess(data: ActionItemData?)

    val textLiveData: LiveData<TextData>

    val restaurantEvent: LiveData<ConsumableEvent<Restaurant>>

    /**
     * Exposes a mutable HashSet, so callers can add or remove entries directly. Lookups rely on
     * MenuItemData's equals and hashCode, so changing an element's hash-relevant fields after
     * insertion can make it unfindable.
     */
    val selectedItemsSet: HashSet<MenuItemData>

    val offlineSearchHelper: OfflineSearchHelper

    fun buildOfferSheetModel(rawJson: ActionData?): OfferItemSelectionSheetModel?

    fun onFragmentDestroyed()

    /**
     * Typed as ArrayList rather than List, so if an implementation returns its own instance, a
     * caller's edits change the view model's items directly.
     */
    val universalRvItems: ArrayList<UniversalRvData>

    fun onExtraData(data: Any?)

    fun onAddOnsToggled(data: AddOnsCollapsibleData)

    val actionLiveData: LiveData<ActionData>

    val deliveryStateLiveData: LiveData<Pair<Boolean, String>>

    fun onSearchQueryChanged(query: String)

    val navigateToCheckoutEvent: LiveData<Void>

    val toolbarVisibleLiveData: MutableLiveData<Boolean>

    val toolTipLiveData: MutableLiveData<ShowToolTipData>

    val searchTextLiveData: LiveData<String>

    /**
     * The Any return type means callers must cast the result to whatever they expect for the
     * payload they passed in.
     */
    fun transformRvData(
        rvData: UniversalRvData,
        payload: Any,
    ): Any

    fun onSubcategoryRailSelected(item: MenuSubcategoryRailData)

    val menuFabLiveData: LiveData<MenuFabData>

    val titleLiveData: LiveData<String>

    fun onCategoryHeaderClicked(categoryHeaderData: MenuCategoryHeaderData?)

    fun showFabSheet(
        data: List<MenuFabListData>,
        resId: String?,
        openCuisine: Boolean,
        sortData: TabSnippetType5Data?,
        cat: TabSnippetType7Data?,
    )

    fun onItemAction(
        itemData: MenuItemData,
        actionData: ActionItemData?,
    )

    fun onARButtonClicked(item: MenuItemData?)

    fun onAccordionClicked(
        id: Int,
        data: AccordionType2Data,
    )

    fun onItemViewed(item: MenuItemData)

    fun onMenuItemExitedFromViewPort(itemData: MenuItemData)

    fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData)

    fun onRetryClicked()

    val itemTagsAndData: Pair<List<String>, UniversalRvData>

    fun onPromoApplied(
        id: String?,
        title: String?,
    )

    fun showSearchSuggestions(query: String?)

    val navigateBackEvent: LiveData<Void>

    /**
     * Takes Any?, so an implementation must cope with any payload type and with null.
     */
    fun onPayloadUpdated(payload: Any?)

    val colorConfigLiveData: LiveData<MenuColorConfig>

    fun onCuisineSelected(pair: Pair<String, String>)

    val promoDetailsLiveData: LiveData<ConsumableEvent<PromoDetailsFragment.InitModel>>

    val customizationResultEvent: LiveData<ConsumableEvent<CustomizationHelperData>>

    fun showBlockers(blockers: List<BlockerItemData>?)

    fun onFragmentResumed()

    fun removeItem(
        item: MenuItemData,
        position: Int,
        detailName: String,
    )

    fun onItemRemoved(item: OrderItem?)

    fun onSortOptionChanged(option: String?)

    val pageReloadEvent: LiveData<Void>

    fun onCollapsibleToggled(itemData: MenuCollapsibleItemData)

    val similarCartEventLiveData: LiveData<SimilarCartEventData>

    val transitionEventLiveData: MutableLiveData<Pair<String, View>>

    fun setSearchVisible(status: Boolean)

    fun onBackPressed()

    /**
     * Pairs the video data with its PlaybackInfo, so an observer receives the playback state
     * together with the video it belongs to in one emission.
     */
    val videoPlaybackEvent: LiveData<ConsumableEvent<Pair<BaseVideoData, PlaybackInfo>>>

    val linkedDishInfoLiveData: LiveData<AddedLinkedDishInfoModel>

    /**
     * A star-projected MutableLiveData gives readers values as Any? and cannot accept a new value
     * through this type without an unchecked cast, because the element type is unknown;
     * dataRefreshLiveData has the same restriction.
     */
    val currentTabLiveData: MutableLiveData<*>

    /**
     * Has the same nullable type as trackingHelper; nothing here ties the two to one object, so
     * callers must not assume they are identical.
     */
    val trackingProvider: TrackingHelper?

    val restaurantPairEvent: LiveData<ConsumableEvent<Pair<String, Restaurant>>>

    val isGoldEnabled: Boolean

    fun onActionPerformed()

    fun setFabEnabled(enabled: Boolean)

    val menuRefreshEvent: LiveData<Void>

    fun onSocialShare(
        itemData: MenuItemData,
        socialButtonData: SocialButtonData?,
    )

    val fabVisibleLiveData: LiveData<Boolean>

    fun onFabItemUpdated(
        fabItemData: MenuFabListData,
        pageItemViewType: Int,
        element: Boolean,
    )

    val dataRefreshLiveData: MutableLiveData<*>

    fun onXSellModalDismiss()

    val actionEvent: LiveData<ConsumableEvent<ActionItemData>>

    fun onScreenPaused()

    val searchColorConfigLiveData: LiveData<SearchBottomSheetColorConfig>

    val combosLiveData: LiveData<MenuCombosData>

    fun onScreenCreate()

    /**
     * Both this and menuId are non-null Strings; the interface states no relation between them.
     */
    val currentMenuId: String

    /**
     * Like indexOfCategory, takes a nullable category, so implementations must accept a call with
     * null.
     */
    fun onCategoryScrolled(category: ZMenuCategory?)
}
