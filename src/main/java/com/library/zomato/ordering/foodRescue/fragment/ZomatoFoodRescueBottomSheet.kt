/*
 * A bottom sheet dialog fragment that shows the view model's snippet list under an animated top
 * Lottie and an overlay image. onCreate restores the init model; onViewCreated binds views, pins
 * the sheet at 90% height and observes view model LiveData. The items observer starts loading the
 * Lottie composition from a URL and hands the items to FoodRescueCompositionListener. Dismissal
 * goes through dismissRequested: dismiss actions run, playExitAnimation reverses the entry, and
 * when it ends DismissRunnable closes the dialog, while the flag makes the resulting onDismiss
 * return early. The lazily built view model handles the popup action itself and passes other
 * clicks to its base provider.
 */
package com.library.zomato.ordering.foodRescue.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.foodRescue.data.FoodRescueBottomSheetData
import com.library.zomato.ordering.foodRescue.viewmodel.ZomatoFoodRescueBottomSheetVM
import com.library.zomato.ordering.home.PromoRvDataFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CommonsBaseAnimController
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetListActionListener
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarController
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.CommonsEventKey
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionBundle
import com.zomato.ui.atomiclib.data.action.ActionInfo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetDispatchListener
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.interfaces.ActionItemHandler
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import java.io.Serializable

class ZomatoFoodRescueBottomSheet : BaseBottomSheetProviderFragment(),
		CommonsBaseAnimController by CommonsBaseAnimControllerImpl(), GenericSnippetListActionListener, ActionItemHandler {

	companion object

	/**
	 * Restored in onCreate. It must be set before viewModel is first read, because the factory
	 * captures it at that moment.
	 */
	var initModel: InitModel? = null
	var adapter: UniversalAdapter? = null
	/**
	 * Holds whichever entry or exit set is running, so each new one can cancel the previous.
	 */
	var animatorSet: AnimatorSet? = null
	var overlayImage: ZRoundedImageView? = null
	var bottomSheetRoot: ConstraintLayout? = null
	var recyclerView: RecyclerView? = null
	var dataContainer: ConstraintLayout? = null
	var closeButton: StaticIconView? = null
	var topLottie: ZLottieAnimationView? = null
	var snippetDialog: GenericSnippetDialogFragment? = null
	/**
	 * Set by onDismissRequested and at the end of the exit animation. It makes onDismiss skip the
	 * dismiss actions and the exit animation so they run only once.
	 */
	private var dismissRequested = false

	/**
	 * Built on first access, which needs an attached activity because of requireActivity. The
	 * custom interaction provider intercepts only show_snippet_popup and sends every other action
	 * type to the base implementation.
	 */
	val viewModel: ZomatoFoodRescueBottomSheetVM by lazy {
		ViewModelProvider(this, ZomatoFoodRescueBottomSheetVM.Factory(initModel, object : SnippetInteractionProvider(
				requireActivity(), "key_interaction_source_zomato_food_rescue", "ZomatoFoodRescueBottomSheet") {

			override fun handleClickActionEvent(actionItemData: ActionItemData?, originalData: SnippetClickHandlerData?, promoInfo: ActionInfo?,
				bundledInfo: ActionBundle?, dispatchListener: SnippetDispatchListener?, view: View?
			) {
				when (actionItemData?.actionType) {
					"show_snippet_popup" -> {
						val fragment = if (isAdded) this@ZomatoFoodRescueBottomSheet else null
						val activity: Activity? = fragment?.activity
						if (activity != null && !activity.isFinishing && !activity.isDestroyed) {

							(actionItemData?.actionData as? GenericDialogData)?.let {
								// The tag lookup keeps a second popup from stacking while one is
								// already in the child fragment manager.
								if (childFragmentManager.findFragmentByTag("GenericSnippetListFragment") == null) {
									// The snippet list communicator has to be set up before the dialog can be shown
									if (com.application.zomato.app.ZomatoApp.instance == null) {
										throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
									}
									// Kept in a field so that a later dismiss_page closes this
									// popup before the sheet itself.
									snippetDialog = GenericSnippetDialogFragment.newInstance(it, "Zomato")
									snippetDialog?.show(childFragmentManager, "GenericSnippetListFragment")
								}
							}
						}
					}
					else -> super.handleClickActionEvent(actionItemData, originalData, promoInfo, bundledInfo, dispatchListener, view)
				}
			}
		})).get(ZomatoFoodRescueBottomSheetVM::class.java)
	}

	/**
	 * A null action is ignored. dismiss_page closes the open popup if there is one, and otherwise
	 * the whole sheet. Any other action is resolved against the activity, but only while the
	 * fragment is added and the activity is neither finishing nor destroyed.
	 */
	override fun handleActionItem(actionItemData: ActionItemData?) {
		if (actionItemData == null) {
			return
		}
		if (actionItemData.actionType == "dismiss_page") {
			val dismissDialog = snippetDialog
			if (dismissDialog != null && dismissDialog.isAdded) {
				snippetDialog?.dismiss()
				snippetDialog = null
			} else {
				(activity as? BottomNavigationBarController)?.onPageDismissed()
				// Here dismissRequested is still false, so the onDismiss that follows runs the
				// dismiss actions and the exit animation.
				dismiss()
			}
			// Handles a chained action nested in actionData. It stops when the nested value is not
			// an ActionItemData, because the null check above then returns.
			handleActionItem(actionItemData.actionData as? ActionItemData)
		} else {
			val fragment = if (isAdded) this else null
			val activity: Activity? = fragment?.activity
			if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
				ActionItemResolver.resolve(actionItemData, activity)
			}
		}
	}

	/**
	 * Reached for dismissals not routed through onDismissRequested. Once the flag is set, for
	 * example by the exit animation's end listener before DismissRunnable calls dismiss, it
	 * returns immediately so the actions and the animation do not repeat.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		if (dismissRequested) return
		val fragment = if (isAdded) this else null
		val activity: Activity? = fragment?.activity
		if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
			viewModel.getDataProviderLD().value?.dismissActions?.let { for (action in it) ActionItemResolver.resolve(action, activity) }
		}
		playExitAnimation()
	}

	/**
	 * Setting the flag first means the dialog's later onDismiss does nothing. Dismiss actions run
	 * now, and the actual dismiss waits for the exit animation to end.
	 */
	override fun onDismissRequested() {
		dismissRequested = true
		val fragment = if (isAdded) this else null
		val activity: Activity? = fragment?.activity
		if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
			viewModel.getDataProviderLD().value?.dismissActions?.let { for (action in it) ActionItemResolver.resolve(action, activity) }
		}
		playExitAnimation()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.EditTextDarkBottomSheet)
		// Saved state wins over arguments, so the init model written in onSaveInstanceState
		// survives recreation. A missing or mistyped value leaves it null.
		initModel = (savedInstanceState ?: arguments)
			?.getSerializable("init_model") as? InitModel
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable("init_model", initModel)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.layout_zomato_food_rescue_bottom_sheet_fragment, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		AppEventBus.unregister(CommonsEventKey, eventListener)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		overlayImage = view.findViewById(R.id.overlay_image)
		recyclerView = view.findViewById(R.id.recycler_view)
		dataContainer = view.findViewById(R.id.data_container)
		closeButton = view.findViewById(R.id.closeButton)
		topLottie = view.findViewById(R.id.top_lottie)
		bottomSheetRoot = view.findViewById(R.id.bottom_sheet_root_container)

		val parent: View? = this.view?.parent as? View

		if (parent != null) {
			// The sheet can be neither dragged nor hidden, so closing only happens through the
			// paths in this class. The peek height is 90% of the screen, e.g. 2000 px gives 1800.
			BottomSheetBehavior.from(parent)?.apply {
				isDraggable = false
				isHideable = false
				val height = (UiUtils.getScreenHeight() * 0.9f).toInt()
				setPeekHeight(height, false)
			}
		}

		// Replaces the outside-touch handler with a ClickDispatchListener that reports to this
		// fragment.
		dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.apply {
			setOnClickListener(null)
			setOnClickListener(ClickDispatchListener(this@ZomatoFoodRescueBottomSheet, 28))
		}

		overlayImage?.setOnClickListener { onDismissRequested() }

		val fragment = if (isAdded) this else null
		val activity: Activity? = fragment?.activity
		if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
			// Renderers come from the view model, and EmptySnippetVR is appended last so the
			// adapter can render that item type too.
			val dataList = PromoRvDataFactory.getSnippetRenderers(viewModel, lifecycleOwner = fragment.viewLifecycleOwner)
			dataList.add(EmptySnippetVR())
			adapter = UniversalAdapter(dataList)

			recyclerView?.layoutManager =
					SpanLayoutConfigGridLayoutManager(fragment.context)
			recyclerView?.adapter = adapter

			UiUtils.setRoundedCorners(ResourceUtils.getDimension(R.dimen.dimen_12), 0, dataContainer)
			dataContainer?.setBackgroundColor(UiUtils.getColorFromToken(fragment.context, ColorToken.COLOR_BACKGROUND_SECONDARY))
		}

		// Only a non-null list starts work. The Lottie URL is read from the top image LiveData at
		// this moment, so the composition reflects whatever value that LiveData holds when the
		// items arrive.
		viewModel.getRvItemsLD().observe(viewLifecycleOwner, FunctionObserver<List<UniversalRvData>?> { rvItems ->
			rvItems ?: return@FunctionObserver
			val context = AtomicLibInit.context
			val urlLd = viewModel.getTopLottieImageLD().value?.animationData?.url
			LottieCompositionFactory.fromUrl(context, urlLd).addListener(FoodRescueCompositionListener(this, rvItems)).addFailureListener(FoodRescueErrorListener(this))
		})

		viewModel.getTopLottieImageLD().observe(viewLifecycleOwner, FunctionObserver<ImageData?> { imageData ->
			if (imageData?.animationData?.url.isNullOrEmpty()) {
				topLottie?.visibility = View.GONE
				return@FunctionObserver
			}

			topLottie?.apply {
				imageData?.let {
					// The listener consumes every touch on the Lottie. The view stays invisible
					// until the entry transition's start listener shows it.
					setOnTouchListener { _, _ -> true }
					UiUtils.setLottieImageData(this, it, 2.15f, R.dimen.size_52)
					visibility = View.INVISIBLE
				}
			}
		})

		viewModel.getOverlayImageDataLD().observe(viewLifecycleOwner, FunctionObserver<ImageData?> { imageData ->
			val aspectRatio = (imageData?.aspectRatio ?: 1f)
			overlayImage?.apply {
				ViewUtils2.setHeight((UiUtils.getScreenWidth().div(aspectRatio)).toInt(), this)
			}
			overlayImage?.apply { UiUtils.setImageData(this, imageData, aspectRatio) }
			overlayImage?.visibility = View.INVISIBLE
		})

		viewModel.getTopRightIconLD().observe(viewLifecycleOwner, FunctionObserver<IconData?> { iconData ->
			val modifiedIconData = iconData ?: IconData(
					code = "e921",
					colorData = ColorData("indigo", "050", bucketData = BucketData(ColorToken.COLOR_ICON_TERTIARY)),
					size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_800)
			)
			closeButton.setIconData(ZIconData.fromIconData(modifiedIconData, size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_800)))
			closeButton?.apply { UiUtils.setClickAction(this, iconData, iconData?.let { FoodRescueIconClickListener(this@ZomatoFoodRescueBottomSheet, it) } ?: FoodRescueCloseClickListener(this@ZomatoFoodRescueBottomSheet)) }
		})

		// Paired with the unregister in onDestroyView.
		AppEventBus.register(CommonsEventKey, eventListener)
		// Called only after every observer and the event listener are registered.
		viewModel.setBottomSheetData()
		// The window dim starts at 0. The 0 to 0.8 animators drive it through DimAmountUpdateListener.
		dialog?.window?.setDimAmount(0f)
		dialog?.window?.setWindowAnimations(-1)
	}

	override fun onPause() {
		super.onPause()
		topLottie?.pauseAnimation()
	}

	override fun onResume() {
		super.onResume()
		topLottie?.resumeAnimation()
	}

	/**
	 * Cancels the Lottie and any running entry set, then plays their reverse for 500 ms. The dim
	 * falls from 0.8 to 0, the top view scales from 1.4 to 1.0 and moves to the init model's y,
	 * and the container and overlay slide down by their measured heights.
	 */
	fun playExitAnimation() {
		topLottie?.cancelAnimation()
		topLottie?.setProgress(0f)
		animatorSet?.cancel()
		val animationDimAmount = DimAmountUpdateListener(this, 0)
		val animators = mutableListOf<Animator>()

		val topFragLoc = IntArray(2)
		val secondFragLoc = IntArray(2)
		topLottie?.getLocationOnScreen(topFragLoc)
		dataContainer?.getLocationOnScreen(secondFragLoc)

		val top = ResourceUtils.getDimensionPixelSize(R.dimen.size23)
		// Target offset for the top view: y minus its current screen top minus the size23
		// dimension. For example, y 300, top 900 and a 23 px dimension give -623, so the view
		// moves up. Without init coordinates the target is 0.
		val animX =
				if (initModel != null && initModel?.viewData != null && initModel?.viewData?.y != null)
					initModel?.viewData?.y?.minus(topFragLoc[1])?.minus(top) ?: 0f
				else 0f
		topLottie?.setTranslationX(-0.9f)

		val dimAmountAnimator = ValueAnimator.ofFloat(0.8f, 0f).apply {
			duration = 500
			addUpdateListener(animationDimAmount)
		}

		val animatorSetAnim1 = topLottie?.let { AnimatorUtil.getTranslationYAnimator(it, 500L, AnimatorUtil.DEFAULT_INTERPOLATOR, 0f, animX) } ?: AnimatorSet()
		val animatorSetAnim2 = topLottie?.let { AnimatorUtil.getScaleAnimator(it, 500L, 1.4f, 1.0f) } ?: AnimatorSet()
		val animatorSetAnim3 =
				dataContainer?.let {
					AnimatorUtil.getTranslationYAnimator(
							it,
							500L,
							AnimatorUtil.DEFAULT_INTERPOLATOR,
							0f,
							it.measuredHeight.toFloat()
					)
				} ?: AnimatorSet()
		val animatorSetAnim4 =
				overlayImage?.let {
					AnimatorUtil.getTranslationYAnimator(
							it,
							500L,
							AnimatorUtil.DEFAULT_INTERPOLATOR,
							0f,
							it.measuredHeight.toFloat()
					)
				} ?: AnimatorSet()

		animators.apply {
			add(dimAmountAnimator)
			add(animatorSetAnim1)
			add(animatorSetAnim2)
			add(animatorSetAnim3)
			add(animatorSetAnim4)
		}

		animatorSet = AnimatorSet()
		animatorSet?.playTogether(animators)
		animatorSet?.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(p0: Animator) {}

			// Only a completed run dismisses the sheet; the cancel callback does nothing. The flag
			// is set before the post so the dismiss that DismissRunnable triggers after 10 ms
			// skips onDismiss's work. If bottomSheetRoot is null, nothing is posted.
			override fun onAnimationEnd(p0: Animator) {
				(activity as? BottomNavigationBarController)?.setBottomBarVisibility(View.VISIBLE, false)
				dismissRequested = true
				bottomSheetRoot?.postDelayed(DismissRunnable(this@ZomatoFoodRescueBottomSheet), 10)
			}

			override fun onAnimationCancel(p0: Animator) {}

			override fun onAnimationRepeat(p0: Animator) {}
		})
		animatorSet?.start()
	}

	/**
	 * Created along with the fragment and shared by register and unregister, so both calls see the
	 * same instance.
	 */
	val eventListener = FoodRescueEventListener(this)

	/**
	 * Serializable so it can travel in arguments and saved state under the init_model key.
	 */
	data class InitModel(
			val data: FoodRescueBottomSheetData?,
			val viewData: ViewCoordinates?
	) : Serializable {
		// x and y are the screen point where the entry transition starts and where the exit
		// returns the top view. animationProgress is the Lottie progress to start from, with 0
		// used when null.
		data class ViewCoordinates(
				val x: Float?,
				val y: Float?,
				val height: Float?,
				val animationProgress: Float?
		) : Serializable
	}
}
