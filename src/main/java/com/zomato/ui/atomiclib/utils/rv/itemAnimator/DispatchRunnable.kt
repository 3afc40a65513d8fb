/*
 * Runs one of several unrelated UI actions, chosen by caseIndex, each reading two untyped
 * arguments cast to the types that case expects. Cases 0 to 2 start the pending move animations of
 * three item animators and attach listeners that report back to the animator. The remaining cases
 * update snippet views, fragment layouts and a payment web view, and some of them post further
 * runnables to a view's queue. The caller must pair each index with arguments of the matching
 * types, because a mismatch only fails with a ClassCastException once run executes. Any index
 * outside 0 to 15 falls through to the web view branch.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.application.zomato.R
import com.bumptech.glide.Glide
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.TextSwitcherCustomViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2Type56SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2Type74SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiScrollViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.snippets.TextSwitcherCustomView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment

import kotlin.jvm.internal.Ref

import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Both arguments are stored as Any? and cast only inside run, so their types are checked at run
 * time and not at construction.
 */
class DispatchRunnable : Runnable {
    /**
     * Values 0 to 15 select a named branch, and any other value loads a URL in the payment web
     * view.
     */
    val caseIndex: Int
    val firstArg: Any?
    val secondArg: Any?

    constructor(
        caseIndex: Int,
        firstArg: Any?,
        secondArg: Any?
    ) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * This constructor always selects case 2 and swaps its parameters: the moves list becomes
     * firstArg and the animator becomes secondArg, which is the order case 2 casts them in.
     */
    constructor(
        firstArg: ZBaseItemAnimator,
        secondArg: ArrayList<*>
    ) {
        this.caseIndex = 2
        this.firstArg = secondArg
        this.secondArg = firstArg
    }

    override fun run() {
        when (caseIndex) {

            // firstArg is a batch of pending moves and secondArg is the animator that owns it.
            // Each move starts one 200 ms animation that returns the view's translation to 0.
            0 -> { // BounceBackItemAnimatorV2
                val moves = firstArg as ArrayList<*>
                val animator = secondArg as BounceBackItemAnimatorV2

                moves.map {
                    val sourceDiffItem = it as BounceBackItemAnimatorV2.ItemMove
                    val topHolder = sourceDiffItem.holder
                    val itemView = topHolder.itemView
                    // The delta picks which axes animate. For example, fromX 100 and toX 40 give
                    // deltaX -60, so X animates back to 0, while equal Y values give deltaY 0 and
                    // the Y translation is left alone.
                    val deltaX = sourceDiffItem.toX - sourceDiffItem.fromX
                    val deltaY = sourceDiffItem.toY - sourceDiffItem.fromY

                    if (deltaX != 0) {
                        itemView.animate().translationX(0f)
                    }
                    if (deltaY != 0) {
                        itemView.animate().translationY(0f)
                    }

                    // View.animate() returns the same ViewPropertyAnimator each time for a given
                    // view, so the translations queued above, the duration and the listener all
                    // belong to one animation.
                    val animation = itemView.animate()
                    // The holder is registered as running before start, and
                    // BounceBackAnimatorListener removes it again when the animation ends.
                    animator.moveAnimations.add(topHolder)

                    animation.setDuration(200L)
                        .setListener(
                            BounceBackAnimatorListener(
                                animator,
                                topHolder,
                                deltaX,
                                itemView,
                                deltaY,
                                animation
                            )
                        ).start()
                }

                // Once every move has started, the batch is emptied and removed from movesList so
                // it is not started a second time.
                moves.clear()
                animator.movesList.remove(moves)
            }

            // Same steps as case 0 for SqueezeItemAnimator, except that the duration comes from
            // animator.animationDuration and each view is marked as having transient state.
            1 -> { // SqueezeItemAnimator
                val moves = firstArg as ArrayList<*>
                val animator = secondArg as SqueezeItemAnimator

                moves.map {
                    val sourceDiffItem = it as SqueezeItemAnimator.ItemMove
                    val topHolder = sourceDiffItem.holder
                    val itemView = topHolder.itemView
                    val deltaX = sourceDiffItem.toX - sourceDiffItem.fromX
                    val deltaY = sourceDiffItem.toY - sourceDiffItem.fromY

                    if (deltaX != 0) {
                        itemView.animate().translationX(0f)
                    }
                    if (deltaY != 0) {
                        itemView.animate().translationY(0f)
                    }

                    val animation = itemView.animate()
                    animator.moveAnimations.add(topHolder)
                    // Transient state tells RecyclerView not to recycle this view while it is
                    // flagged, which keeps the animating view attached to its holder.
                    itemView.setHasTransientState(true)

                    animation.setDuration(animator.animationDuration)
                        .setListener(SqueezeAnimatorListener(animator, topHolder, deltaX, itemView, deltaY, animation))
                        .start()
                }

                moves.clear()
                animator.movesList.remove(moves)
            }

            // Same move-start steps through ViewCompat, with the duration looked up per holder
            // from getMoveAnimationDuration.
            2 -> { // ZBaseItemAnimator
                val animator = secondArg as ZBaseItemAnimator

                val sourceMoves = firstArg as ArrayList<ZBaseItemAnimator.ItemMove>
                // The batch is started only if it was still in movesList. A batch that was already
                // removed, or was never added, starts nothing and is not cleared.
                if (animator.movesList.remove(sourceMoves)) {
                    sourceMoves.map {
                        val topHolder = it.holder
                        val itemView = topHolder.itemView
                        val deltaX = it.toX - it.fromX
                        val deltaY = it.toY - it.fromY

                        if (deltaX != 0) {
                            ViewCompat.animate(itemView).translationX(0f)
                        }
                        if (deltaY != 0) {
                            ViewCompat.animate(itemView).translationY(0f)
                        }

                        animator.moveAnimations.add(topHolder)
                        val set = ViewCompat.animate(itemView)
                        set.setDuration((animator.getMoveAnimationDuration(topHolder)).toLong())
                        set.setListener(ZBaseMoveAnimatorListener(animator, topHolder, deltaX, deltaY, set))
                        set.start()
                    }

                    // Clearing happens only inside the check, after every move in the batch has
                    // started.
                    sourceMoves.clear()
                }
            }

            // secondArg is the animation URL. The played flag is set on both the interaction
            // callback and the current data before the view is shown and played.
            3 -> { // InteractiveSnippetType1
                val snippetType1 = firstArg as InteractiveSnippetType1
                val url = secondArg as String

                snippetType1.animationView.setAnimationFromUrl(url)
                snippetType1.interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)
                snippetType1.currentData?.setAnimationPlayed(true)
                snippetType1.animationView.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            }

            // The work is deferred again by posting SwitchRunnable case 3 to contentContainer's
            // message queue, so it runs on a later pass of that queue.
            4 -> { // MultiScrollViewHolder
                val viewHolder = firstArg as MultiScrollViewHolder
                val list = secondArg as List<*>
                viewHolder.contentContainer.post(SwitchRunnable(3, viewHolder, list))
            }

            // The integer held in the IntRef becomes the image container's first (left) margin,
            // and the other margin values are read from the existing params.
            5 -> {//ZImageTextSnippetType14
                val zImageTextSnippetType14 = firstArg as ZImageTextSnippetType14
                val intRef = secondArg as Ref.IntRef
                val layoutParams = zImageTextSnippetType14.imageContainer?.layoutParams
                // If the container is null or its params are not margin params, mParams is null
                // and nothing changes.
                val mParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                mParams?.setMargins(
                    intRef.element,
                    mParams.topMargin,
                    mParams.marginEnd,
                    mParams.bottomMargin
                )
                mParams?.apply {
                    // Assigning the params back makes the view pick up the new margin and request
                    // a layout.
                    zImageTextSnippetType14.imageContainer?.layoutParams = this
                }
            }

            // The bottom tag's top margin is the image container height minus half the tag height,
            // so the tag straddles the image's bottom edge. For example, a container of 300 and a
            // tag of 40 give 280. Integer division applies, so a tag of 41 also gives 280.
            6 -> {//ZV2ImageTextSnippetType19
                val zV2ImageTextSnippetType19 = firstArg as ZV2ImageTextSnippetType19
                val bottomTagHeight =
                    zV2ImageTextSnippetType19.bottomTag.height
                val topRightMargin =
                    (zV2ImageTextSnippetType19.imageContainer.height - bottomTagHeight / 2)
                val layoutParams = zV2ImageTextSnippetType19.bottomTag.layoutParams
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(marginStart, topRightMargin, marginEnd, bottomMargin)
                    zV2ImageTextSnippetType19.bottomTag.layoutParams = this
                }
                // The corner radius is half the tag height when bottomTagRadiusEqualToHeight is
                // true, and the sushi_spacing_micro dimension otherwise.
                val linearGradientColorData =
                    (secondArg as V2ImageTextSnippetDataType19)
                        .tagData
                        ?.gradientColorData
                        ?.apply {
                            val spacingMicro =
                                zV2ImageTextSnippetType19.resources.getDimension(R.dimen.sushi_spacing_micro)
                            val bottomTagRadius =
                                if (secondArg.bottomTagRadiusEqualToHeight == true) bottomTagHeight / 2f else spacingMicro
                            setCornerRadius(bottomTagRadius)
                        }
                        ?.getLinearGradientColorDrawable(
                            zV2ImageTextSnippetType19.context,
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        )
                // If tagData or its gradient data is null, the chain yields null, and the tag's
                // existing background is removed.
                zV2ImageTextSnippetType19.bottomTag.background =
                    linearGradientColorData
            }

            // The top-left tag gets a rounded background whose radius is half the height of the
            // whole snippet view, not of the tag.
            7 -> {//V2Type56SnippetView
                val v2ImageTextSnippetType56 =
                    (firstArg as V2Type56SnippetView).topLeftTag

                // Because a plain let follows the safe calls, getColorFromData runs even when the
                // color data is null. The theme color attribute is used only when that call
                // returns null.
                val bgFallbackColor =
                    (secondArg as V2ImageTextSnippetDataType56?)
                        ?.topLeftTagData
                        ?.tagColorData.let {
                            UiUtils.getColorFromData(firstArg.context, it)
                        } ?: ThemeUtils.getColorFromAttr(
                        R.attr.themeColor500,
                        firstArg.context
                    )

                UiUtils.setRoundedBackground(
                    firstArg.height / 2,
                    bgFallbackColor,
                    v2ImageTextSnippetType56
                )
            }

            // Loads the first image URL of currentData.topContainer.images with Glide into an
            // ImageTarget built from the view and the data. It does this only when the container,
            // its context and its activity all exist and the activity is not invalid.
            8 -> {//V2Type74SnippetView

                (firstArg as V2Type74SnippetView).containerView?.let { iv ->
                    iv.context?.let { context ->
                        UiUtils.getActivity(context)?.let {
                            if (!com.zomato.zdatakit.utils.Utils.isActivityInvalid(it)) {

                                // The request uses the application context, so Glide ties it to
                                // the application lifecycle rather than to the activity.
                                val requestBuilder = Glide.with(
                                    it.applicationContext
                                )
                                    .load(
                                        ListUtils2.getItemAt<ImageData>(
                                            0,
                                            firstArg.currentData?.topContainer?.images
                                        )?.url
                                    )
                                requestBuilder.into(
                                    V2Type74SnippetView.ImageTarget(
                                        firstArg,
                                        (secondArg as V2ImageTextSnippetDataType74)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Scales the drawable to screen width, keeping its aspect ratio, and crops it from the
            // top to the card's measured height. For example, a 1000x500 drawable (ratio 2.0) on a
            // 1080-wide screen resizes to 1080x540. A card of 400 then crops to 1080x400, while a
            // card of 600 is capped at 540.
            9 -> {//ZV2ResCardType12
                val resource = firstArg as Drawable
                val zV2ResCardType12 = secondArg as ZV2ResCardType12
                val imageDrawableRatio: Float =
                    resource.intrinsicWidth.toFloat() / resource.intrinsicHeight

                val expectedImageWidth: Int = UiUtils.getScreenWidth()

                val expectedImageHeight: Int = zV2ResCardType12.measuredHeight

                val mImageResizedWidth: Int = UiUtils.getScreenWidth()

                // An intrinsic height of 0 makes the ratio infinite and the resized height 0. A
                // negative intrinsic size, as some drawables report, gives a negative height.
                val mImageResizedHeight: Int = (expectedImageWidth / imageDrawableRatio).toInt()

                val croppedBitmap: Bitmap

                if (resource is BitmapDrawable) {
                    val img: BitmapDrawable = resource

                    if (img.bitmap != null) {
                        val resizedBitmap: Bitmap
                        // The bitmap is reused when it already has the target size. Otherwise a
                        // filtered scaled copy is made.
                        if (mImageResizedWidth == img.bitmap.width && mImageResizedHeight == img.bitmap.height) {
                            resizedBitmap = img.bitmap
                        } else {
                            resizedBitmap = Bitmap.createScaledBitmap(
                                img.bitmap,
                                mImageResizedWidth,
                                mImageResizedHeight,
                                true
                            )
                        }

                        croppedBitmap = Bitmap.createBitmap(
                            resizedBitmap,
                            0,
                            0,
                            expectedImageWidth,
                            Math.min(expectedImageHeight, mImageResizedHeight)
                        )
                    } else {
                        // A BitmapDrawable without a bitmap ends the case with an exception, and
                        // the card's image is not updated.
                        throw IllegalArgumentException("bitmap is null")
                    }
                } else {
                    //Keep old bounds and set bitmap for the image

                    val oldBounds: Rect = resource.bounds
                    val old_l = oldBounds.left
                    val old_t = oldBounds.top
                    val old_r = oldBounds.right
                    val old_b = oldBounds.bottom

                    val imageBitmap: Bitmap =
                        Bitmap.createBitmap(
                            mImageResizedWidth,
                            mImageResizedHeight,
                            Bitmap.Config.ARGB_8888
                        )

                    val c = Canvas(imageBitmap)
                    // Other drawables are drawn into a new ARGB_8888 bitmap of the resized size,
                    // which requires temporarily changing their bounds.
                    resource.setBounds(0, 0, mImageResizedWidth, mImageResizedHeight)
                    resource.draw(c)

                    croppedBitmap = Bitmap.createBitmap(
                        imageBitmap,
                        0,
                        0,
                        expectedImageWidth,
                        Math.min(expectedImageHeight, mImageResizedHeight)
                    )

                    // The original bounds are restored so that the resize does not change how the
                    // drawable is laid out wherever else it is drawn.
                    resource.setBounds(old_l, old_t, old_r, old_b)
                }

                // The image view is made visible only after a bitmap has been set.
                zV2ResCardType12.backgroundImageView.apply {
                    setImageBitmap(croppedBitmap)
                    visibility = View.VISIBLE
                }
            }

            // All the work is delegated to TextSwitcherCustomView.switchText with the typed view
            // and data.
            10 -> {//TextSwitcherCustomView
                TextSwitcherCustomView.switchText(
                    firstArg as TextSwitcherCustomView,
                    secondArg as TextSwitcherCustomViewData
                )
            }

            11 -> {//HorizontalListOverlayViewHolder
                val viewHolder = firstArg as HorizontalListOverlayViewHolder
                val animationData = secondArg as AnimationData

                // The overlay is made visible before the animation from animationData.url is
                // loaded and played.
                viewHolder.overlayAnimationView.visibility = View.VISIBLE
                viewHolder.overlayAnimationView.setAnimationFromUrl(animationData.url)
                viewHolder.overlayAnimationView.playAnimation()
            }

            // The loader is hidden first. Then successAction is handed to the view model with the
            // flag true, or null is passed when the response is null.
            12 -> {//GiftCartFragment
                val fragment = firstArg as GiftCartFragment
                fragment.apply {
                    loaderView?.visibility = View.GONE
                    viewModel?.handleActionItem((secondArg as GiftCartPaymentStatusResponse?)?.successAction, true)
                }
            }
            13 -> {//RetryFragment
                val retryFragment = firstArg as payments.zomato.paymentkit.retry.RetryFragment
                val greyBgShadowView = secondArg as View
                // The sheet height is the ratio times the screen height, truncated. For example,
                // 0.6 with a 2000 px screen gives 1200 px. SheetHeightRunnable applies it later
                // through the shadow view's queue.
                val bottomSheetHeightInPx =
                    (retryFragment.bottomSheetHeightRatio * UiUtils.getScreenHeight()).toInt()
                greyBgShadowView.post(
                    payments.zomato.paymentkit.retry.SheetHeightRunnable(
                        retryFragment,
                        bottomSheetHeightInPx,
                        greyBgShadowView
                    )
                )
            }
            // Same steps as case 13, taking the ratio from the V2 bottom sheet fragment.
            14 -> {//RetryV2BottomSheetFragment
                val retryFragment =
                    firstArg as RetryV2BottomSheetFragment
                val greyBgShadowView = secondArg as View
                val bottomSheetHeightInPx =
                    (retryFragment.bottomSheetHeightRatio * UiUtils.getScreenHeight()).toInt()
                greyBgShadowView.post(
                    payments.zomato.paymentkit.retry.SheetHeightRunnable(
                        retryFragment,
                        bottomSheetHeightInPx,
                        greyBgShadowView
                    )
                )
            }
            // With a height ratio, the fragment's root view is sized through a posted
            // SheetHeightRunnable. Without one, the root is switched to WRAP_CONTENT, and only if
            // it is not WRAP_CONTENT already.
            15 -> {//RetryV2BottomSheetFragment
                val retryFragment =
                    firstArg as RetryV2BottomSheetFragment
                // If the fragment has no view yet, this case does nothing.
                retryFragment.view?.apply {
                    val l: ViewGroup.LayoutParams? = layoutParams
                    val heightRatio = secondArg as Double?

                    if (heightRatio != null) {
                        post(
                            payments.zomato.paymentkit.retry.SheetHeightRunnable(
                                retryFragment,
                                (heightRatio * UiUtils.getScreenHeight()).toInt(),
                                this
                            )
                        )
                    } else if (l != null && l.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        l.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Reassigning the params is what makes the view request a layout with the
                        // new height.
                        layoutParams = l
                    }
                }
            }

            else -> {//PaymentWebViewBridge
                (firstArg as payments.zomato.paymentkit.webview.PaymentWebViewBridge).webViewReference?.get()?.loadUrl(secondArg as String)
            }

        }
    }
}
