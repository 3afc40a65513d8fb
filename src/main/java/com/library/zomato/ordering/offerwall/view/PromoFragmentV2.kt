/*
 * Shows a screen with a promo code input field above a grid of promo and voucher cards, and passes
 * user actions to a PromoFlowViewModel. The view model's LiveData streams drive the header, the
 * input field, the list, the loaders and the navigation. The fragment's arguments supply an init
 * model. The view model is built from that init model, and the list adapter is built from the view
 * model, so both are created lazily and must not be touched before the init model is set.
 * onViewCreated binds the views, styles the input field, configures the list, subscribes the
 * observers, starts one coroutine and only then requests the data. The fragment is its own
 * coroutine scope on the main dispatcher, and its running coroutines are cancelled each time the
 * view is destroyed.
 */
package com.library.zomato.ordering.offerwall.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.TransitionSet
import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.AppBarOffsetListener
import com.application.zomato.user.drawer.WindowInsetsHandler
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.crystal.tips.LiveDataObserver
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.PromoRvDataFactory
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ToolbarClickListener
import com.library.zomato.ordering.menucart.utils.PromoHintResolver
import com.library.zomato.ordering.menucart.viewmodels.LiveDataObserverAdapter
import com.library.zomato.ordering.menucart.viewmodels.LiveDataObserverWrapper
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment.PromoDetailsCallback
import com.library.zomato.ordering.newpromos.view.PromoActionHandler
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel
import com.library.zomato.ordering.offerwall.v3.view.EditorActionListener
import com.library.zomato.ordering.utils.ErrorLogger
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.legacyViews.editText.PromoEditText
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoVoucherSnippetData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PromoFragmentV2 : BaseFragment(), PromoActionHandler, PromoDetailsCallback, CoroutineScope {

 /**
  * These view references are null until onViewCreated looks them up, so every use goes through a
  * safe call.
  */
 var rootLayout: ConstraintLayout? = null
  var backArrow: ZIconFontTextView? = null
  var headerTitle: ZTextView? = null
  var appBarLayout: AppBarLayout? = null
  var editTextContainer: FrameLayout? = null
  var promoEditText: PromoEditText? = null
  var promoSubtitle: ZTextView? = null
  var shadowView: View? = null
  var recyclerView: ZTouchInterceptRecyclerView? = null
  var nitroOverlay: NitroOverlay? = null

  /**
   * This is only assigned in onViewCreated, and only when the "init_model" argument is a
   * PromoActivityIntentModel. Reading it, directly or through viewModel, before that point throws.
   */
  lateinit var initModel: PromoActivityIntentModel

  /**
   * The view model is created on first access with a factory that receives initModel and this
   * fragment. It is first reached in onViewCreated when the adapter is attached, which happens
   * after initModel has been assigned.
   */
  val viewModel: PromoFlowViewModel by lazy {
    ViewModelProvider(
      this,
      ViewModelFactory(initModel, this)
    )[PromoFlowViewModel::class.java]
  }

  /**
   * The adapter is built from the view model, so creating it also forces the view model into
   * existence.
   */
  private val adapter: UniversalAdapter by lazy {
    UniversalAdapter(PromoRvDataFactory.getConstants(viewModel))
  }

  /**
   * SupervisorJob keeps one failing child from cancelling its siblings. Because onDestroyView
   * cancels only the children and not this job, the scope can launch again when the view is
   * recreated.
   */
  private val coroutineContextHolder: CoroutineContext = Dispatchers.Main + SupervisorJob()
  override val coroutineContext: CoroutineContext
    get() = coroutineContextHolder

  init {
    val transitionSet = TransitionSet()
    transitionSet.addTransition(ChangeBounds())
    transitionSet.setInterpolator(FastOutSlowInInterpolator())
    transitionSet.setDuration(300L)
  }

  /**
   * This listener is created once per fragment instance and is attached to each new AppBarLayout
   * in onViewCreated.
   */
  private val appBarOffsetListener = AppBarOffsetListener(this, 4)

  companion object {}

  override fun onPromoActionClicked(actionData: ActionItemData?, promoCode: String) {
    viewModel.resolveAction(null, actionData, promoCode)
  }

  /**
   * The code is ignored when no card in the list carries it, or when the view model reports that
   * applying a promo is not allowed.
   */
  override fun selectVoucher(voucherCode: String) {
    val voucher = findVoucherSnippet(voucherCode)
    if (voucher != null) {
      if (viewModel.isPromoApplyAllowed()) {
        viewModel.onVoucherCodeSelected(voucher)
      }
    }
  }

  /**
   * The scan runs over the adapter's current items and returns the first voucher card whose code
   * equals the argument. Cards without a voucher never match, and an empty list returns null.
   */
  override fun findVoucherSnippet(voucherCode: String): PromoVoucherSnippetData? {
    for (data in adapter.items) {
      if (data is PromoVoucherSnippetData && voucherCode == data.voucher?.getVoucherCode()) {
        return data
      }
    }
    return null
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only this request code goes to the view model, wrapped with its result code and data. Every
    // other request falls through to the base class.
    if (requestCode == 980) {
      viewModel.onActivityResult(ActivityResultData(requestCode, resultCode, data))
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.layout_promos_fragment_v2, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    rootLayout = view.findViewById(R.id.root)
    backArrow = view.findViewById(R.id.toolbar_arrow_back)
    headerTitle = view.findViewById(R.id.header_title)
    appBarLayout = view.findViewById(R.id.app_bar_layout)
    editTextContainer = view.findViewById(R.id.edit_text_container)
    promoEditText = view.findViewById(R.id.edit_text)
    promoSubtitle = view.findViewById(R.id.promo_subtitle)
    shadowView = view.findViewById(R.id.shadow)
    recyclerView = view.findViewById(R.id.recycler_view)
    nitroOverlay = view.findViewById(R.id.overlay)
    getView()?.setOnApplyWindowInsetsListener(WindowInsetsHandler(this, 3))

    // When the argument is missing or has the wrong type, the error is only logged and initModel
    // stays unset.
    val model = arguments?.getSerializable("init_model") as? PromoActivityIntentModel
    if (model != null) {
      initModel = model
    } else {
      get(ErrorLogger::class.java)?.onError("Init model is missing")
    }

    activity?.window?.statusBarColor = resources.getColor(R.color.sushi_white)
    backArrow?.setOnClickListener(ToolbarClickListener(this, 9))
    appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
    // The hint is chosen between two string resources by PromoHintResolver.
    promoEditText?.setEditTextHint(PromoHintResolver.resolve(R.string.payment_enter_promo_code, R.string.payment_enter_coupon_code))
    // The action label is upper-cased with the device's default locale.
    promoEditText?.setRightActionText(ResourceUtils.getString(R.string.apply).uppercase(java.util.Locale.getDefault()))
    promoEditText?.setLeftIconVisibilty(false)
    promoEditText?.setSubtextViewVisibility(false)
    promoEditText?.setRightButtonSize(2)
    promoEditText?.setRightButtonColor(false)
    // The same dimension resource is used on all four sides, overriding any padding the input view
    // sets itself.
    promoEditText?.setPadding(
      resources.getDimensionPixelOffset(R.dimen.dimen_0),
      resources.getDimensionPixelOffset(R.dimen.dimen_0),
      resources.getDimensionPixelOffset(R.dimen.dimen_0),
      resources.getDimensionPixelOffset(R.dimen.dimen_0)
    )
    // The container gets a rounded background with a thin stroke. Its fill comes from a colour
    // token, and its radius and stroke come from dimension resources.
    editTextContainer?.let {
      UiUtils.setBackgroundWithStroke(
          it,
          UiUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY),
          resources.getDimension(R.dimen.sushi_spacing_base),
          resources.getColor(R.color.sushi_indigo_100),
          resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
      )
    }
    promoEditText?.setOnRightActionClickListener(CartClickListener(this, 15))
    promoEditText?.setOnEditorActionListener(EditorActionListener(this, 1))
    promoEditText?.setTextWatcher(PromoTextWatcher(this))
    recyclerView?.setAdapter(adapter)

    // This object is the span provider for the grid layout manager set below.
    val spanLayoutConfig = RecyclerDataProvider(this)
    recyclerView?.let {
      // Change animations are switched off on this animator.
      val animator = NoChangeItemAnimator().apply {
        supportsChangeAnimations = false
      }
      it.itemAnimator = animator
    }
    recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context, provider = spanLayoutConfig)
    // Declares that adapter content changes do not alter the RecyclerView's own size, so updates
    // skip a full relayout of the list.
    recyclerView?.setHasFixedSize(true)
    // Two spacing decorations are stacked, and each adds its own offsets to every item: the first
    // is built from the base spacing and the adapter, the second from this fragment.
    recyclerView?.addItemDecoration(
        RecyclerSpacingDecoration(
          HomeSpacingConfigV2(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            adapter
          )
        )
    )
    recyclerView?.addItemDecoration(RecyclerSpacingDecoration(PromoSpacingProvider(this)))
    activity?.window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_white)
    // The light status bar is applied only while the activity is neither finishing nor destroyed.
    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { StatusBarUtils.setLightStatusBar(it) }

    // Each of these observers is bound to viewLifecycleOwner, so all of them detach when the view
    // is destroyed and are registered again on the next onViewCreated.
    LifecycleObserverUtils.observe(viewModel.getStartTransitionLD(), viewLifecycleOwner, LiveDataObserver(StartTransitionObserver(this), 26))
    LifecycleObserverUtils.observe(viewModel.getHeaderLD(), viewLifecycleOwner, LiveDataObserverAdapter(HeaderTitleObserver(this), 27))
    LifecycleObserverUtils.observe(viewModel.getSearchBarLD(), viewLifecycleOwner, LiveDataObserver(SearchBarSubtitleObserver(this), 23))
    LifecycleObserverUtils.observe(viewModel.getUpdateInputEditTextLD(), viewLifecycleOwner, LiveDataObserverWrapper(PromoInputTextObserver(this), 18))
    LifecycleObserverUtils.observe(viewModel.getRvItemsLD(), viewLifecycleOwner, LiveDataObserverAdapter(PromoItemsObserver(this), 28))
    LifecycleObserverUtils.observe(viewModel.getNitroOverlayLD(), viewLifecycleOwner, LiveDataObserver(NitroOverlayObserver(this), 24))
    LifecycleObserverUtils.observe(viewModel.getOnPromoCodeSelected(), viewLifecycleOwner, LiveDataObserverWrapper(PromoCodeSelectedObserver(this), 19))
    LifecycleObserverUtils.observe(viewModel.getShowPromoErrorMessageLD(), viewLifecycleOwner, LiveDataObserverAdapter(PromoErrorMessageObserver(this), 29))
    LifecycleObserverUtils.observe(viewModel.getShowLoaderLD(), viewLifecycleOwner, LiveDataObserver(PageLoaderObserver(this), 25))
    LifecycleObserverUtils.observe(viewModel.getShowLoaderOnPromoLD(), viewLifecycleOwner, LiveDataObserverWrapper(PromoLoaderObserver(this), 20))
    LifecycleObserverUtils.observe(viewModel.getOpenBottomSheet(), viewLifecycleOwner, LiveDataObserverWrapper(VoucherSheetObserver(this), 21))
    LifecycleObserverUtils.observe(viewModel.getPromoCodeTapped(), viewLifecycleOwner, LiveDataObserverKeyed(PromoCodeTappedObserver(this), 0))
    LifecycleObserverUtils.observe(viewModel.getTriggerAutoPaymentFlowLD(), viewLifecycleOwner, LiveDataObserver(AutoPaymentFlowObserver(this), 27))
    LifecycleObserverUtils.observe(viewModel.getTriggerIntentFlow(), viewLifecycleOwner, LiveDataObserverWrapper(IntentFlowObserver(this), 22))
    LifecycleObserverUtils.observe(viewModel.getShowAlertLiveEvent(), viewLifecycleOwner, LiveDataObserverKeyed(AlertObserver(this), 1))
    LifecycleObserverUtils.observe(viewModel.getUpdateAccordionAdditionalInfoV2(), viewLifecycleOwner, LiveDataObserver(AccordionInfoObserver(this), 28))

    // The coroutine runs in the fragment's own scope, so the cancelChildren call in onDestroyView
    // stops it.
    launch(ChannelModeContext(CoroutineExceptionHandler.Key), block = ObserveAccordionSnippetActionDataChannel(this, null))

    // The data request is made last, after every observer is registered, so the screen can react
    // to whatever the view model publishes in response.
    viewModel.getPromosV2Data()
  }

  override fun onDestroyView() {
    // Cancelling here, before the view is torn down, stops coroutines that might otherwise still
    // touch the old views.
    coroutineContext.cancelChildren()
    super.onDestroyView()
  }

}
