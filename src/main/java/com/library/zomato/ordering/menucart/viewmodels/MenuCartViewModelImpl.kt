/*
 * Loads restaurant resId's menu through MenuRepository, keeps it in menu, and keeps the user's
 * picks as a map from dish id to count. Every change goes through the same path: a handler updates
 * that state (quantities, filter, search text, sort, customisation choice), then publish rebuilds
 * all rows from the menu, refills universalRvItems and the fab sections, rebuilds
 * selectedItemsSet, and recomputes the count, total and checkout state. Quantity changes also go
 * out as a StepperPayload and as a CartEvent on EventManager. The many LiveData fields carry state
 * and one-shot events to the page. initWithContext should come before the load finishes, because
 * every string from appContext is null or empty until then.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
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
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.MenuFabRailTracking
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.fab.MenuFabCallback
import com.library.zomato.ordering.fab.MenuFabDataHolder
import com.library.zomato.ordering.fab.MenuFabListData
import com.library.zomato.ordering.menucart.filter.FilterViewModel
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.helpers.OfflineSearchHelper
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.models.OfferItemSelectionSheetModel
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemHolder
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.GroupCartUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomizationV3Data
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.tracking.TrackingHelper
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.order.menucustomization.models.CustomizationOptionModel
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.EventManager
import com.zomato.commons.events.EventWrapper
import com.library.zomato.ordering.utils.CartEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.android.buttonSet.ItemSelectionListener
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Restaurant [resId]'s menu: loaded from the API, drawn as sections of dishes (recommended ones first)
 * with their choose-one customisations, filtered (veg) and searched on the device, and the dishes the
 * user picks, which the cart button shows and hands to the cart.
 */
class MenuCartViewModelImpl(private val resId: Int) : ViewModel(), MenuCartViewModel2,
    ItemSelectionListener<CustomizationOptionModel>, RecommendedItemHolder.Listener, MenuFabCallback, MenuFabDataHolder.Listener {

    /**
     * Lets ViewModelProvider build the view model with a restaurant id; whatever class is asked
     * for, the result is a MenuCartViewModelImpl for that id.
     */
    class Factory(private val resId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuCartViewModelImpl(resId) as T
    }

    /**
     * Holds the application context rather than the one passed in; it stays null until
     * initWithContext, and until then every string read through it is null or empty.
     */
    private var appContext: Context? = null
    /**
     * The last menu loaded successfully; null means not loaded yet. A failed reload leaves the
     * previous menu in place, since only the success branch assigns it.
     */
    private var menu: ZMenu? = null
    /**
     * The load in flight. loadMenu cancels it before starting another, so only the newest response
     * writes state, and onScreenClosed cancels it too.
     */
    private var loadJob: Job? = null
    /**
     * Dish id to count picked. It holds only positive counts, because setQuantity and
     * onOrderItemsUpdated drop entries at zero or below. It is the cart's source of truth: the
     * selected set, the count and the button are all derived from it on each publish.
     */
    private val quantities = LinkedHashMap<String, Int>()
    /**
     * Null or blank means no search; buildItems passes it to offlineSearchHelper.matches for each
     * dish.
     */
    private var searchQuery: String? = null
    /**
     * Only SORT_PRICE changes the row order; any other value keeps the menu's order.
     */
    private var sortOption: String? = null
    /**
     * The applied promo's id, or its title when it has no id; null means no offer is applied.
     */
    private var appliedPromo: String? = null
    /**
     * Set by the resume and pause callbacks; onMenuLoaded shows the filter hint only while it is
     * true.
     */
    private var isScreenVisible = false

    override val menuRepository = MenuRepository(resId)
    override val filterViewModel = FilterViewModel()
    override val offlineSearchHelper = OfflineSearchHelper()
    override val trackingHelper: TrackingHelper? = TrackingHelper(resId)
    override val trackingProvider: TrackingHelper? get() = trackingHelper
    override val openAddOnRecommendation = OpenAddOnRecommendationModel()
    /**
     * Cleared and refilled by each publish from the dishes whose id has a count, so it never lags
     * behind quantities; the checkout total is summed over it.
     */
    override val selectedItemsSet = HashSet<MenuItemData>()
    /**
     * A copy of the rows from the latest publish. selectCategory looks up section positions here,
     * so the positions always match the list last drawn.
     */
    override val universalRvItems = ArrayList<UniversalRvData>()

    override val menuLiveData = MutableLiveData<ZMenu>()
    override val rvItemsLiveData = MutableLiveData<ArrayList<UniversalRvData>>()
    override val titleLiveData = MutableLiveData<String>()
    override val subtitleLiveData = MutableLiveData<String>()
    override val loadingStateLiveData = MutableLiveData<Boolean>()
    override val errorVisibleLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the failed resource's message, or an empty string when it has none.
     */
    override val errorMessageEvent = MutableLiveData<ConsumableEvent<String>>()
    override val resourceStatusLiveData = MutableLiveData<ConsumableEvent<Resource.Status>>()
    /**
     * Void events are fired by setting null, because only the change matters. publish fires this
     * one when a loaded menu yields no rows, for example when a search matches nothing.
     */
    override val emptyStateEvent = MutableLiveData<Void>()
    override val noInternetEvent = MutableLiveData<Void>()
    override val retryEvent = MutableLiveData<Void>()
    override val pageReloadEvent = MutableLiveData<Void>()
    override val menuRefreshEvent = MutableLiveData<Void>()
    override val reloadEvent = SingleLiveEvent<Void>()
    override val loaderEvent = SingleLiveEvent<Boolean>()
    override val restaurantEvent = MutableLiveData<ConsumableEvent<Restaurant>>()
    override val restaurantPairEvent = MutableLiveData<ConsumableEvent<Pair<String, Restaurant>>>()

    /**
     * The sum of all counts, not the number of distinct dishes: 2 of one dish and 1 of another
     * gives 3.
     */
    override val cartCountLiveData = MutableLiveData<Int>()
    override val checkoutButtonLiveData = MutableLiveData<MenuCheckoutButtonData>()
    override val cartVisibleLiveData = MutableLiveData<Boolean>()
    override val checkoutEnabledLiveData = MutableLiveData<Boolean>()
    override val updateMenuCheckoutLD = MutableLiveData<Boolean>()
    /**
     * True while the cart holds anything. As a StateFlow it emits only on a change, so adding a
     * second item does not emit again.
     */
    override val cartUpdateFlow = MutableStateFlow(false)
    /**
     * The dish that changed last and its new count, never negative; transformRvData uses it to
     * patch the matching row.
     */
    override val stepperPayloadLiveData = MutableLiveData<StepperPayload>()
    override val maxQuantityPayloadLiveData = MutableLiveData<MenuItemMaxQuantityAllowedPayload>()
    /**
     * Fired by onPlaceOrderClicked, and only when the cart has items.
     */
    override val openCartEvent = SingleLiveEvent<Void>()
    override val navigateToCartEvent = MutableLiveData<Void>()
    override val navigateToCheckoutEvent = MutableLiveData<Void>()
    override val navigateBackEvent = MutableLiveData<Void>()
    override val closePageEvent = SingleLiveEvent<Void>()
    override val loadCachedCart = MutableLiveData<ConsumableEvent<Void>>()

    override val filterVisibleLiveData = MutableLiveData<Boolean>()
    override val toolTipLiveData = MutableLiveData<ShowToolTipData>()
    override val searchEnabledLiveData = MutableLiveData<Boolean>()
    override val searchVisibleLiveData = MutableLiveData<Boolean>()
    override val searchTextLiveData = MutableLiveData<String>()
    override val searchBarData = MutableLiveData<SearchBarData>()
    override val bottomSearchBarLiveData = MutableLiveData<MenuOfflineSearchConfig.BottomSearchBarData>()
    override val searchColorConfigLiveData = MutableLiveData<SearchBottomSheetColorConfig>()
    /**
     * A row index into the latest rows, paired with the section title that was asked for.
     */
    override val scrollToPositionEvent = MutableLiveData<Pair<Int, String>>()
    override val scrollEvent = MutableLiveData<ConsumableEvent<Int>>()
    override val selectedCategoryLiveData = MutableLiveData<ZMenuCategory>()
    override val selectedItemLiveData = MutableLiveData<MenuItemData>()
    /**
     * Rail selections for the page to collect. trySend never suspends, so a selection is dropped
     * when the buffer is full, and every send fails after onCleared closes the channel.
     */
    override val subcategoryRailFlow = Channel<MenuSubcategoryRailData>(Channel.BUFFERED)
    override val tabsLayoutLiveData = MutableLiveData<ConsumableEvent<MenuTabsLayoutUiData>>()
    override val currentTabLiveData = MutableLiveData<Int>()
    override val dataRefreshLiveData = MutableLiveData<Boolean>()
    override val toolbarVisibleLiveData = MutableLiveData<Boolean>()
    override val transitionEventLiveData = MutableLiveData<Pair<String, View>>()

    /**
     * Set by onCustomizeItem to open the customisation flow for a dish; customizationStateLiveData
     * below is set when a choose-one option changes.
     */
    override val customizationFlowEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val customizationStateLiveData = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val customizationUpdateEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val customizationDetailsEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val customizationSheetEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val customizationRequestEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val customizationResultEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val restaurantCustomizationEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()

    /**
     * Actions from onPrimaryAction. tryEmit never suspends: with no collector the action is
     * dropped, and with collectors it fails once 16 actions are pending.
     */
    override val actionItemFlow = MutableSharedFlow<ActionItemData>(extraBufferCapacity = 16)
    /**
     * Set by onActionClicked, which also raises hasPendingAction until onActionPerformed.
     */
    override val actionEvent = MutableLiveData<ConsumableEvent<ActionItemData>>()
    override val actionLiveData = MutableLiveData<ActionData>()
    override val actionButtonLiveData = MutableLiveData<ButtonData>()
    override val alertActionLiveData = MutableLiveData<AlertActionData>()
    override val alertPairLiveData = MutableLiveData<Pair<String, String>>()
    override val infoPairLiveData = MutableLiveData<Pair<String, String>>()
    override val infoMessageLiveData = MutableLiveData<ConsumableEvent<String>>()
    override val toastEvent = MutableLiveData<ConsumableEvent<String>>()
    override val popupEvent = MutableLiveData<ConsumableEvent<CustomAlertPopupData>>()
    override val dismissDialogEvent = MutableLiveData<ConsumableEvent<Void>>()
    override val animationEvent = SingleLiveEvent<AnimationData>()
    /**
     * Takes any row data the page should redraw: tab snippet items, accordions, collapsibles,
     * add-ons, group cart updates, snippet states and raw payloads.
     */
    override val updateItemEvent = MutableLiveData<Any>()
    override val universalRvItemLiveData = MutableLiveData<UniversalRvData>()
    override val headerRvItemLiveData = MutableLiveData<UniversalRvData>()
    override val textLiveData = MutableLiveData<TextData>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    override val bottomButtonLD = MutableLiveData<BottomButtons>()
    override val colorConfigLiveData = MutableLiveData<MenuColorConfig>()
    override val deliveryStateLiveData = MutableLiveData<Pair<Boolean, String>>()
    override val openIndividualPhotoEvent = MutableLiveData<ConsumableEvent<Bundle>>()
    override val videoPlaybackEvent = MutableLiveData<ConsumableEvent<Pair<BaseVideoData, PlaybackInfo>>>()
    override val snippetResponseLiveData = MutableLiveData<SnippetResponseData>()
    override val ratingSnippetLiveData = MutableLiveData<RatingSnippetType1Data>()
    override val storiesLiveData = MutableLiveData<MenuStoriesData>()
    override val combosLiveData = MutableLiveData<MenuCombosData>()
    override val recommendationsLiveData = MutableLiveData<RecommendationsUpdateData>()
    override val similarResMenuConfigLiveData = MutableLiveData<ShowSimilarResMenuConfig>()
    override val similarCartEventLiveData = MutableLiveData<SimilarCartEventData>()
    override val dynamicCartCategoryLiveData = MutableLiveData<DynamicCartCategoryData>()
    override val addOrRemoveItemFromFavCategory = MutableLiveData<FavoriteCategoryData>()
    override val linkedDishLiveData = MutableLiveData<AddedLinkedDishInfoModel>()
    override val linkedDishInfoLiveData = MutableLiveData<AddedLinkedDishInfoModel>()
    override val quickNavStripLiveData = MutableLiveData<BaseQuickNavStripData>()
    override val offerSnackBarLiveData = MutableLiveData<Pair<ActionItemData, OfferSnackBarData>>()
    override val snackBarLiveData = MutableLiveData<OfferSnackBarData>()
    override val promoDetailsLiveData = MutableLiveData<ConsumableEvent<PromoDetailsFragment.InitModel>>()
    override val orderScheduleSelectorEvent =
        MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectorListener>>()
    override val goldPlanSheetEvent = MutableLiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>>()
    override val goldActionEvent = MutableLiveData<ConsumableEvent<GoldActionWithTrackingData>>()
    override val goldElementLiveData = MutableLiveData<GoldElementData>()
    override val goldUnlockPopupEvent = MutableLiveData<ConsumableEvent<GoldUnlockPopupData>>()
    override val menuFabLiveData = MutableLiveData<MenuFabData>()
    override val fabButtonLiveData = MutableLiveData<MenuFabButtonData>()
    override val fabVisibleLiveData = MutableLiveData<Boolean>()
    override val fabSelectionLiveData = MutableLiveData<Pair<MenuFabListData, String>>()
    override val fabEventLiveData = MutableLiveData<Pair<MenuFabListData, String>>()

    /** The offers fab is shown once this turns true; [offerFabVisibility] keeps it shown. */
    val offerVisibilityEvent = MutableLiveData<Boolean>()
    /**
     * The same LiveData as offerVisibilityEvent, exposed read-only.
     */
    val offerFabVisibility: LiveData<Boolean> get() = offerVisibilityEvent

    /** A menu tab's view model is the menu's own. */
    val viewModel: MenuCartViewModelImpl get() = this

    /**
     * Registered with observeForever, so it is tied to no lifecycle and onCleared must remove it.
     * It is declared after fabButtonLiveData because property initialisers run in order; declared
     * earlier, it would see that field as null. It receives each fab button set by loadMenu.
     */
    private val fabTourObserver = DispatchingObserver(this, 0).also { fabButtonLiveData.observeForever(it) }

    /** The fab's list of sections, when it opens as a sheet. */
    val fabSheetLiveData = MutableLiveData<List<MenuFabListData>>()
    /**
     * Filled by showBottomSheet; each sheet is wrapped so it is consumed once.
     */
    val bottomSheetLiveData = MutableLiveData<ConsumableEvent<GenericBottomSheetData>>()
    /**
     * Takes the list from showBlockers as it is, null included.
     */
    val blockersLiveData = MutableLiveData<List<BlockerItemData>?>()

    /**
     * Changed only through setCustomizationMode, which can also redraw the rows.
     */
    override var isCustomizationMode = false
        private set
    /**
     * Mirrors the last value passed to setCheckoutState; publish passes whether the count is above
     * zero.
     */
    override var isCheckoutVisible = false
        private set
    /**
     * True from onActionClicked until the page calls onActionPerformed.
     */
    override var hasPendingAction = false
        private set
    /**
     * Null until the first bookmark toggle, which makes it true; each later call flips it.
     */
    override var favoriteStatus: Boolean? = null
        private set
    /**
     * Null until onMenuLoaded sets it to 0.
     */
    override var initialScrollPosition: Int? = null
        private set
    /**
     * Made on the first positive count as resId, a dash and the current time in milliseconds, for
     * example "42-" followed by the millis. After that it is kept, even across onCartCleared.
     */
    override var cartSessionId: String? = null
        private set

    /**
     * The menu's id, or resId as text before any load, for example "42".
     */
    override val menuId: String get() = menu?.id ?: resId.toString()
    override val currentMenuId: String get() = menuId
    /**
     * The restaurant's id as text; null before a load or when the menu has no restaurant.
     */
    override val screenId: String? get() = menu?.restaurant?.id?.toString()
    override val isMenuLoaded: Boolean get() = menu != null
    override val hasListItems: Boolean get() = universalRvItems.isNotEmpty()
    /**
     * Empty means no dish has a positive count, because quantities holds nothing else.
     */
    override val isCartEmpty: Boolean get() = quantities.isEmpty()
    /**
     * True when any filter is applied, not only veg.
     */
    override val isFilterApplied: Boolean get() = filterViewModel.appliedFilters.value.orEmpty().isNotEmpty()
    override val isSearchActive: Boolean get() = !searchQuery.isNullOrBlank()
    /**
     * True only after a successful load, since loadMenu is the one place that sets it.
     */
    override val isSearchEnabled: Boolean get() = searchEnabledLiveData.value == true
    /**
     * True when any dish has a group that allows more than one pick. It walks the whole menu on
     * every read.
     */
    override val isMultiSelectionEnabled: Boolean
        get() = menu?.categories.orEmpty().flatMap { it.items.orEmpty() }.any { d -> d.groups.orEmpty().any { it.max > 1 } }
    /**
     * Tracks appliedPromo, which the promo, coupon and offer-tab callbacks set and clear.
     */
    override val isOfferApplied: Boolean get() = appliedPromo != null
    /**
     * True once goldElementLiveData holds a value; isGoldEnabled below follows it.
     */
    override val isGoldMember: Boolean get() = goldElementLiveData.value != null
    override val isGoldEnabled: Boolean get() = isGoldMember
    override val backgroundColor: ColorData? get() = menu?.bgColor
    /**
     * Puts the restaurant's name, or an empty string, into the placeholder format; the whole text
     * is empty before initWithContext.
     */
    override val searchPlaceholder: String
        get() = appContext?.getString(R.string.menu_search_placeholder, menu?.restaurant?.name ?: "") ?: ""
    /**
     * The category names, skipping nulls, and a header row carrying the restaurant's name and the
     * size of the selected set.
     */
    override val itemTagsAndData: Pair<List<String>, UniversalRvData>
        get() = Pair(menu?.categories.orEmpty().mapNotNull { it.name }, MenuCategoryHeaderData(menu?.restaurant?.name, selectedItemsSet.size))

    /**
     * Stores the context, then starts a load only when there is no menu and no load running, so
     * repeated calls do not restart one.
     */
    override fun initWithContext(context: Context) {
        appContext = context.applicationContext
        if (menu == null && loadJob?.isActive != true) loadMenu()
    }

    /**
     * Uses the same guard as initWithContext, so whichever of the two comes first starts the
     * single load.
     */
    override fun onScreenCreate() {
        if (menu == null && loadJob?.isActive != true) loadMenu()
    }

    /**
     * Fetches the menu and, on success, stores it and fills the header, filter, search and fab
     * state before drawing the rows; on failure it shows the error and keeps the old menu.
     */
    private fun loadMenu() {
        // Cancels any earlier load so a stale response cannot overwrite a newer one.
        loadJob?.cancel()
        loadingStateLiveData.value = true
        errorVisibleLiveData.value = false
        resourceStatusLiveData.value = ConsumableEvent(Resource.Status.LOADING)
        // viewModelScope cancels the job when the view model is cleared, and it runs on the main
        // thread, which lets the LiveData values below be set directly.
        loadJob = viewModelScope.launch {
            val resource = menuRepository.fetchMenu()
            loadingStateLiveData.value = false
            resourceStatusLiveData.value = ConsumableEvent(resource.status)
            val loaded = resource.data
            // Success needs both the success flag and data; a success status with no data takes
            // the error branch.
            if (resource.isSuccess && loaded != null) {
                menu = loaded
                // The fab button is set only when the response has one; otherwise the last value
                // stays.
                loaded.fabButton?.let { fabButtonLiveData.value = it }
                menuLiveData.value = loaded
                titleLiveData.value = loaded.restaurant?.name
                subtitleLiveData.value = loaded.restaurant?.subtitle
                loaded.restaurant?.let { restaurantEvent.value = ConsumableEvent(it) }
                // The veg filter is offered only when at least one dish is veg.
                filterVisibleLiveData.value = loaded.categories.orEmpty().any { c -> c.items.orEmpty().any { it.isVeg } }
                searchEnabledLiveData.value = true
                // Runs after menu is assigned, because publish builds every row from that field.
                publish()
            } else {
                // menu keeps its earlier value here, so a failed reload leaves any menu already
                // drawn.
                errorVisibleLiveData.value = true
                errorMessageEvent.value = ConsumableEvent(resource.message ?: "")
            }
        }
    }

    /** Draws the menu again from its state, and the cart button from the dishes picked. */
    private fun publish() {
        val currency = menu?.currency
        // Builds the rows under the current filter, search and sort.
        val items = buildItems(currency)
        universalRvItems.clear()
        universalRvItems.addAll(items)
        rvItemsLiveData.value = items
        // The section headers include the Recommended one, so the fab lists it too. Counts follow
        // the filter: Starters showing 4 dishes and Mains showing 6 give two fab entries with 4
        // and 6.
        val sections = items.filterIsInstance<MenuCategoryHeaderData>()
        menuFabLiveData.value = MenuFabData(sections.map { MenuFabListData(TextData(it.title), count = it.itemCount) })
        // Hides the fab when no section is shown, for example when a search matches nothing.
        setFabEnabled(sections.isNotEmpty())
        // Only after a load: before one, menu is null and no empty state is fired.
        if (menu != null && items.isEmpty()) emptyStateEvent.value = null
        // Rebuilt from every category whatever the filter or search, so picks hidden by a search
        // still count toward the cart.
        selectedItemsSet.clear()
        menu?.categories.orEmpty().forEach { c ->
            c.items.orEmpty().filter { it.id in quantities }.forEach { selectedItemsSet.add(toItemData(it, c.name, currency)) }
        }
        val count = quantities.values.sum()
        cartCountLiveData.value = count
        // Each entry's price already includes its chosen options. A dish at 200 with a 30 option
        // and count 2 adds 460.
        checkoutButtonLiveData.value = MenuCheckoutButtonData(count, selectedItemsSet.sumOf { it.price * it.quantity }, currency)
        // Checkout is shown exactly when the count is above zero.
        setCheckoutState(count > 0)
        cartUpdateFlow.value = count > 0
    }

    /**
     * Rows are the Recommended header with its dishes, then for each category with shown dishes a
     * header, each dish row, and after a dish one choose-one row per group allowing a single pick.
     */
    private fun buildItems(currency: String?): ArrayList<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        val categories = menu?.categories.orEmpty()
        val vegOnly = filterViewModel.isApplied(FilterViewModel.FILTER_VEG)
        // A dish is shown when it passes the veg filter (if applied) and matches the search text.
        val shown = { item: ZMenuItem -> (!vegOnly || item.isVeg) && offlineSearchHelper.matches(item, searchQuery) }
        // Each recommended id resolves to the first dish with that id in any category. Unknown ids
        // are skipped, the list's order is kept, and the filter runs after resolving.
        val recommended = menu?.recommendedItemIds.orEmpty()
            .mapNotNull { id -> categories.flatMap { it.items.orEmpty() }.firstOrNull { it.id == id } }.filter(shown)
        if (recommended.isNotEmpty()) {
            // The title is null before initWithContext.
            items.add(MenuCategoryHeaderData(appContext?.getString(R.string.menu_recommended), recommended.size))
            recommended.forEachIndexed { index, item ->
                items.add(RecommendedItemData(toItemData(item, item.category, currency, MenuItemData.SOURCE_RECOMMENDED, index), menu?.recommendedBgColor))
            }
        }
        categories.forEach { category ->
            var dishes = category.items.orEmpty().filter(shown)
            // Sorts within each category only; the Recommended rows keep their list order.
            if (sortOption == SORT_PRICE) dishes = dishes.sortedBy { it.price }
            // A category with no shown dishes gets no header at all.
            if (dishes.isEmpty()) return@forEach
            items.add(MenuCategoryHeaderData(category.name, dishes.size))
            dishes.forEach { dish ->
                items.add(toItemData(dish, category.name, currency))
                // Only groups with max 1 get a choose-one row, and dishes with a null id get none,
                // which is why the !! below cannot fail.
                dish.groups.orEmpty().filter { it.max == 1 && dish.id != null }.forEach {
                    items.add(ChooseOneCustomizationV3Data(dish.id!!, it, currency))
                }
            }
        }
        return items
    }

    /**
     * Builds a row from a dish. The price is the base plus every selected option, for example 150
     * + 20 + 10 = 180. The count comes from quantities (0 when absent). customisation joins the
     * chosen names with ", ", or is null when none is chosen. A null id becomes "".
     */
    private fun toItemData(item: ZMenuItem, category: String?, currency: String?, source: String = MenuItemData.SOURCE_MENU, position: Int = 0): MenuItemData {
        val chosen = item.groups.orEmpty().flatMap { it.items.orEmpty() }.filter { it.isSelected }
        return MenuItemData(
            id = item.id ?: "",
            name = item.name,
            price = item.price + chosen.sumOf { it.price },
            currency = currency,
            isVeg = item.isVeg,
            quantity = quantities[item.id] ?: 0,
            maxQuantity = item.maxQuantity,
            categoryName = category,
            customisation = chosen.mapNotNull { it.name }.joinToString().ifEmpty { null },
            source = source,
            positionInRecommendationList = position,
            rating = item.rating,
        )
    }

    /**
     * Searches every category in order; when an id repeats, the first dish wins.
     */
    private fun findItem(id: String?): ZMenuItem? =
        menu?.categories.orEmpty().flatMap { it.items.orEmpty() }.firstOrNull { it.id == id }

    /**
     * Every count change except the bulk ones ends here. A null id is ignored, and a count of zero
     * or below removes the dish. The payload and event show the count floored at 0: removing at 0
     * gives -1, so the dish is removed and 0 is sent. The rows are then rebuilt.
     */
    private fun setQuantity(id: String?, quantity: Int) {
        id ?: return
        if (quantity > 0) quantities[id] = quantity else quantities.remove(id)
        if (cartSessionId == null && quantity > 0) cartSessionId = "$resId-${System.currentTimeMillis()}"
        stepperPayloadLiveData.value = StepperPayload(id, quantity.coerceAtLeast(0))
        // Tells other screens listening on EventManager about the new count.
        EventManager.post(EventWrapper(CartEvent, OrderItem(item_id = id, quantity = quantity.coerceAtLeast(0))))
        publish()
    }

    /**
     * Adds the OrderItem's quantity when it is positive, else 1, unless that would pass the dish's
     * maximum. With 3 in the cart, a max of 4 and 2 to add, 5 > 4, so only the max-quantity notice
     * goes out and the count stays 3.
     */
    override fun addItem(item: MenuItemData, itemId: OrderItem?, position: Int, detailName: String) {
        val quantity = quantities[item.id] ?: 0
        val max = findItem(item.id)?.maxQuantity
        val added = itemId?.quantity?.takeIf { it > 0 } ?: 1
        if (max != null && quantity + added > max) {
            onMaxQuantityReached(MenuItemMaxQuantityAllowedPayload(item.id, item.name, max))
            return
        }
        setQuantity(item.id, quantity + added)
        // Tracked after the change; the event name ends with detailName.
        trackingHelper?.trackItemEvent("menu_item_added_$detailName", item)
    }

    /**
     * Of its arguments only item, menuItem, itemPosition and the first non-null of detailName,
     * trackingSource and item.source reach addItem.
     */
    override fun addItemWithOptions(
        item: MenuItemData,
        menuItem: OrderItem?,
        detailName: String?,
        isLongClicked: Boolean,
        itemPosition: Int,
        comment: String?,
        toBeSaved: Boolean,
        nitroOrder: Boolean,
        trackingSource: String?,
        mainOrderId: Int?,
    ) = addItem(item, menuItem, itemPosition, detailName ?: trackingSource ?: item.source)

    /**
     * Lowers the count by one; setQuantity removes the dish when this reaches zero.
     */
    override fun removeItem(item: MenuItemData, position: Int, detailName: String) {
        setQuantity(item.id, (quantities[item.id] ?: 0) - 1)
        trackingHelper?.trackItemEvent("menu_item_removed_$detailName", item)
    }

    /**
     * Also lowers by one; a null item or id does nothing, because setQuantity ignores a null id.
     */
    override fun onItemRemoved(item: OrderItem?) = setQuantity(item?.item_id, (quantities[item?.item_id] ?: 0) - 1)

    /**
     * Sets the edited count, falling back to the row's own count when there is no OrderItem.
     */
    override fun onItemEdited(data: MenuItemData, item: OrderItem?) = setQuantity(data.id, item?.quantity ?: data.quantity)

    /**
     * Sets an absolute count, taking the id from the row or else from the dish.
     */
    override fun onItemStepperChanged(itemData: MenuItemData?, item: ZMenuItem?, quantity: Int, position: Int, repeat: Boolean) =
        setQuantity(itemData?.id ?: item?.id, quantity)

    override fun onCartQuantityChanged(numberOfItems: Int, id: String?) = setQuantity(id, numberOfItems)

    /**
     * Adds one of the dish through addItem, so the maximum check applies; an unknown id does
     * nothing.
     */
    override fun onAddItemToCategory(id: String) {
        findItem(id)?.let { addItem(toItemData(it, it.category, menu?.currency), null, 0, MenuItemData.SOURCE_MENU) }
    }

    /**
     * Replaces the cart in one step and sums repeated ids: two OrderItems for "a" with 1 and 2
     * give 3. Non-positive totals are dropped. No StepperPayload or CartEvent is sent, only a
     * redraw.
     */
    override fun onOrderItemsUpdated(orderItems: List<OrderItem>?) {
        quantities.clear()
        orderItems.orEmpty().forEach { o -> o.item_id?.let { quantities[it] = (quantities[it] ?: 0) + o.quantity } }
        quantities.values.removeAll { it <= 0 }
        publish()
    }

    /**
     * Empties the cart and redraws; cartSessionId is left as it is.
     */
    override fun onCartCleared() {
        quantities.clear()
        publish()
    }

    /**
     * Passes the payload to the page and to EventManager, and shows a toast with the maximum and
     * the dish name when a context is set.
     */
    override fun onMaxQuantityReached(payload: MenuItemMaxQuantityAllowedPayload?) {
        payload ?: return
        maxQuantityPayloadLiveData.value = payload
        EventManager.post(EventWrapper(CartEvent, payload))
        appContext?.let { toastEvent.value = ConsumableEvent(it.getString(R.string.menu_max_quantity, payload.maxQuantity, payload.name ?: "")) }
    }

    /** An option of a choose-one customisation was picked: it becomes the dish's choice in place of the one before. */
    override fun onItemSelected(item: CustomizationOptionModel) {
        // Selects the option picked, matched by identity or id, and unselects every other option
        // in its group.
        item.group?.items.orEmpty().forEach { it.isSelected = it === item.item || it.id == item.item.id }
        onCustomisationChanged(item)
    }

    override fun onItemDeselected(item: CustomizationOptionModel) {
        // Unselects every option in the group that has the same id.
        item.group?.items.orEmpty().filter { it.id == item.item.id }.forEach { it.isSelected = false }
        onCustomisationChanged(item)
    }

    /**
     * Finds the dish whose groups contain this group, sends its updated row, then redraws so the
     * price includes the new choice.
     */
    private fun onCustomisationChanged(option: CustomizationOptionModel) {
        val dish = menu?.categories.orEmpty().flatMap { it.items.orEmpty() }.firstOrNull { option.group in it.groups.orEmpty() }
        dish?.let { customizationStateLiveData.value = ConsumableEvent(CustomizationHelperData(toItemData(it, it.category, menu?.currency), option.item)) }
        publish()
    }

    /**
     * Unselects every option of every dish in the menu, then redraws.
     */
    override fun clearCustomizations() {
        menu?.categories.orEmpty().flatMap { it.items.orEmpty() }.flatMap { it.groups.orEmpty() }
            .flatMap { it.items.orEmpty() }.forEach { it.isSelected = false }
        publish()
    }

    override fun onCustomizeItem(tag: String, data: MenuItemData?) {
        customizationFlowEvent.value = ConsumableEvent(CustomizationHelperData(data))
    }

    /**
     * Records the mode; the rows are redrawn only when enableRefresh is true.
     */
    override fun setCustomizationMode(customizationMode: Boolean, enableRefresh: Boolean) {
        isCustomizationMode = customizationMode
        if (enableRefresh) publish()
    }

    /**
     * A null key is ignored; any other key toggles that filter on or off and redraws.
     */
    override fun onFilterSelected(filterItem: String?) {
        filterItem ?: return
        filterViewModel.toggle(filterItem)
        publish()
    }

    override fun applySearchFilter(filter: FilterObject.FilterItem?) = onFilterSelected(filter?.key)

    /**
     * Toggles only when the filter's state differs from the button's, so the button sets the state
     * rather than flipping it. A null isApplied counts as false. Any action then runs.
     */
    override fun onFilterButtonClicked(state: FilterObject.FilterButtonState, action: ActionItemData?) {
        val key = state.modalKey ?: return
        if (filterViewModel.isApplied(key) != (state.isApplied == true)) onFilterSelected(key)
        action?.let { onActionClicked(it) }
    }

    override fun onFilterPillClicked(modalKey: String?, state: FilterObject.FilterButtonState) = onFilterSelected(modalKey)

    override fun onItemTagSelected(position: Int, tag: String?) = onFilterSelected(tag)

    /**
     * Any value but SORT_PRICE brings back the menu's order on the next redraw.
     */
    override fun onSortOptionChanged(option: String?) {
        sortOption = option
        publish()
    }

    /**
     * Each change of text rebuilds all rows.
     */
    override fun onSearchQueryChanged(query: String) {
        searchQuery = query
        searchTextLiveData.value = query
        publish()
    }

    override fun showSearchSuggestions(query: String?) = onSearchQueryChanged(query ?: "")

    /**
     * Clears the search, hides the bar and redraws the full list.
     */
    override fun onSearchClosed() {
        searchQuery = null
        searchVisibleLiveData.value = false
        publish()
    }

    /**
     * Hiding the bar while a query exists also clears the query; with no query only visibility
     * changes.
     */
    override fun setSearchVisible(status: Boolean) {
        searchVisibleLiveData.value = status
        if (!status && searchQuery != null) onSearchClosed()
    }

    /**
     * Closes the search and shows all rows again.
     */
    override fun scrollToSearchResult(action: MenuSearchScrollToAction?) = onSearchClosed()

    /**
     * Scrolls only when the section is among the rows drawn last, so nothing scrolls when the
     * filter hides it. The category is still selected from the full menu.
     */
    override fun selectCategory(item: String) {
        val index = universalRvItems.indexOfFirst { it is MenuCategoryHeaderData && it.title == item }
        if (index >= 0) scrollToPositionEvent.value = Pair(index, item)
        menu?.categories?.firstOrNull { it.name == item }?.let { selectedCategoryLiveData.value = it }
    }

    override fun onCategoryChanged(categoryName: String?) {
        menu?.categories?.firstOrNull { it.name == categoryName }?.let { selectedCategoryLiveData.value = it }
    }

    override fun onCategoryScrolled(category: ZMenuCategory?) {
        category?.let { selectedCategoryLiveData.value = it }
    }

    override fun onCategoryHeaderClicked(categoryHeaderData: MenuCategoryHeaderData?) {
        categoryHeaderData?.title?.let { selectCategory(it) }
    }

    override fun onCuisineSelected(pair: Pair<String, String>) = selectCategory(pair.second)

    /**
     * Only a selection acts; deselecting does nothing.
     */
    override fun updateSubcategoryState(categoryName: String?, isSelected: Boolean, animate: Boolean) {
        if (isSelected && categoryName != null) selectCategory(categoryName)
    }

    override fun onSubcategoryRailSelected(item: MenuSubcategoryRailData) {
        subcategoryRailFlow.trySend(item)
    }

    /**
     * -1 when there is no menu or the category is not in it.
     */
    override fun indexOfCategory(c: ZMenuCategory?): Int = menu?.categories?.indexOf(c) ?: -1

    /**
     * Returns the index and element of the first ZMenuCategory with that name; elements of other
     * types are skipped.
     */
    override fun findCategoryOrderPair(name: String?, list: List<*>?): Pair<*, *>? =
        list?.withIndex()?.firstOrNull { (it.value as? ZMenuCategory)?.name == name }?.let { Pair(it.index, it.value) }

    override fun findMenuTab(id: String?): ZMenuTab? = menu?.tabs?.firstOrNull { it.id == id }

    override fun isRvItemSelectable(item: UniversalRvData): Boolean = item is MenuItemData || item is RecommendedItemData

    /**
     * Patches the count on the row the payload names and returns every other row unchanged.
     * Payload ("a", 2) on row "a" with count 1 gives a copy with count 2.
     */
    override fun transformRvData(rvData: UniversalRvData, payload: Any): Any = when {
        payload is StepperPayload && rvData is MenuItemData && rvData.id == payload.itemId -> rvData.copy(quantity = payload.quantity)
        payload is StepperPayload && rvData is RecommendedItemData && rvData.menuItemData.id == payload.itemId ->
            rvData.copy(menuItemData = rvData.menuItemData.copy(quantity = payload.quantity))
        else -> rvData
    }

    /**
     * Does nothing when the cart is empty; the cast lets the Void event be fired with null.
     */
    override fun onPlaceOrderClicked() {
        if (isCartEmpty) return
        @Suppress("UNCHECKED_CAST")
        (openCartEvent as MutableLiveData<Void?>).value = null
    }

    /**
     * Tracks one event per entry in the selected set.
     */
    override fun onCartOpened() {
        selectedItemsSet.forEach { trackingHelper?.trackItemEvent("menu_cart_opened", it) }
    }

    /**
     * Never true when the cart is empty, whatever is asked.
     */
    override fun setCartVisible(visible: Boolean) {
        cartVisibleLiveData.value = visible && !isCartEmpty
    }

    /**
     * Sets the checkout flag, cart visibility, checkout enabled and the checkout update to the
     * same value.
     */
    override fun setCheckoutState(visible: Boolean, instant: Boolean) {
        isCheckoutVisible = visible
        cartVisibleLiveData.value = visible
        checkoutEnabledLiveData.value = visible
        updateMenuCheckoutLD.value = visible
    }

    /**
     * Only redraws from the current state.
     */
    override fun checkForBxGyAutoAddition() = publish()

    /**
     * The label is count, "×" and the dish's name (or the OrderItem's). The value is currency
     * followed by base price times count, without option prices, and is null when the dish is not
     * in the menu.
     */
    override fun toCartOrderItem(orderItem: OrderItem): CartOrderItemData {
        val item = findItem(orderItem.item_id)
        return CartOrderItemData(orderItem, "${orderItem.quantity} × ${item?.name ?: orderItem.name ?: ""}",
            value = item?.let { "${menu?.currency ?: ""}${it.price * orderItem.quantity}" })
    }

    /**
     * Signals the retry, then reloads the menu.
     */
    override fun onRetryClicked() {
        retryEvent.value = null
        loadMenu()
    }

    override fun onMenuReloaded() = loadMenu()

    /**
     * Signals the refresh page, then reloads the menu.
     */
    override fun showRefreshPage(menuRefreshPageData: MenuRefreshPageData?) {
        menuRefreshEvent.value = null
        loadMenu()
    }

    /**
     * A partial refresh only redraws from the current state; a full one fetches again.
     */
    override fun onContentRefreshed(partialRefresh: Boolean) = if (partialRefresh) publish() else loadMenu()

    /**
     * Signals a page reload, then fetches the menu again.
     */
    override fun onLocationChanged(status: String) {
        pageReloadEvent.value = null
        loadMenu()
    }

    /**
     * Redraws only when a menu is loaded.
     */
    override fun onResumeRefresh() {
        if (menu != null) publish()
    }

    /** The menu is drawn: the hint for its filter shows, when it has one and the screen is on. */
    override fun onMenuLoaded() {
        // The hint shows only when the menu has one, the screen is visible and the filter is
        // shown.
        menu?.filterTooltip?.takeIf { isScreenVisible && filterVisibleLiveData.value == true }?.let { toolTipLiveData.value = ShowToolTipData(it) }
        // Set to the top each time the menu is reported as drawn.
        initialScrollPosition = 0
    }

    override fun onScreenResumed() {
        isScreenVisible = true
    }

    /**
     * Fragment resume and start both count as the screen being visible.
     */
    override fun onFragmentResumed() = onScreenResumed()

    override fun onFragmentStarted() = onScreenResumed()

    override fun onScreenPaused() {
        isScreenVisible = false
    }

    /**
     * A fragment pause counts as the screen being hidden.
     */
    override fun onFragmentPaused() = onScreenPaused()

    /**
     * Stops a load in flight; the state already loaded stays.
     */
    override fun onScreenClosed() {
        loadJob?.cancel()
    }

    /**
     * A fragment's destruction is treated as the screen closing.
     */
    override fun onFragmentDestroyed() = onScreenClosed()

    override fun onBackPressed() {
        navigateBackEvent.value = null
    }

    /**
     * The second value of the pair alone sets toolbar visibility.
     */
    override fun onScrollStateChanged(scrollState: Pair<Int, Boolean>) {
        toolbarVisibleLiveData.value = scrollState.second
    }

    override fun onPageSelected(pageId: Int) {
        currentTabLiveData.value = pageId
    }

    /**
     * Primary actions go out through actionItemFlow; secondary ones go through onActionClicked.
     */
    override fun onPrimaryAction(actionItemData: ActionItemData?) {
        actionItemData?.let { actionItemFlow.tryEmit(it) }
    }

    override fun onSecondaryAction(actionItemData: ActionItemData?) {
        actionItemData?.let { onActionClicked(it) }
    }

    /**
     * Marks an action as pending until onActionPerformed and hands it to the page once.
     */
    override fun onActionClicked(actionData: ActionItemData) {
        hasPendingAction = true
        actionEvent.value = ConsumableEvent(actionData)
    }

    /**
     * The follow-up action runs like a click.
     */
    override fun onActionSuccess(data: ActionItemData?) {
        data?.let { onActionClicked(it) }
    }

    override fun onActionPerformed() {
        hasPendingAction = false
    }

    /**
     * Marks the row as selected, then runs its action if there is one.
     */
    override fun onItemAction(itemData: MenuItemData, actionData: ActionItemData?) {
        selectedItemLiveData.value = itemData
        actionData?.let { onActionClicked(it) }
    }

    /** A dish's image opens the dish: it becomes the selected item. */
    override fun onMenuItemImageClicked(data: MenuItemData, position: Int, isLongClick: Boolean) = onItemAction(data, null)

    override fun handleActionData(actionData: ActionData?, source: String?) {
        actionData?.let { actionLiveData.value = it }
    }

    /**
     * Copies the action data into the sheet model through a JSON round trip, so fields match by
     * name; null gives null.
     */
    override fun buildOfferSheetModel(rawJson: ActionData?): OfferItemSelectionSheetModel? =
        rawJson?.let { Gson().run { fromJson(toJson(it), OfferItemSelectionSheetModel::class.java) } }

    /**
     * Opens the gold plan sheet for this restaurant and the given source.
     */
    override fun onGoldDialogActionClicked(source: Int, actionType: String?) {
        goldPlanSheetEvent.value = ConsumableEvent(GoldPlanBottomSheetFragment.InitModel(resId, source))
    }

    override fun openPromoDetails(model: PromoDetailsFragment.InitModel) {
        promoDetailsLiveData.value = ConsumableEvent(model)
    }

    /**
     * The id is preferred over the title; a title also shows as a message.
     */
    override fun onPromoApplied(id: String?, title: String?) {
        appliedPromo = id ?: title
        title?.let { infoMessageLiveData.value = ConsumableEvent(it) }
    }

    override fun onPromoRemoved(type: String) {
        appliedPromo = null
    }

    /**
     * A null code clears any promo; any other code clears it only when it is the one applied.
     */
    override fun onCouponRemoved(code: String?) {
        if (code == null || code == appliedPromo) appliedPromo = null
    }

    /**
     * Only a reset clears the promo.
     */
    override fun onOfferTabActionPerformed(isReset: Boolean) {
        if (isReset) appliedPromo = null
    }

    override fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData) {
        popupEvent.value = ConsumableEvent(popupData)
    }

    override fun onRestaurantSelected(pair: Pair<String, Restaurant>) {
        restaurantPairEvent.value = ConsumableEvent(pair)
    }

    override fun onRestaurantRated(rating: Int, restId: String, ratingText: String) {
        infoPairLiveData.value = Pair(restId, ratingText)
    }

    /**
     * Flips and returns the bookmark state from its last value: the first call gives true, the
     * next false, and so on.
     */
    override fun checkAndUpdateBookmarkState(attributes: ToggleButtonData?, source: String): Boolean {
        val bookmarked = favoriteStatus != true
        favoriteStatus = bookmarked
        return bookmarked
    }

    /**
     * Scrolls to the section whose header title equals the item's title.
     */
    override fun onFabItemClicked(listData: MenuFabListData, position: Int) {
        fabSelectionLiveData.value = Pair(listData, position.toString())
        listData.title?.text?.let { selectCategory(it) }
    }

    override fun onFabClicked() = Jumbo.trackMenuFabRail(MenuFabRailTracking(resId, "menu_fab_clicked"))

    /**
     * Passed on only when element is true.
     */
    override fun onFabItemUpdated(fabItemData: MenuFabListData, pageItemViewType: Int, element: Boolean) {
        if (element) fabEventLiveData.value = Pair(fabItemData, pageItemViewType.toString())
    }

    override fun showFabSheet(data: List<MenuFabListData>, resId: String?, openCuisine: Boolean, sortData: TabSnippetType5Data?, cat: TabSnippetType7Data?) {
        fabSheetLiveData.value = data
    }

    /**
     * Also called by publish, which turns the fab on only when a section is shown.
     */
    override fun setFabEnabled(enabled: Boolean) {
        fabVisibleLiveData.value = enabled
    }

    override fun showBottomSheet(modelSheet: GenericBottomSheetData) {
        bottomSheetLiveData.value = ConsumableEvent(modelSheet)
    }

    /**
     * The cast lets the Void event carry null.
     */
    override fun dismissBottomSheet() {
        @Suppress("UNCHECKED_CAST")
        dismissDialogEvent.value = ConsumableEvent<Void?>(null) as ConsumableEvent<Void>
    }

    override fun onXSellModalDismiss() = dismissBottomSheet()

    override fun showBlockers(blockers: List<BlockerItemData>?) {
        blockersLiveData.value = blockers
    }

    override fun showStories(data: MenuStoriesData?) {
        data?.let { storiesLiveData.value = it }
    }

    override fun showCombos(data: MenuCombosData?) {
        data?.let { combosLiveData.value = it }
    }

    override fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, orderItemData: QuickNavOrderItemData?) {
        stripData?.let { quickNavStripLiveData.value = it }
    }

    override fun onTabSnippetItemClicked(snippetBaseData: BaseTabSnippet?, positionData: BaseTabSnippetItem?) {
        positionData?.let { updateItemEvent.value = it }
    }

    override fun onAccordionClicked(id: Int, data: AccordionType2Data) {
        updateItemEvent.value = data
    }

    override fun onCollapsibleToggled(itemData: MenuCollapsibleItemData) {
        updateItemEvent.value = itemData
    }

    override fun onAddOnsToggled(data: AddOnsCollapsibleData) {
        updateItemEvent.value = data
    }

    override fun onGroupCartUpdated(d: GroupCartUpdateItemData) {
        updateItemEvent.value = d
    }

    override fun onSnippetStateChanged(status: SnippetStateStatusData) {
        updateItemEvent.value = status
    }

    override fun onPayloadUpdated(payload: Any?) {
        payload?.let { updateItemEvent.value = it }
    }

    override fun onExtraData(data: Any?) = onPayloadUpdated(data)

    override fun onARButtonClicked(item: MenuItemData?) {
        item?.let { selectedItemLiveData.value = it }
    }

    override fun onItemViewed(item: MenuItemData) {
        trackingHelper?.trackItemEvent("menu_item_viewed", item)
    }

    override fun onMenuItemExitedFromViewPort(itemData: MenuItemData) {
        trackingHelper?.trackItemEvent("menu_item_exited", itemData)
    }

    override fun onSocialShare(itemData: MenuItemData, socialButtonData: SocialButtonData?) {
        trackingHelper?.trackItemEvent("menu_item_shared", itemData)
    }

    /**
     * Removes the forever observer and closes the channel before the base class clears.
     */
    override fun onCleared() {
        fabButtonLiveData.removeObserver(fabTourObserver)
        subcategoryRailFlow.close()
        super.onCleared()
    }

    companion object {
        /**
         * The sort value that orders dishes by price within each category.
         */
        const val SORT_PRICE = "price"
    }
}
