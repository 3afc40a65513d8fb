/*
 * Each class here is a function that takes one untyped value emitted by the promo page's view
 * model, casts it to the type it expects, and applies it to a view of PromoFragmentV2. A value of
 * the wrong type throws ClassCastException at that cast. In many of them, a missing view, adapter
 * or context means the call is skipped. The two helpers at the end are shared by the observers.
 * listAdapter finds the list's UniversalAdapter. showSubtitle writes the subtitle and marks error
 * messages with TAG_ERROR, which PromoTextWatcher reads once the user types.
 */
package com.library.zomato.ordering.offerwall.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoVoucher

/** The promo page's view model events, each shown on [fragment]'s views. */
class StartTransitionObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // ChangeBounds animates the size and position changes of the next layout pass inside the
        // root; with no root nothing animates.
        fragment.rootLayout?.let { TransitionManager.beginDelayedTransition(it, ChangeBounds()) }
    }
}

class HeaderTitleObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null value clears the title.
        fragment.headerTitle?.text = value as String?
    }
}

class SearchBarSubtitleObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    /**
     * This is the plain subtitle, never in the error colour; null or empty text hides it.
     */
    override fun invoke(value: Any?) = fragment.showSubtitle(value as String?, false)
}

class PromoInputTextObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    /**
     * setText through ?. yields Unit?, so the elvis keeps the function's return type Unit when the
     * field is missing.
     */
    override fun invoke(value: Any?) = fragment.promoEditText?.setText(value as String?) ?: Unit
}

class PromoItemsObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    /**
     * Only the List itself can be checked at run time because the element type is erased; the
     * elements are not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) = fragment.listAdapter()?.setData(value as List<UniversalRvData>?) ?: Unit
}

class NitroOverlayObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.nitroOverlay?.setItem(value as NitroOverlayData?) ?: Unit
}

/** An applied code is the page's result. */
class PromoCodeSelectedObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.activity?.run {
            // value is cast to a non-null String, so a null throws before any result is set;
            // finish then closes the page, returning the code under EXTRA_PROMO_CODE.
            setResult(Activity.RESULT_OK, Intent().putExtra(PromoActivity.EXTRA_PROMO_CODE, value as String))
            finish()
        }
    }
}

class PromoErrorMessageObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    /**
     * Only a non-null message is shown, in the error colour; null leaves the current subtitle
     * untouched.
     */
    override fun invoke(value: Any?) {
        (value as String?)?.let { fragment.showSubtitle(it, true) }
    }
}

class PageLoaderObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only a value of exactly true hides the list; false, null or anything else shows it.
        // INVISIBLE keeps the list's space in the layout, unlike GONE.
        fragment.recyclerView?.visibility = if (value == true) View.INVISIBLE else View.VISIBLE
    }
}

class PromoLoaderObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    /**
     * The loader shows only for a value of exactly true.
     */
    override fun invoke(value: Any?) = fragment.promoEditText?.showLoader(value == true) ?: Unit
}

/** A voucher's details, with its apply, in a sheet. */
class VoucherSheetObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast comes before the context check, so a value that is not a PromoVoucher throws
        // even when the fragment is detached.
        val voucher = value as PromoVoucher
        val context = fragment.context ?: return
        val sheet = BottomSheetDialog(context)
        val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        sheet.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // Only non-null lines get a TextView, in this order: code, title, subtitle, error.
            listOf(voucher.voucherCode, voucher.title, voucher.subtitle, voucher.error).filterNotNull().forEach { line ->
                addView(TextView(context).apply { text = line })
            }
            addView(Button(context).apply {
                id = R.id.promo_details_apply
                text = ResourceUtils.getString(R.string.apply)
                setOnClickListener {
                    // The sheet closes first; then the voucher's code goes to selectVoucher.
                    sheet.dismiss()
                    fragment.selectVoucher(voucher.voucherCode)
                }
            })
        })
        sheet.show()
    }
}

class PromoCodeTappedObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Fills the field with the tapped code and focuses it; nothing is submitted here.
        fragment.promoEditText?.setText(value as String?)
        fragment.promoEditText?.requestFocus()
    }
}

class AutoPaymentFlowObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null action or a null activity is passed on to the resolver as it is.
        ActionItemResolver.resolve(value as ActionItemData?, fragment.activity)
    }
}

class IntentFlowObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    /**
     * The result of the started activity comes back to the fragment's onActivityResult with
     * request code 980.
     */
    @Suppress("DEPRECATION")
    override fun invoke(value: Any?) = fragment.startActivityForResult(value as Intent, 980)
}

class AlertObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val alert = value as AlertData
        val context = fragment.context ?: return
        // The only button is OK, which just closes the dialog; a null title or message text leaves
        // that part of the dialog out.
        AlertDialog.Builder(context)
            .setTitle(alert.title?.text)
            .setMessage(alert.message?.text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

class AccordionInfoObserver(private val fragment: PromoFragmentV2) : (Any?) -> Unit {
    /**
     * value is the adapter position to redraw; a null or non-Int value throws.
     */
    override fun invoke(value: Any?) = fragment.listAdapter()?.notifyItemChanged(value as Int) ?: Unit
}

/**
 * Null when the list is missing or its adapter is not a UniversalAdapter; the callers above then
 * skip their update.
 */
internal fun PromoFragmentV2.listAdapter(): UniversalAdapter? = recyclerView?.adapter as? UniversalAdapter

/** Shows [text] under the field, in the error colour for an [isError] message; none hides it. */
internal fun PromoFragmentV2.showSubtitle(text: String?, isError: Boolean) {
    // With no subtitle view nothing changes, including the tag.
    val subtitle = promoSubtitle ?: return
    subtitle.text = text
    // The tag marks an error message, so PromoTextWatcher can put the plain subtitle back once the
    // user edits the code.
    subtitle.tag = if (isError) TAG_ERROR else null
    subtitle.setTextColor(ResourceUtils.getColor(if (isError) R.color.sushi_red_500 else R.color.sushi_grey_400))
    // Text, tag and colour are set first; null or empty text then hides the view with GONE.
    subtitle.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

internal const val TAG_ERROR = "error"
