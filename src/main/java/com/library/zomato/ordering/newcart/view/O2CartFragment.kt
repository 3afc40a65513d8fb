/*
 * Runs a cart screen as a fragment on top of BaseCartFragment: in onAttach it builds a repository,
 * fetcher and payment helper and hands them to a view model taken from the host, then shows cart
 * snippets in a RecyclerView and in top and bottom sticky LinearLayout containers. Data reaches
 * the screen through LiveData observers and coroutine flows set up in setupObservers, which drive
 * the header layout, the loading overlay, action handling and the many refreshCart calls. A cart
 * mode requested before the view exists waits in pendingCartMode until onViewCreated applies it.
 * An EventBus listener, registered in setupObservers and unregistered in onDestroyView, edits
 * cooking-instruction rows in place.
 */
package com.library.zomato.ordering.newcart.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.data.ResOrderListData
import com.library.zomato.ordering.databinding.LayoutFragmentO2CartBinding
import com.library.zomato.ordering.home.PromoRvDataFactory
import com.library.zomato.ordering.menucart.models.MultiMenuCartInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.renderers.MenuCartItemVR
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOfferVR
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.newRestaurant.view.SwitchRunnable
import com.library.zomato.ordering.newcart.communicators.O2CartCommunicator
import com.library.zomato.ordering.newcart.payment.O2CartPaymentHelperImpl
import com.library.zomato.ordering.newcart.repo.O2CartRepository
import com.library.zomato.ordering.newcart.repo.O2CartRepositoryImpl
import com.library.zomato.ordering.newcart.repo.fetcher.CartCustomerModelFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.CartLocationFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.CartModeProvider
import com.library.zomato.ordering.newcart.repo.fetcher.CartRecommendationFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.CartRequestDataFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.CartStoreModelFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.O2CartFetcher
import com.library.zomato.ordering.newcart.serializer.O2CartSnippetResponseData
import com.library.zomato.ordering.newcart.serializer.OrderCartBaseConfigData
import com.library.zomato.ordering.newcart.utils.O2CartSpacingConfigurationProvider
import com.library.zomato.ordering.newcart.viewmodel.O2CartStateViewModel
import com.library.zomato.ordering.newcart.viewmodel.O2CartViewModel
import com.library.zomato.ordering.searchv14.source.BaseSearchResultsRepoImpl
import com.library.zomato.ordering.utils.CartEventKey
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationDispatchListener
import com.zomato.android.locationkit.utils.LocationKitManager
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.ViewModelStoreProvider
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetListInteraction
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.mergeSearchParams
import com.zomato.android.zcommons.utils.FragmentUtils
import com.zomato.android.zcommons.utils.OverlayDataUtils
import com.zomato.cartkit.basecart.BaseCartFetcher
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.basecart.BaseCartViewModel
import com.zomato.cartkit.basecart.HeaderData
import com.zomato.cartkit.genericcartV2.CartPaymentHelper
import com.zomato.cartkit.genericcartV2.GenericCartInitModel
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.ZEventListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.safeGet
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.lifecycle.observeData
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.interfaces.MetadataProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.atomiclib.utils.applyViewCornerRadius
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.atomiclib.utils.setBackgroundLinearGradient
import com.zomato.ui.atomiclib.utils.setButtonAlignment
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setPadding
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorVR
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractions
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.LayoutAnimationUtils
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.lang.reflect.Type

/**
 * Besides acting as the cart fragment, it receives location updates from LocationKitManager and
 * handles clicks from generic snippet lists and other snippets.
 */
class O2CartFragment :
    BaseCartFragment(),
    LocationDispatchListener,
    GenericSnippetListInteraction,
    SnippetInteractions {

    /**
     * Changes the cart mode only when it differs from the current one. A switch to FOREGROUND
     * forces an immediate refresh. refresh = true only sets shouldRefreshCart, which onViewCreated
     * reads later. configMode is always stored into pendingCartMode.
     */
    fun setCartMode(mode: CartMode, refresh: Boolean, configMode: CartMode?) {
        // If cartStateViewModel is null, null == mode is false, so the method goes on; the calls
        // on the missing view model do nothing, but shouldRefreshCart and pendingCartMode are
        // still updated.
        if (cartStateViewModel?.getCartMode() == mode) return
        cartStateViewModel?.setCartMode(mode)
        if (mode == CartMode.FOREGROUND) {
            viewModel?.refreshCart(true)
        }
        if (refresh) {
            shouldRefreshCart = true
        }
        // This assignment also happens when configMode is null, so a call with null, such as the
        // one made for communicator cart-mode events, throws away a pending mode that
        // onViewCreated has not applied yet.
        pendingCartMode = configMode
    }

    override fun onCartCleared() {}

    companion object {
        /**
         * Builds the fragment and attaches the argument bundle made by getBundle, which onAttach
         * and repositoryLazy read back by key.
         */
        @JvmStatic
        fun newInstance(
            resIdList: ArrayList<Int>?,
            resList: ResOrderListData?,
            initModel: MultiMenuCartInitModel?,
            isFromNewCart: Boolean,
            shouldOpenPayuRedirection: String?,
        ): O2CartFragment {
            val fragment = O2CartFragment()
            val bundle = getBundle(resIdList, resList, initModel, isFromNewCart, shouldOpenPayuRedirection)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Gathers init parameters from every cart init model into one flat map, wraps them in a
         * GenericCartInitModel under "init_model" and stores the raw inputs under their own keys.
         */
        private fun getBundle(
            resIdList: ArrayList<Int>?,
            resList: ResOrderListData?,
            initModel: MultiMenuCartInitModel?,
            isFromNewCart: Boolean,
            shouldOpenPayuRedirection: String?,
        ): Bundle {
            val bundle = Bundle()

            val initDataHashMap = HashMap<String, Any?>()
            // Each loop pass overwrites bucketMap, so only the extraQueryParams of the last model
            // iterated are used. With models A {extra a=1} and B {extra b=2}, bucketMap ends up as
            // {b=2} and A's extras are dropped. The encodedParams of every model are still merged.
            var bucketMap: Map<String, String>? = null
            val cartInitModels = initModel?.menuCartInitModelMap?.values
            if (cartInitModels != null) {
                for (cartInitModel in cartInitModels) {
                    bucketMap = cartInitModel.extraQueryParams
                    val encodedParams = cartInitModel.encodedParams
                    if (encodedParams != null) {
                        mergeSearchParams(initDataHashMap, BaseSearchResultsRepoImpl.parseParams(encodedParams))
                    }
                }
            }
            // bucketMap is merged through mergeSearchParams here and then also copied with putAll
            // below, so for a key it shares with the decoded params, its value is the one that
            // ends up in the map.
            mergeSearchParams(initDataHashMap, bucketMap)

            val map = bucketMap
            if (map != null) {
                initDataHashMap.putAll(map)
            }

            // Only entries with a non-empty key and a non-null value are passed on.
            val initData = initDataHashMap.mapNotNull { (key, value) ->
                if (key.isNotEmpty() && value != null) key to value else null
            }.toMap()

            // The key "init_model" has to match the key onAttach reads. The redirection string
            // travels inside this model and not as its own argument.
            bundle.putSerializable(
                "init_model",
                GenericCartInitModel(null, initData, shouldOpenPayuRedirection, null),
            )
            // Passes "O2CartFragment" as the screen name to the bottom-sheet provider helper,
            // which writes its own entries into the same bundle.
            CommonsKitBottomSheetProviderFragment.putShowHideForScreenshotData(bundle, "O2CartFragment")

            // These keys are read elsewhere. "is_aerobar_call" is read by repositoryLazy when it
            // builds CartRequestDataFetcher.
            bundle.putParcelable("menu_cart_init_model", initModel)
            bundle.putIntegerArrayList("res_id_list", resIdList)
            bundle.putSerializable("res_order_list", resList)
            bundle.putBoolean("is_aerobar_call", isFromNewCart)
            return bundle
        }

        /**
         * Saves the instruction in the repository's per-store map and, if a cooking-instruction
         * row for that store is on screen, replaces it with a freshly mapped snippet. The map is
         * written even when no row is visible, so the text is still there when the row is built
         * later. orderPlaced clears the map.
         */
        private fun updateCookingInstructions(fragment: O2CartFragment, instruction: String?, storeId: Int?) {
            // The match needs three things: the item is a MetadataProvider, its
            // OrderCartBaseConfigData store id equals storeId, and its identification id is
            // "cooking_instructions_item". The result is -1 when the adapter is null or nothing
            // matches. If storeId is null, a row whose metadata has a null store id can still
            // match.
            val index = fragment.adapter?.items?.indexOfFirst {
                it is MetadataProvider &&
                    (it.getMetadata() as? OrderCartBaseConfigData)?.getStoreId() == storeId &&
                    (it as? BaseSnippetData)?.getIdentificationData()?.getId() == "cooking_instructions_item"
            } ?: -1

            // A null storeId skips the repository write but still lets the row update below go
            // ahead.
            if (storeId != null) {
                fragment.getRepository().getCookingInstructions()[storeId] = instruction
            }

            if (index > -1) {
                val vrData = fragment.adapter?.getItem(index)

                val snippetData = fragment.viewModel?.let {
                    val identificationData = (vrData as? BaseSnippetData)?.getIdentificationData()
                    val obj = vrData as? MetadataProvider
                    val metaData = obj?.getMetadata() as? OrderCartBaseConfigData

                    // The replacement snippet is built only after the view model has a cart
                    // response. Without one, snippetData stays null and the row is left unchanged.
                    if (it.cartResponseData != null) {
                        O2CartSnippetMapper.createCookingInstructionsSnippet(instruction, identificationData, metaData)
                    } else {
                        null
                    }
                }
                if (snippetData != null) {
                    fragment.adapter?.updateItem(index, snippetData)
                }
            }
        }

        /**
         * Looks for the adapter item whose identification id is "items_recommendation". If it
         * exists, getRepository is called, which builds repositoryLazy if that has not happened
         * yet.
         */
        private fun findItemsRecommendation(fragment: O2CartFragment) {
            val index = fragment.adapter?.items?.indexOfFirst {
                (it as? IdentificationDataHolder)?.getIdentificationData()?.getId() == "items_recommendation"
            } ?: -1
            if (index > -1) {
                fragment.getRepository()
            }
        }

        /**
         * Sends a lifecycle state to the direct children of the container that implement
         * LifecycleStateListenerView and skips the others. A null container does nothing. Only
         * bottomStickyContainer is passed in: onResume sends RESUMED, onPause and onDestroyView
         * send STARTED, and onDestroy sends DESTROYED.
         */
        private fun dispatchLifecycleState(container: LinearLayout?, state: Lifecycle.State) {
            container?.let {
                for (i in 0 until it.childCount) {
                    val view = it.getChildAt(i) as? LifecycleStateListenerView
                    view?.onLifecycleStateChanged(state)
                }
            }
        }
    }

    override fun onCartRefreshed() { }

    /**
     * Set by setCartMode when refresh is true and checked in onViewCreated, which then forces a
     * cart refresh.
     */
    var shouldRefreshCart = false

    /**
     * A mode that arrives through setCartMode's configMode before the view exists. onViewCreated
     * applies it to cartStateViewModel and then clears it.
     */
    private var pendingCartMode: CartMode? = null

    /**
     * The most recent snippet popup opened by onSnippetAction. The "open_menu" action dismisses it
     * before leaving the fragment.
     */
    private var snippetDialog: GenericSnippetDialogFragment? = null

    /**
     * Read from the "init_model" argument in onAttach and replaceable through setCartInitModel.
     * fetcherLazy and repositoryLazy take its value only once, the first time they are evaluated,
     * so a later replacement reaches the view model (onViewCreated copies it again) but not
     * fetchers that are already built.
     */
    private var cartInitModel: GenericCartInitModel? = null

    /**
     * Built in onAttach. setupRecyclerView creates an adapter only when this is non-null, and
     * onSnippetAction sends every unrecognised action to it.
     */
    private var interactionHandler: O2CartInteractionHandler? = null

    /**
     * Taken from viewModel in onAttach. It holds the cart mode and provides the header, loading,
     * action, refresh and item events that setupObservers subscribes to.
     */
    private var cartStateViewModel: O2CartStateViewModel? = null

    /**
     * True while a dynamic header view is inflated in dynamicViewContainer. setupHeader uses it so
     * that it inflates the header and runs the height animation only when the header appears or
     * disappears, not on every update.
     */
    private var dynamicHeaderShown = false

    /**
     * Set in onAttach, which throws if the host context does not implement O2CartCommunicator. Any
     * access before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var communicator: O2CartCommunicator

    /**
     * Obtained from the host through ViewModelStoreProvider, so it can outlive this fragment. It
     * is null when the host does not provide one, and then the many viewModel?. calls do nothing.
     */
    private var viewModel: O2CartViewModel? = null

    /**
     * This and the view references below are looked up by id in onViewCreated and stay null until
     * then, which is why every use goes through a null-safe call.
     */
    private var topStickyContainer: LinearLayout? = null

    private var bottomStickyContainer: LinearLayout? = null

    private var bottomStickySeparator: View? = null

    private var dynamicViewContainer: FrameLayout? = null

    private var collapsingLayout: CollapsingToolbarLayout? = null

    private var appBarLayout: AppBarLayout? = null

    private var toolbarSuffixIcon: StaticIconView? = null

    private var toolbarButtonContainer: LinearLayout? = null

    private var rootContainer: View? = null

    private var container: ConstraintLayout? = null

    /**
     * Public, and separate from bottomStickyContainer. renderItem changes its elevation depending
     * on which snippet type was rendered into the sticky area last.
     */
    var bottomContainer: FrameLayout? = null

    /**
     * Parallel to registeredViewTypes: the renderer at index i handles the type at index i.
     * renderItem finds the index in registeredViewTypes and reads the renderer at that same index,
     * so the two lists must always be appended together.
     */
    private val renderers = ArrayList<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>()

    private val registeredViewTypes = ArrayList<Type>()

    /**
     * Built on first use with the base class's cartDependencies and the cartInitModel of that
     * moment. onAttach reads the arguments before the first getRepository call, so the fetcher
     * receives the argument model.
     */
    private val fetcherLazy = lazy {
        O2CartFetcher(cartDependencies, cartInitModel)
    }

    /**
     * Holds the context through a WeakReference. It takes the viewModel of the moment it is first
     * built; onAttach assigns viewModel before calling getPaymentHelper, so the helper receives
     * the host's view model when one exists.
     */
    private val paymentHelperLazy = lazy {
        O2CartPaymentHelperImpl("Foodly", WeakReference(context), getRepository(), viewModel)
    }

    /**
     * Kept as its own lazy value so that the repository and any later user share one
     * recommendation fetcher.
     */
    private val recommendationFetcherLazy = lazy { CartRecommendationFetcher() }

    /**
     * Building this also builds fetcherLazy and recommendationFetcherLazy. If the fragment has no
     * arguments, a null aerobar flag reaches CartRequestDataFetcher; if the key is missing,
     * Bundle.getBoolean returns false.
     */
    private val repositoryLazy = lazy {
        O2CartRepositoryImpl(
            fetcherLazy.value,
            CartCustomerModelFetcher(),
            CartStoreModelFetcher(),
            CartLocationFetcher(),
            recommendationFetcherLazy.value,
            CartRequestDataFetcher(arguments?.getBoolean("is_aerobar_call"), cartInitModel),
        )
    }

    /**
     * Handles cart events from the EventBus. A Pair payload is read as (instruction text, store
     * id): for example Pair("less spicy", 12) updates store 12's instruction row. Any other
     * payload starts the recommendation lookup. A Pair whose parts have the wrong types reaches
     * updateCookingInstructions with nulls.
     */
    private val eventListener = ZEventListener { event ->
        val payload = event.data
        if (payload is Pair<*, *>) {
            updateCookingInstructions(this, payload.first as? String, payload.second as? Int)
        } else {
            findItemsRecommendation(this)
        }
    }

    /**
     * Each call returns the same lazily built instance, so the repository, its fetchers and the
     * observers set up on it are shared for the fragment's whole life.
     */
    override fun getRepository(): O2CartRepository {
        return repositoryLazy.value
    }

    override fun getCartFetcher(): BaseCartFetcher {
        return fetcherLazy.value
    }

    override fun getPaymentHelper(): CartPaymentHelper {
        return paymentHelperLazy.value
    }

    /**
     * Called from the window-insets listener in onViewCreated with the status bar height, so the
     * content sits below the status bar. Only the top padding is changed.
     */
    override fun setRootPadding(padding: Int) {
        rootContainer.setPadding(top = padding)
    }

    /**
     * Sizes and fills the dynamic header area and animates the collapsing toolbar height. The
     * gradient container is shown only when both composeHeight and a gradient exist. The dynamic
     * header view is inflated when it first appears and removed when it disappears. Text updates
     * on a header that is already shown are handled in setupHeaderData.
     */
    override fun setupHeader(headerHelperData: BaseCartFragment.CartUpdate) {
        val dynamicHeader = headerHelperData.headerData?.getDynamicHeader()
        val composeHeight = headerHelperData.composeHeight

        if (composeHeight != null && headerHelperData.headerData?.getGradientColorData() != null) {
            dynamicViewContainer?.apply {
                val params = layoutParams
                if (params != null) {
                    // With no dynamic header, the height is the 54dp base plus the compose height:
                    // composeHeight 40 gives dpToPx(54) + dpToPx(40). With a dynamic header, the
                    // container wraps its inflated content.
                    params.height = if (dynamicHeader == null) dpToPx(54) + dpToPx(composeHeight) else ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // Setting layoutParams again makes the view request a layout, so the new height
                // takes effect.
                layoutParams = params
            }

            // The top padding equals the 54dp base height used as the collapsing layout's resting
            // height below, which keeps content out of that band.
            dynamicViewContainer?.let {
                it.setPadding(
                    it.paddingLeft,
                    dpToPx(54),
                    it.paddingRight,
                    it.paddingBottom,
                )
            }
            dynamicViewContainer?.setBackgroundLinearGradient(headerHelperData.headerData?.getGradientColorData())
            dynamicViewContainer?.visibility = View.VISIBLE
        } else {
            dynamicViewContainer?.visibility = View.GONE
        }

        if (dynamicHeader == null) {
            dynamicViewContainer?.removeAllViews()
            // The collapse animation runs only on the change from shown to hidden. Repeated calls
            // without a header only clear the container.
            if (dynamicHeaderShown) {
                dynamicHeaderShown = false
                // Animates from the layout's current height (0 if the layout is missing) back to
                // the 54dp base over 300ms.
                ValueAnimator.ofInt(
                    collapsingLayout?.height ?: 0,
                    dpToPx(54),
                ).apply {
                    // Each frame writes the animated height into the layout params and sets them
                    // again so the change is laid out.
                    addUpdateListener { animator ->
                        val height = animator.animatedValue as? Int
                        collapsingLayout?.let { layout ->
                            layout.layoutParams = layout.layoutParams?.apply { if (height != null) this.height = height }
                        }
                    }
                    duration = 300L
                    start()
                }
            }
        } else if (!dynamicHeaderShown) {
            dynamicHeaderShown = true
            // Inflated with attachToRoot false so padding, background and measuring can be done
            // first; the view is added to dynamicViewContainer further down.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_header, dynamicViewContainer, false)

            val title = view.findViewById<StaticTextView>(R.id.title)
            val subtitle = view.findViewById<StaticTextView>(R.id.subtitle)

            title.setData(ZTextData.create(43, dynamicHeader.getTitleData()))

            subtitle.setData(ZTextData.create(43, dynamicHeader.getSubtitleData()))

            // The border radius is given in dp and converted to pixels. With no border or no
            // radius it is 0, which gives square corners.
            val radius = dynamicHeader.getBorder()?.getRadius()?.let {
                dpToPxFloat(it)
            } ?: 0f
            // The bottom padding grows by the compose height so the header's card leaves room for
            // the compose area. The animation target below subtracts the same amount.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                view.paddingBottom + (composeHeight?.let { dpToPx(it) } ?: 0),
            )
            // Uses the first border colour when there is one. If it is missing or cannot be
            // resolved, or if there is no context, the stroke is transparent.
            val strokeColor = context?.let {
                it.getColorFromData(safeGet(0, dynamicHeader.getBorder()?.getColors()))
                    ?: ResourceUtils.getColor(R.color.color_transparent)
            } ?: ResourceUtils.getColor(R.color.color_transparent)
            // The same radius is repeated for all eight values, one x/y pair per corner, so all
            // four corners are equally rounded. The fill is transparent so the gradient behind
            // shows through.
            view.setRoundedRectBackground(
                ResourceUtils.getColor(R.color.color_transparent),
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                strokeColor,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                null,
                null,
            )

            dynamicViewContainer?.addView(view)
            // Setting the container visible here overrides the GONE set above when composeHeight
            // or the gradient was missing.
            dynamicViewContainer?.visibility = View.VISIBLE
            // The view has not been laid out yet, so it is measured with UNSPECIFIED to get its
            // natural height for the animation target.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val measuredHeight = view.measuredHeight
            val baseHeight = dpToPx(54)
            // The target is the measured height minus the compose padding plus the 54dp base. With
            // a 300px measurement, 120px of compose padding and a 162px base, the layout grows
            // from 162px to 342px.
            ValueAnimator.ofInt(
                baseHeight,
                measuredHeight - (composeHeight?.let { dpToPx(it) } ?: 0) + baseHeight,
            ).apply {
                addUpdateListener { animator ->
                    val height = animator.animatedValue as? Int
                    collapsingLayout?.let { layout ->
                        layout.layoutParams = layout.layoutParams?.apply { if (height != null) this.height = height }
                    }
                }
                duration = 300L
                start()
            }
        }
    }

    /**
     * For "action_list", each element of the actionData list goes to processActionItem on its own.
     * Elements that are not ActionItemData are passed as null. Any other type is processed once,
     * and a null action is ignored.
     */
    override fun onActionItemClick(actionItemData: ActionItemData?) {
        when (actionItemData?.actionType) {
            "action_list" -> {
                (actionItemData?.actionData as? List<*>)?.forEach {
                    processActionItem(it as? ActionItemData)
                }
            }
            else -> {
                actionItemData?.let { processActionItem(actionItemData) }
            }
        }
    }

    override fun getCartInitModel(): GenericCartInitModel? = cartInitModel

    /**
     * Waits 500ms before requesting a new layout. isAdded is checked because the fragment may have
     * been detached during the delay.
     */
    override fun fixDialogHeight(view: View?) {
        view?.postDelayed({
            if (isAdded) {
                view.requestLayout()
                SwitchRunnable(4, this, view).run()
            }
        }, 500L)
    }

    /**
     * Set in onCreateView from the same layout that getLayoutResourceId reports.
     */
    var binding: LayoutFragmentO2CartBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutFragmentO2CartBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun getLayoutResourceId(): Int {
        return R.layout.layout_fragment_o2_cart
    }

    override fun getViewModel(): BaseCartViewModel? {
        return viewModel
    }

    /**
     * "show_snippet_popup" opens a GenericSnippetDialogFragment, but only if the fragment is
     * added, its activity is neither finishing nor destroyed, the payload is GenericDialogData,
     * and no fragment with that tag is already shown, so repeated taps do not stack dialogs.
     * "open_menu" closes the popup and leaves the fragment. Every other action goes to
     * interactionHandler.
     */
    override fun onSnippetAction(
        aData: ActionItemData?,
        defaultFormValue: String,
        index: Int,
        snippetId: String,
    ) {
        if (aData?.actionType == "show_snippet_popup") {
            this.takeIf { it.isAdded }
                ?.activity
                ?.let {
                    it.takeIf { !it.isFinishing && !it.isDestroyed }
                }
                ?.let {
                    val data = aData.actionData as? GenericDialogData
                    // Looking up the tag in childFragmentManager is what stops a second popup
                    // while one is still open.
                    if (data != null && childFragmentManager.findFragmentByTag("GenericSnippetListFragment") == null) {
                        snippetDialog = GenericSnippetDialogFragment.newInstance(data, "Foodly")
                        snippetDialog?.show(childFragmentManager, "GenericSnippetListFragment")
                    }
                }
        } else if (aData?.actionType == "open_menu") {
            snippetDialog?.dismiss()
            FragmentUtils.exitFragment(this)
        } else {
            interactionHandler?.handleClickAction(aData)
        }
    }

    /**
     * Only loader events are handled: a true flag shows the full-page cart shimmer in the base
     * class's wheel overlay, false hides it. Nothing happens if wheel is not a BaseNitroOverlay,
     * and all other events are ignored.
     */
    override fun onOverlayEvent(event: BaseCartViewModel.CartEvent) {
        when (event) {
            is BaseCartViewModel.CartEvent.LoaderEvent -> {
                if (event.showLoader) {
                    (wheel as? BaseNitroOverlay<NitroOverlayData>)?.let {
                        val item = OverlayDataUtils.getShimmerData().apply {
                            overlayType = 3
                            sizeType = 5
                            shimmerLayoutID = R.layout.full_page_cart_shimmer_layout
                        }
                        it.setItem(item)
                    }
                } else {
                    (wheel as? BaseNitroOverlay<NitroOverlayData>)?.let {
                        val item = OverlayDataUtils.getHideData().apply {
                            sizeType = 5
                        }
                        it.setItem(item)
                    }
                }
            } else -> { }
        }
    }

    /**
     * For request code 300, the cart is refreshed and the method returns only when the result
     * extras report phone verification complete and the stored preference agrees. Every other
     * result, including a 300 that fails either check, goes to the payment helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 300) {
            if (true == data?.extras?.getBoolean("phone_verification_complete", false) &&
                BasePreferencesManager.getBoolean("is_phone_verified", false)
            ) {
                viewModel?.refreshCart(true)
                return
            }
        }
        getPaymentHelper().handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The order of steps matters here. The init model must be read before the first getRepository,
     * and viewModel must be assigned before the first getPaymentHelper, because the lazy values
     * capture both. The host must implement O2CartCommunicator, otherwise this throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is O2CartCommunicator) {
            throw Exception("CoreFeaturesInteractionListener not attached")
        } else {
            communicator = context
        }

        // Has to run before the first getRepository call below, because fetcherLazy and
        // repositoryLazy copy cartInitModel when they are first built.
        cartInitModel = arguments?.getSerializable("init_model") as? GenericCartInitModel

        // The view model is taken from the host's store, so its state can outlive this fragment.
        // Both init-model fields are set because the view model exposes the model under two
        // properties.
        viewModel = (context as? ViewModelStoreProvider)?.get(O2CartViewModel::class.java)
        viewModel?.let {
            it.initModel = cartInitModel
            it.cartInitModel = cartInitModel
        }
        // This is the first repository access, so the repository and fetcher are built here.
        // getPaymentHelper then builds the helper with the viewModel assigned above.
        viewModel?.setRepository(getRepository())
        viewModel?.setPaymentHelper(getPaymentHelper())

        cartStateViewModel = viewModel?.cartStateViewModel
        // The repository gets a mode provider only when a state view model exists. Without one, it
        // has no source for the cart mode.
        cartStateViewModel?.let {
            getRepository().setCartModeProvider(CartModeProvider(it))
        }

        // The repository and the view model receive the same payment helper instance.
        getRepository().setPaymentHelper(getPaymentHelper())
        // requireActivity is available because super.onAttach has already run. This handler is
        // separate from the one built in setupObservers for the sticky renderers.
        interactionHandler = O2CartInteractionHandler(requireActivity(), communicator, getRepository(), cartStateViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for location updates for the fragment's whole life. onDestroy removes the same
        // listener.
        LocationKitManager.getInstance().addLocationListener(this)
    }

    /**
     * Tells the host the cart is going away, stops location callbacks and sends DESTROYED to the
     * sticky children before the base class tears down.
     */
    override fun onDestroy() {
        communicator.onCartDestroyed()
        LocationKitManager.getInstance().removeLocationListener(this)
        dispatchLifecycleState(bottomStickyContainer, Lifecycle.State.DESTROYED)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Matches the EventBus.register in setupObservers, so no cart events reach a fragment
        // whose view is gone.
        EventBus.unregister(CartEventKey, eventListener)
        dispatchLifecycleState(bottomStickyContainer, Lifecycle.State.STARTED)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        dispatchLifecycleState(bottomStickyContainer, Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        dispatchLifecycleState(bottomStickyContainer, Lifecycle.State.RESUMED)
    }

    /**
     * Looks up the view references, shows the initial shimmer, applies status bar insets and then
     * replays state that was set before the view existed: the init model, any pending cart mode
     * and a requested refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topStickyContainer = view.findViewById(R.id.top_sticky_snippet_container)
        bottomStickyContainer = view.findViewById(R.id.bottom_sticky_snippet_container)
        bottomStickySeparator = view.findViewById(R.id.bottom_sticky_snippet_separator)
        dynamicViewContainer = view.findViewById(R.id.dynamicViewContainer)
        collapsingLayout = view.findViewById(R.id.collapsingLayout)
        toolbarButtonContainer = view.findViewById(R.id.toolbarButton_container)
        toolbarSuffixIcon = view.findViewById(R.id.toolbarButton_suffix_icon)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        container = view.findViewById(R.id.container)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        rootContainer = view.findViewById(R.id.root_container)
        bottomContainer = view.findViewById(R.id.bottom_container)

        // Rounds bottomStickyContainer using the base spacing as the radius, or 0 when there is no
        // context.
        applyViewCornerRadius(
            context?.let { getDimen(R.dimen.sushi_spacing_base, it) } ?: 0f,
            0,
            bottomStickyContainer,
        )

        (wheel as? BaseNitroOverlay<NitroOverlayData>)?.let {
            // The shimmer is shown right away so the full-page placeholder is visible until a
            // LoaderEvent(false) hides it.
            val item = OverlayDataUtils.getShimmerData().apply {
                overlayType = 3
                sizeType = 5
                shimmerLayoutID = R.layout.full_page_cart_shimmer_layout
            }
            it.setItem(item)
        }

        // The insets are returned unchanged, so child views still receive them after the top
        // padding has been applied.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            setRootPadding(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // The init model is copied again because setCartInitModel may have replaced cartInitModel
        // after onAttach.
        viewModel?.let {
            it.initModel = cartInitModel
            it.cartInitModel = cartInitModel
        }
        // The pending mode is set directly on cartStateViewModel, so none of the checks or
        // FOREGROUND refresh in setCartMode run for it.
        pendingCartMode?.also {
            cartStateViewModel?.setCartMode(it)
            pendingCartMode = null
        }

        if (shouldRefreshCart) {
            viewModel?.refreshCart(true)
        }
    }

    /**
     * Only the field changes. The view model gets the new value in onViewCreated, while fetchers
     * that are already built keep the model they started with.
     */
    override fun setCartInitModel(initModel: GenericCartInitModel?) {
        cartInitModel = initModel
    }

    /**
     * Builds the adapter only when there is an activity and interactionHandler exists; otherwise
     * adapter becomes null. The renderers cover empty, separator and cart-item rows plus whatever
     * PromoRvDataFactory adds, with cart offers supplied as extra renderers.
     */
    override fun setupRecyclerView() {
        val activity = activity
        var universalAdapter: UniversalAdapter? = null
        if (activity != null && interactionHandler != null) {
            // interactionHandler was checked for null just above; the local copy gives the
            // renderer factory one fixed reference.
            val handler = interactionHandler!!
            val baseRenderers = arrayListOf(
                EmptySnippetVR(),
                SeparatorVR(),
                MenuCartItemVR(O2CartItemInteraction(this)),
            )

            val config = O2CartOnActionClick(this@O2CartFragment)

            val rendererList = PromoRvDataFactory.createRenderers(
                handler,
                baseRenderers,
                arrayListOf(CartOfferVR(config, 2)),
            )

            universalAdapter = UniversalAdapter(rendererList)
        }
        // This assignment also happens when universalAdapter is null, so an adapter from an
        // earlier call is dropped.
        adapter = universalAdapter

        // The grid manager asks O2CartSpanConfig for each item's span, which lets rows of
        // different widths share one list.
        recyclerView?.let { rv ->
            rv.layoutManager = SpanLayoutConfigGridLayoutManager(
                rv.context,
                spanLayoutConfigProvider = O2CartSpanConfig(this@O2CartFragment),
            )

            rv.adapter = adapter

            LayoutAnimationUtils.runLayoutAnimation(R.anim.layout_animation_slide_from_bottom, recyclerView)

            rv.itemAnimator = DefaultItemAnimator()
        }

        // Both decorations are added only when an adapter exists, because their configurations
        // read the adapter's items to choose spacing and background for each position.
        adapter?.let { currentAdapter ->
            recyclerView?.addItemDecoration(
                RecyclerSpacingDecoration(
                    O2CartSpacingConfigurationProvider(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                        currentAdapter,
                    ),
                ),
            )

            recyclerView?.addItemDecoration(
                BackgroundItemDecoration(
                    O2CartDecorationConfig(
                        this@O2CartFragment,
                        currentAdapter,
                    ),
                    backgroundColor = ResourceUtils.getColor(R.color.sushi_grey_100),
                    context = context,
                ),
            )
        }
    }

    /**
     * A non-zero addressId is mapped to a UserAddress, while zero gives a null address. Every
     * dispatched location then forces a cart refresh.
     */
    override fun onLocationDispatched(zomatoLocation: ZomatoLocation) {
        val address: UserAddress? = if (zomatoLocation.addressId != 0) {
            ZomatoLocationDataMapper.toUserAddress(zomatoLocation)
        } else {
            null
        }
        AddressResultModel(address = address, zomatoLocation = zomatoLocation)
        viewModel?.refreshCart(true)
    }

    /**
     * Null data hides the header, collapses the app bar without animation and stops it scrolling.
     * Otherwise the navigation header, when present, takes the place of data for the title, button
     * and icons. Dynamic-header text always comes from data itself.
     */
    override fun setupHeaderData(data: HeaderData?, composeHeight: Int?) {
        if (data != null) {
            val header = data.getNavigationHeaderData() ?: data
            headerView?.visibility = View.VISIBLE
            // A dynamic header is visible only when setupHeader has inflated one, so its title and
            // subtitle views can be found by id here.
            if (dynamicViewContainer?.visibility == View.VISIBLE) {
                val title = dynamicViewContainer?.findViewById<StaticTextView>(R.id.title)
                val subtitle = dynamicViewContainer?.findViewById<StaticTextView>(R.id.subtitle)
                title.setData(ZTextData.create(43, data.getDynamicHeader()?.getTitleData()))
                subtitle.setData(ZTextData.create(43, data.getDynamicHeader()?.getSubtitleData()))
            }
            toolbarTitle?.setZTextData(ZTextData.create(25, header.getTitleData()))

            // A centred title is pinned to both edges of the parent. In ConstraintLayout, -1 is
            // UNSET and 0 is PARENT_ID.
            if (header.getTitleData()?.alignment == "center") {
                toolbarTitle?.let { titleView ->
                    val params = titleView.layoutParams as? ConstraintLayout.LayoutParams
                    params?.apply {
                        startToEnd = -1
                        startToStart = 0
                        endToEnd = 0
                    }
                    titleView.layoutParams = params
                }
                toolbarTitle?.gravity = Gravity.CENTER
                toolbarTitle?.setPaddingRes(left = R.dimen.size_50, right = R.dimen.size_50)
            } else {
                toolbarTitle?.gravity = Gravity.START
                toolbarTitle?.let { titleView ->
                    val params = titleView.layoutParams as? ConstraintLayout.LayoutParams
                    params?.apply {
                        // A left-aligned title starts after toolbarEndView. If that view is
                        // missing, 0 anchors it to the parent instead.
                        startToEnd = toolbarEndView?.id ?: 0
                        startToStart = -1
                        endToEnd = -1
                    }
                    titleView.layoutParams = params
                }
                toolbarTitle?.setPaddingRes(left = R.dimen.sushi_spacing_femto, right = R.dimen.size_36)
            }
            // The button container is shown only when the header defines a button. Its alignment
            // follows the same centre or start rule as the title.
            toolbarButtonContainer?.visibility = if (header.getButton() != null) View.VISIBLE else View.GONE
            if (header.getButton()?.buttonAlignment == ButtonAlignment.CENTER) {
                toolbarButtonContainer?.let { buttonContainer ->
                    val params = buttonContainer.layoutParams as? ConstraintLayout.LayoutParams
                    params?.apply {
                        startToEnd = -1
                        startToStart = 0
                        endToEnd = 0
                    }
                    buttonContainer.layoutParams = params
                }
                toolbarButtonContainer?.setPaddingRes(left = R.dimen.size_50, right = R.dimen.size_50)
                toolbarButtonContainer?.gravity = Gravity.CENTER
            } else {
                toolbarButtonContainer?.gravity = Gravity.START
                toolbarButtonContainer?.let { buttonContainer ->
                    val params = buttonContainer.layoutParams as? ConstraintLayout.LayoutParams
                    params?.apply {
                        startToEnd = toolbarEndView?.id ?: 0
                        startToStart = -1
                        endToEnd = -1
                    }
                    buttonContainer.layoutParams = params
                }
                toolbarButtonContainer?.setPaddingRes(left = R.dimen.sushi_spacing_femto, right = R.dimen.size_36)
            }

            toolbarSuffixIcon?.setIconData(header.getBottomBottomSuffixIcon())
            toolbarButton?.setButtonData(header.getButton(), R.dimen.dimen_0)
            toolbarButton?.setButtonAlignment(header.getButton()?.buttonAlignment ?: ButtonAlignment.LEFT)
            // The tracking lambda reads the header's button on every click, so impressions and
            // clicks are reported for the button currently set.
            toolbarButton?.setOnClickListenerWithTracking(
                { header.getButton() },
                SwitchClickListener(24, this, header)::onClick,
            )

            // The suffix icon's clickAction goes through onActionItemClick, so "action_list" and
            // single actions work the same way as elsewhere.
            toolbarSuffixIcon?.setOnClickListenerWithTracking(
                { header.getBottomBottomSuffixIcon() },
                { onActionItemClick(header.getBottomBottomSuffixIcon()?.clickAction) },
            )

            val toolBarIcons = header.getRightIcons()
            // The icon row is cleared before rebuilding so repeated header updates do not pile up
            // duplicate icons.
            rightIconsContainer?.removeAllViews()
            if (rightIconsContainer?.context != null) {
                val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                toolBarIcons?.forEach { icon ->
                    val iconView = StaticIconView(rightIconsContainer?.context!!)
                    iconView.setIconData(
                        icon,
                        iconSize = getDimen(R.dimen.dimen_16, iconView.context),
                    )

                    // The macro spacing on all sides makes each 16dp icon's touch area larger
                    // without changing the icon size.
                    iconView.setPadding(spacing, spacing, spacing, spacing)
                    iconView.setOnClickListener { onActionItemClick(icon?.clickAction) }
                    rightIconsContainer?.addView(iconView)
                }

                // The row is hidden when the header has no right icons.
                rightIconsContainer?.let {
                    it.visibility = if (it.childCount > 0) View.VISIBLE else View.GONE
                }
            }

            // The observers here always pass a null composeHeight, so for them the background
            // depends only on the dynamic header: gradient or white without one, transparent with
            // one.
            if (composeHeight == null && data.getDynamicHeader() == null) {
                if (data.getGradientColorData() != null) {
                    headerView?.background = data.getGradientColorData()?.getLinearGradientColorDrawable(requireContext())
                } else {
                    headerView?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                }
            } else {
                headerView?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
            }
        } else {
            // With no header data the app bar is collapsed at once and its scroll flag is set to
            // no-scroll, so the user cannot drag it back open.
            headerView?.visibility = View.GONE
            appBarLayout?.setExpanded(false, false)

            appBarLayout?.let {
                ViewUtils2.updateScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL, it)
            }
        }
    }

    /**
     * Subscribes every data source that can change the cart screen. Most of them end in
     * refreshCart(true), setupHeaderData, onOverlayEvent or onActionItemClick. All LiveData
     * observers are tied to viewLifecycleOwner, so they stop with the view.
     */
    override fun setupObservers() {
        super.setupObservers()

        // Renderers are registered only once per fragment. Without this check, a second
        // setupObservers call would hit the duplicate-type exception below.
        if (renderers.isEmpty()) {
            val activity = requireActivity()

            // The sticky renderers get their own anonymous O2CartInteractionHandler, separate from
            // interactionHandler, together with a type-79 image-text renderer for sticky snippets.
            val rendererList = PromoRvDataFactory.createRenderers(
                object : O2CartInteractionHandler(activity, communicator, getRepository(), cartStateViewModel) {},
                arrayListOf(V2ImageTextSnippetType79VR(StickySnippetInteraction())),
            )

            rendererList.forEach { item ->
                @Suppress("UNCHECKED_CAST")
                (item as? ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>)?.let { rend ->
                    val type = rend.type
                    // Each view type may have only one renderer, because renderItem picks the
                    // renderer by the type's index. A duplicate throws straight away.
                    if (registeredViewTypes.contains(type)) {
                        throw RuntimeException("ViewRenderer already registered for this type: $type")
                    }
                    registeredViewTypes.add(type)
                    renderers.add(rend)
                }
            }
        }

        // Starts receiving cart events for updateCookingInstructions and findItemsRecommendation.
        // onDestroyView unregisters.
        EventBus.register(CartEventKey, eventListener)

        // Each emission clears the container and renders the new list, so the sticky area always
        // shows exactly the latest snippets.
        viewModel?.let { viewModel ->
            viewModel.topStickySnippets.observeData(viewLifecycleOwner) { snippets ->
                topStickyContainer?.removeAllViews()
                renderSnippets(snippets, topStickyContainer)
            }

            // The separator above the bottom sticky area is shown only when there is at least one
            // snippet.
            viewModel.bottomStickySnippets.observeData(viewLifecycleOwner) { snippets ->
                bottomStickyContainer?.removeAllViews()
                renderSnippets(snippets, bottomStickyContainer)
                bottomStickySeparator?.visibility = if (snippets.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // The sticky footer is rebuilt from scratch on every emission. A null list leaves it
            // empty.
            viewModel.stickyFooterLD.observeData(viewLifecycleOwner) { items ->
                actionButton?.stickyFooter?.removeAllViews()
                items?.forEach { actionButton?.addStickyFooterItem(it) }
            }

            viewModel.headerData.observeData(viewLifecycleOwner) { headerData ->
                setupHeaderData(headerData, null)
            }

            viewModel.headerHelperData.observeData(viewLifecycleOwner) { helperData ->
                setupHeader(helperData)
            }

            // This subscription uses plain observe instead of observeData, but it is still tied to
            // the view's lifecycle.
            viewModel.overlayEvent.observe(viewLifecycleOwner) { event ->
                onOverlayEvent(event)
            }

            viewModel.actionEvent?.observeData(
                viewLifecycleOwner,
                EventObserver { actionItemData -> onActionItemClick(actionItemData) },
            )
        }
        // Repository signals: new payment data or an updated limit refreshes the cart, error
        // templates are handled as actions, and payment progress controls the loader.
        getRepository().apply {
            paymentData.observeData(viewLifecycleOwner) {
                viewModel?.refreshCart(true)
            }

            // Placing an order clears the per-store cooking instructions so they do not carry over
            // into the next cart.
            orderPlaced.observeData(viewLifecycleOwner) {
                getCookingInstructions().clear()
            }

            // A null inProcess value counts as false, which hides the loader.
            paymentInProcess.observeData(viewLifecycleOwner) { inProcess ->
                onOverlayEvent(BaseCartViewModel.CartEvent.LoaderEvent(inProcess == true))
            }

            limitUpdatedData.observeData(viewLifecycleOwner) {
                viewModel?.refreshCart(true)
            }

            errorTemplateData.observeData(viewLifecycleOwner) { actionItemData ->
                onActionItemClick(actionItemData)
            }
        }
        communicator.run {
            // Mode changes from the host call setCartMode with a null configMode, which also
            // clears any pending mode.
            getCartModeEvent().observeData(
                viewLifecycleOwner,
                EventObserver { cartMode -> setCartMode(cartMode, false, null) },
            )

            getRefreshEvent().observeData(
                viewLifecycleOwner,
                EventObserver { viewModel?.refreshCart(true) },
            )

            getActionEvent().observeData(
                viewLifecycleOwner,
                EventObserver { actionItemData -> onActionItemClick(actionItemData) },
            )
        }

        // The cart-state view model's events feed the same refresh, header, loader and action
        // paths as the main view model.
        cartStateViewModel?.let {
            it.getCartItemsEvent().observeData(
                viewLifecycleOwner,
                EventObserver { viewModel?.refreshCart(true) },
            )

            it.getCartHeaderData().observeData(viewLifecycleOwner) { headerData ->
                setupHeaderData(headerData, null)
            }

            // A null loading value counts as false.
            it.getCartLoadingState().observeData(viewLifecycleOwner) { isLoading ->
                onOverlayEvent(BaseCartViewModel.CartEvent.LoaderEvent(isLoading == true))
            }

            it.getCartActionData().observeData(viewLifecycleOwner) { actionItemData ->
                onActionItemClick(actionItemData)
            }

            it.getCartRefreshData().observeData(viewLifecycleOwner) {
                viewModel?.refreshCart(true)
            }
        }

        // collectLatest cancels the handling of an older value when a newer one arrives. Null
        // pairs are skipped, and each non-null one fetches cart meta again.
        lifecycleScope.launch {
            communicator.getCartRefreshFlow().collectLatest { pair ->
                pair?.let {
                    viewModel?.fetchMeta()
                }
            }
        }

        // Top snippets are fetched only when the flow emits true. If there is no view model, the
        // flow is null and nothing is collected.
        lifecycleScope.launch {
            viewModel?.getRecommendationFlow()?.collectLatest { fetchRecommendation ->
                if (fetchRecommendation == true) {
                    viewModel?.fetchTopSnippetsInitData()
                }
            }
        }
    }

    /**
     * Finds the renderer for the item's class, creates and binds a view holder, and adds its view
     * to the container. Classes that are not registered are logged twice and skipped. After each
     * render, the margins of the bottom sticky area and the elevation of bottomContainer are
     * adjusted, and an impression is tracked.
     */
    fun renderItem(
        it: UniversalRvData,
        container: LinearLayout?,
    ) {
        container?.let { linearLayout ->
            val index = registeredViewTypes.indexOf(it.javaClass).takeIf { position -> position > -1 } ?: Int.MIN_VALUE
            if (index == Int.MIN_VALUE) {
                AtomicLibInit.logException(
                    RuntimeException("No View Rendered for this type view!! Class Name ->" + it.javaClass.simpleName),
                )
                AtomicLibInit.logMessage("No View Rendered for this type view!! Class Name -> " + it.javaClass.simpleName)
                return@let
            }

            renderers[index].let { renderer ->
                val holder = renderer.createViewHolder(linearLayout)
                renderer.bindView(it, holder)
                linearLayout.addView(holder.itemView)

                val view = holder.itemView
                // This checks bottomStickyContainer whatever container was passed, so rendering
                // into the top container also adjusts it. Inside the lambda, bottomContainer means
                // the sticky LinearLayout, while this.bottomContainer is the fragment's
                // FrameLayout.
                bottomStickyContainer?.takeIf { stickyContainer ->
                    stickyContainer.visibility == View.VISIBLE
                }?.let { bottomContainer ->
                    if (view is ZV2ImageTextSnippetType79) {
                        // A type-79 snippet gets wider side margins and no elevation. Every other
                        // view gets femto side margins and an elevation equal to the base spacing.
                        bottomContainer.setMargin(
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_base,
                        )

                        this.bottomContainer?.elevation = 0f
                    } else {
                        bottomContainer.setMargin(
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_base,
                        )

                        this.bottomContainer?.elevation = bottomContainer.resources.getDimension(R.dimen.sushi_spacing_base)
                    }
                }
                // Items that are not TrackableData are passed as null, so tracking depends on the
                // action handler.
                AtomicLibInit.provider?.actionHandler()?.trackImpression(it as? TrackableData)
            }
        }
    }

    /**
     * For each snippet: a SnippetItemListResponse has its item list rendered as it is, and any
     * other snippet is first mapped into list items. A null list renders nothing.
     */
    fun renderSnippets(
        snippets: List<O2CartSnippetResponseData>?,
        container: LinearLayout?,
    ) {
        snippets?.forEach {
            if (it.getSnippetData() is SnippetItemListResponse) {
                (it.getSnippetData() as? SnippetItemListResponse)?.let { response ->
                    response.getItemList()?.forEach { data ->
                        renderItem(
                            it = data,
                            container = container,
                        )
                    }
                }
            } else {
                // A new mapper is created for each non-list snippet, using the current cart state
                // view model and the shared repository.
                val mapper = O2CartSnippetMapper(cartStateViewModel, getRepository())
                mapper.mapSnippets(listOf(it)).forEach { data ->
                    renderItem(
                        it = data,
                        container = container,
                    )
                }
            }
        }
    }

}
