/*
 * Adapts one object to several UI callback interfaces, so a screen can hand it to any of them. The
 * pair given at construction, target and kind, fixes the behaviour: each callback casts target to
 * the type its branch expects and works on that object's views, view model or flags. Keyboard
 * callbacks come in pairs: onKeyboardShown sets a padding or flag, and onKeyboardHidden reads and
 * clears it. That means a hide only has effect after a matching show. Sheet, action, tab and
 * fragment-manager callbacks route to crystal fragments or view models by kind.
 */
package com.application.zomato.activities.recentRestaurants

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.application.zomato.R
import com.application.zomato.collections.CollectionsPageHeader
import com.application.zomato.gallery.ZGallery
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.profile.views.UserProfileActivity
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.android.zcommons.baseinterface.SnippetButtonHelper
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartPageResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.CrystalPageData
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.locations.search.recyclerview.data.LocationSnippetType33Data
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.KeyboardVisibilityListener
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.ItemSetter
import com.zomato.ui.lib.data.interfaces.SnippetDataSource
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35Interaction
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.zdatakit.interfaces.UserTagClickListener

/**
 * kind must match the runtime type of target for whichever callbacks are invoked. A mismatched
 * cast throws ClassCastException. Some callbacks (openUserProfile, onImageTextType35Click,
 * setItem) ignore kind and always cast.
 */
public class ViewCallbackAdapter(public val target: Any?, public val kind: Int) : KeyboardVisibilityListener,
    UserTagClickListener, SnippetButtonHelper, ImageTextSnippetType35Interaction, CrystalCommunicator,
    ItemSetter<LocationSnippetType33Data> {

    private fun resetState() {
    }

    private fun releaseResources() {
    }

    private fun hideLoader() {
    }

    private fun showLoader() {
    }

    private fun handlePrimaryAction(data: ActionItemData) {
    }

    private fun handleSecondaryAction(data: ActionItemData) {
    }

    private fun handleTertiaryAction(data: ActionItemData) {
    }

    private fun handleQuaternaryAction(data: ActionItemData) {
    }

    /**
     * Only kind 10 acts. It reports the sheet as no longer expanded to the bottom sheet's view
     * model, if one exists. Kinds 8 and 9 and all others do nothing.
     */
    public override fun onSheetHidden() {
        when (kind) {
            8, 9 -> {
            }
            10 -> {
                (target as CrystalBottomSheetFragmentV2).crystalViewModel?.onSheetStateChanged(false, null)
            }
            else -> return
        }
    }

    public override fun getDataSource(): SnippetDataSource? {
        return null
    }

    /**
     * Only kind 10 forwards the action, to the bottom sheet's view model with the other three
     * arguments null. A null view model drops it silently.
     */
    public override fun onActionClick(data: ActionItemData) {
        when (kind) {
            8, 9 -> {
            }
            10 -> {
                (target as CrystalBottomSheetFragmentV2).crystalViewModel?.handleActionItem(data, null, null, null)
            }
            else -> return
        }
    }

    /**
     * Kind 8 reads the tab from the V3 view model and kinds 9–11 have none. Any other kind,
     * including 0–7, falls into the cast to CrystalFragmentV2VMImpl.
     */
    public override fun getTabId(): String? {
        return when (kind) {
            8 -> (target as CrystalFragmentV3VMImpl).selectedTabId
            9 -> null
            10 -> null
            11 -> null
            else -> (target as CrystalFragmentV2VMImpl).selectedTabId
        }
    }

    /**
     * The gallery serves both as the Context for the intent and as the launcher. The event is
     * tracked after startActivity returns.
     */
    public override fun openUserProfile(userId: Int) {
        val gallery = target as ZGallery
        val intent = Intent(gallery, UserProfileActivity::class.java)
        intent.putExtra("source", "Tagging")
        intent.putExtra("USERID", userId)
        gallery.startActivity(intent)
        ZGallery.trackEvent("visited_user_profile", "")
    }

    /**
     * Kind 0 wraps the list adapter's header in HeaderClickData and passes it to the header
     * listener, skipping it if no listener is set. Every other kind moves the collections page
     * pager to page 0.
     */
    public override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val header = (target as RestaurantListAdapter).header
                header.listener?.onHeaderClicked(HeaderClickData(header))
            }
            else -> {
                (target as CollectionsPageHeader).pager.selectPage(0, false)
            }
        }
    }

    public override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        val fragment = target as InstructionsFragment
        fragment.viewModel?.handleClickAction(type?.clickAction)
    }

    /**
     * Undoes what onKeyboardShown set up for the same kind: padding, keyboard flags and
     * footer/button visibility.
     */
    public override fun onKeyboardHidden() {
        when (kind) {
            3 -> {
                val fragment = target as TrainOrderingFragment?
                if (fragment != null) {
                    // Views are touched only while the fragment is attached and its activity is
                    // neither destroyed nor finishing. Otherwise the callback is dropped.
                    val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                    val activity: FragmentActivity? = addedFragment?.activity
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        val container = fragment.contentContainer
                        // Clears the bottom padding that onKeyboardShown added for the keyboard,
                        // keeping the other three sides.
                        container?.setPadding(container.paddingStart, container.paddingTop, container.paddingEnd, 0)
                    }
                }
            }
            4 -> {
                val sheet = target as TipsCartBottomSheet
                val tipsCartRv = sheet.tipsCartRv
                val horizontalPadding = sheet.horizontalPadding
                // Restores the list's normal bottom spacing before the sheet readjusts itself.
                tipsCartRv.setPadding(horizontalPadding, 0, horizontalPadding,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
                TipsCartBottomSheet.adjustForKeyboard(sheet)
            }
            6 -> {
                val fragment = target as BaseMenuCustomizationFragment
                // The flag guard makes repeated hide callbacks no-ops. The toggle notification and
                // the visibility change fire only on a real shown-to-hidden transition.
                if (fragment.isKeyboardVisible) {
                    BaseMenuCustomizationFragment.notifyKeyboardToggled(fragment)
                    fragment.isKeyboardVisible = false
                    fragment.onKeyboardVisibilityChanged(false)
                }
            }
            else -> {
                val fragment = target as GenericCartFragment?
                if (fragment != null) {
                    val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                    val activity: Activity? = addedFragment?.activity
                    // isKeyboardOpen is set by onKeyboardShown, so a hide without a preceding show
                    // changes nothing.
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing && fragment.isKeyboardOpen) {
                        val binding = fragment.binding
                        if (binding != null) {
                            val keyboardFooterView: KeyboardFooterView = binding.keyboardFooterView
                            ViewUtils2.hide(keyboardFooterView)
                            fragment.updateTipsSnippet(TipsSnippetViewRendererType3.UpdatePayload(false))
                            val response: GenericCartPageResponse? = fragment.getCartViewModel().pageResponse
                            val checkoutButtonData: ButtonData? = response?.checkoutButtonData
                            val customCartButton: ZButtonWithLoader = binding.customCartButton
                            val genericCartButton: GenericCartButton = binding.genericCartButton
                            // A checkout button from the page response replaces the generic cart button
                            if (checkoutButtonData != null) {
                                ViewUtils2.hide(genericCartButton)
                                ViewUtils2.show(customCartButton)
                            } else {
                                ViewUtils2.hide(customCartButton)
                                ViewUtils2.show(genericCartButton)
                            }
                        }
                        // Cleared even when the binding is null, so a later hide is ignored until
                        // the keyboard is shown again.
                        fragment.isKeyboardOpen = false
                    }
                }
            }
        }
    }

    public override fun onKeyboardShown() {
        when (kind) {
            3 -> {
                val fragment = target as TrainOrderingFragment?
                if (fragment != null) {
                    val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                    val activity: FragmentActivity? = addedFragment?.activity
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        val rect = Rect()
                        fragment.view?.getWindowVisibleDisplayFrame(rect)
                        // Part of the display covered by the keyboard
                        val keyboardHeight = UiUtils.getDisplayHeight(activity) - rect.bottom
                        val dimensionPixelOffset = activity.resources
                            .getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                        val container = fragment.contentContainer
                        // For example, a display height of 2000 px with the visible frame ending
                        // at 1200 px gives 800 px of keyboard. The bottom padding becomes 800 plus
                        // the spacing offset, which keeps content above the keyboard.
                        container?.setPadding(container.paddingStart, container.paddingTop, container.paddingEnd,
                            keyboardHeight + dimensionPixelOffset)
                    }
                }
            }
            4 -> {
                // Unlike the hidden case, the list padding is left as is and only the sheet's own
                // adjustment runs.
                TipsCartBottomSheet.adjustForKeyboard(target as TipsCartBottomSheet)
            }
            6 -> {
                val fragment = target as BaseMenuCustomizationFragment
                if (!fragment.isKeyboardVisible) {
                    // Mirrors the hidden branch: notification and state change happen only on a
                    // real hidden-to-shown transition.
                    BaseMenuCustomizationFragment.notifyKeyboardToggled(fragment)
                    fragment.isKeyboardVisible = true
                    fragment.onKeyboardVisibilityChanged(true)
                }
            }
            else -> {
                (target as GenericCartFragment).isKeyboardOpen = true
            }
        }
    }

    public override fun getCrystalData(): CrystalPageData? {
        return null
    }

    /**
     * Kinds 9–11 return the child fragment manager of their own fragment type. Kind 8 and all
     * others return null.
     */
    public override fun getFragmentManager(): FragmentManager? {
        return when (kind) {
            8 -> null
            9 -> (target as CrystalFragmentV3).childFragmentManager
            10 -> (target as CrystalBottomSheetFragmentV2).childFragmentManager
            11 -> (target as CrystalFragmentV2).childFragmentManager
            else -> null
        }
    }

    /**
     * Binds the snippet, then gives its container a white rounded background. If the container is
     * missing or not a LinearLayout, null is passed as the view.
     */
    public override fun setItem(item: LocationSnippetType33Data) {
        val snippetData = item.snippetData
        val snippetView = target as ZImageTextSnippetType33
        snippetView.setData(snippetData)
        val view = snippetView.findViewById<View>(R.id.snippet_container)
        val container = view as? LinearLayout
        // A missing radius becomes 0f, so those corners are drawn square.
        val topRadius = item.topCornerRadius ?: 0f
        val bottomRadius = item.bottomCornerRadius ?: 0f
        // Top corners take the top radius, bottom corners the bottom radius
        UiUtils.setRoundedBackground(container, ResourceUtils.getColor(R.color.sushi_white),
            floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius))
    }

    public override fun onRecycled() {
    }
}
