/*
 * Routes click events from many screens through one View.OnClickListener, so each view can be
 * given a listener built from an owning object and an integer type code. onClick switches on the
 * type, casts target to the class that code expects, and then hands the click to that object's
 * listener, presenter, view model or activity. The dispatcher keeps no state beyond its two
 * constructor values. The code and the target must be paired correctly when the listener is
 * created: a mismatched pair throws ClassCastException at click time.
 */
package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.app.Activity
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.app.CommonLib
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipController
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.locations.search.recyclerview.views.LocationSearchItemView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoSnippetViewHolder
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllHelperActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantAdapter
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantHelper
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantHost
import com.zomato.reviewsFeed.chooserestaurant.views.ChooseRestaurantItemView
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedExpandableViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedTruncatedTextViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType14ViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackCheckboxViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackMediaViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackRateViewHolder
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewSearchViewModel
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.zdatakit.interfaces.SnippetButtonHelper
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Holds target, the object that owns the clicked view, and type, one of the companion codes. Both
 * are fixed at construction, and each click re-reads the current state of target.
 */
class SnippetClickDispatcher(
    val target: Any?,
    val type: Int,
) : View.OnClickListener {
    /**
     * Each code names the owning class and the view whose click it handles. The values run from 0
     * to 29 and must match the when branches in onClick, because the code alone decides which cast
     * is made on target.
     */
    companion object {
        const val TYPE_LOCATION_SNIPPET_TYPE2_HOLDER_RIGHT_ICON = 0
        const val TYPE_LOCAION_MAP_FRAGMENT_CURRENT_LOCATION_BUTTON = 1
        const val TYPE_SAVE_ADDRESS_FRAGMENT_ERROR_VIEW = 2
        const val TYPE_CONSUMER_LOCATION_FRAGMENT_ZOMATO_CHAT = 3
        const val TYPE_PINNED_INNER_LOCATION_ITEM_VIEW_ITEM_ROOT = 4
        const val TYPE_LOCATION_SEARCH_ITEM_VIEW_LOCATION_ROOT = 5
        const val TYPE_LOCATION_SEARCH_ACTIVITY_BACKGROUND_VIEW = 6
        const val TYPE_LOCATION_SEARCH_FRAGMENT_ERROR_VIEW = 7
        const val TYPE_SAVE_SHARED_ADDRESS_ACTIVITY_SAVE_ADDRESS_BUTTON = 8
        const val TYPE_PHOTO_SNIPPET_VIEWHOLDER_PHOTO_CLICKED = 9
        const val TYPE_ZGALLERY_PHOTO_ROW_SHOW_ALL_CLICK = 10
        const val TYPE_REVIEW_TEXTSNIPPET_FOR_LIST_RATINGVIEW = 11
        const val TYPE_WRITE_REVIEW_FRAGMENT_DELETE_REVIEW_ERROR_VIEW = 12
        const val TYPE_WRITE_REVIEW_VIEWMODEL_RETRY_BUTTON = 13
        const val TYPE_SEE_ALL_HELPER_ACTIVITY_BACK = 14
        const val TYPE_RATING_VIEWHOLDER_RATING_VIEW = 15
        const val TYPE_UPLOAD_PROGRESS_VIEWHOLDER_CANCEL_BTN = 16
        const val TYPE_CHOOSE_RESTAURANT_ITEMVIEW_ITEM_ROOT = 17
        const val TYPE_NITRO_TOOLTIP_VIEW_TOOLTIP_DISMISS_LISTENER = 18
        const val TYPE_FEED_TYPE_11_VIEW_HOLDER_SNIPPET_ROOT = 19
        const val TYPE_FEED_TYPE_14_VIEW_HOLDER_ROOT = 20
        const val TYPE_FEED_PERSON_SNIPPET_VIEW_HOLDER_ROOT = 21
        const val TYPE_FEED_EXPANDABLE_VIEW_HOLDER_TOGGLE_EXPANDABLE = 22
        const val TYPE_FEED_SNIPPET_TYPE_9_VIEW_HOLDER_ROOT = 23
        const val TYPE_FEED_TRUNCATED_TEXT_VIEW_HOLDER_VIEW_HOLDER_ROOT = 24
        const val TYPE_FEEDBACK_CHECKBOX_VIEWHOLDER_SUFFIX_ICON = 25
        const val TYPE_FEEDBACK_RATEVIEW_VIEWHOLDER_ROOT = 26
        const val TYPE_FEEDBACK_MEDIA_VIEWHOLDER_ROOT = 27
        const val TYPE_REVIEW_SEARCH_VIEW_MODEL_SEARCH = 28
        const val TYPE_COUNTRY_CHOOSER_ACTIVITY_BACK_BUTTON = 29
    }

    /**
     * Each branch casts target itself. The clicked view v is used only by the review text snippet
     * branch, which forwards it to a plain click handler.
     */
    override fun onClick(v: View) {
        when (type) {
            TYPE_LOCATION_SNIPPET_TYPE2_HOLDER_RIGHT_ICON -> {
                // The listener is optional, so the click is dropped when no listener is set, and
                // the holder's current item is passed as it is.
                val holder = target as LocationSnippetType2Holder
                holder.listener?.onLocationSnippetType2RightIconClicked(holder.item)
            }
            TYPE_LOCAION_MAP_FRAGMENT_CURRENT_LOCATION_BUTTON -> {
                val fragment = target as LocationMapFragment

                // The tracking call goes through a chain of nullable links, so it is skipped
                // silently if any link is null. useCurrentLocation still runs either way.
                fragment.callbacksRef?.get()?.tracker?.trackEvent("LocationMapScreenCurrentLocationTapped")
                fragment.useCurrentLocation()
            }
            TYPE_SAVE_ADDRESS_FRAGMENT_ERROR_VIEW -> {
                val fragment = target as SaveAddressFragment
                fragment.viewmodel.clearErrors()
            }
            TYPE_CONSUMER_LOCATION_FRAGMENT_ZOMATO_CHAT -> {
                val fragment = target as ConsumerLocationFragment
                // Chat opens only when the application instance exists. The chat type comes from
                // the last_chat_type preference, defaulting to "delivery", and the source passed
                // is "home_appbar".
                if(com.application.zomato.app.ZomatoApp.instance != null) {
                    val lastChatType = BasePreferencesManager.getString("last_chat_type", "delivery")
                    UnifiedChatHelper.openChat(
                        fragment.context,
                        lastChatType,
                        "home_appbar",
                        null
                    )
                }
            }
            TYPE_PINNED_INNER_LOCATION_ITEM_VIEW_ITEM_ROOT -> {
                val view = target as PinnedInnerLocationItemView
                val item = view.location

                if (item != null) {
                    // A location is forwarded only if it has a zomatoLocation and an identifier,
                    // and either delivers or should show as a disabled pinned address. For
                    // example, an item with delivers false and the disabled flag false becomes
                    // null, and the click is ignored.
                    val location = if (item.zomatoLocation != null && item.identifier != null && (item.delivers || item.shouldShowPinnedAddressDisabled())) {
                        item
                    } else {
                        null
                    }

                    if (location != null) {
                        view.listener?.onLocationClicked(location)
                    }
                }
            }
            TYPE_LOCATION_SEARCH_ITEM_VIEW_LOCATION_ROOT -> {
                val searchItemView = target as LocationSearchItemView
                val item = searchItemView.location

                // A row with no bound location ignores the click.
                if (item != null) {
                    searchItemView.listener?.onLocationSelected(item)
                }
            }
            TYPE_LOCATION_SEARCH_ACTIVITY_BACKGROUND_VIEW -> {
                val activity = target as LocationSearchActivity
                // The source must be set before onBackPressed so that the activity's back handling
                // sees the tap as coming from the background view.
                activity.backPressSource = LocationSearchActivity.BackPressSource.Background
                activity.onBackPressed()
            }
            TYPE_LOCATION_SEARCH_FRAGMENT_ERROR_VIEW -> {
                val fragment = target as LocationSearchFragment
                // Reloads results through the presenter reached via the callbacks chain, which
                // does nothing if the reference or the presenter is null.
                fragment.callbacksRef?.get()?.presenter?.refreshResults()
            }
            TYPE_SAVE_SHARED_ADDRESS_ACTIVITY_SAVE_ADDRESS_BUTTON -> {
                val activity = target as SaveSharedAddressActivity
                // The save action itself lives entirely in the presenter.
                activity.presenter.onSaveAddrButtonClicked()
            }

            TYPE_PHOTO_SNIPPET_VIEWHOLDER_PHOTO_CLICKED -> {
                val holder = target as PhotoSnippetViewHolder
                val photo = holder.photo
                // Both the photo and the listener must be present. adapterPosition is read at
                // click time, so it reflects the row's current position.
                if (photo != null) {
                    val listener = holder.listener
                    if (listener != null) {
                        listener.onPhotoClicked(photo, holder.adapterPosition)
                    }
                }
            }
            TYPE_ZGALLERY_PHOTO_ROW_SHOW_ALL_CLICK -> {
                val row = target as ZGalleryPhotoRow
                // Does nothing when no listener is attached.
                row.listener?.onShowAllClicked()
            }
            TYPE_REVIEW_TEXTSNIPPET_FOR_LIST_RATINGVIEW -> {
                val snippet = target as ReviewTextSnippetForList
                val clickable = snippet.clickable
                // If clickable is a SnippetButtonHelper, it gets the snippet's original review.
                // Any other clickable receives a plain click with the same view v.
                if (clickable != null) {
                    if (clickable is SnippetButtonHelper) {
                        clickable.onOriginalReviewClicked(snippet.originalReview)
                    } else {
                        clickable.onClick(v)
                    }
                }
            }
            TYPE_WRITE_REVIEW_FRAGMENT_DELETE_REVIEW_ERROR_VIEW -> {
                val fragment = target as WriteReviewFragment
                // Clicking the delete error view turns the submit control off through the view
                // model's callbacks, if these are set.
                fragment.viewModel?.callbacks?.setSubmitEnabled(false)
            }
            TYPE_WRITE_REVIEW_VIEWMODEL_RETRY_BUTTON -> {
                val viewModel = target as WriteReviewViewModel
                // Offline, the whole retry is skipped, so the click has no effect until a network
                // is available.
                if (NetworkUtils.isNetworkAvailable()) {
                    // Clears the in-progress flag before the review is refreshed.
                    viewModel.submitting.value = false
                    // canSubmit becomes true only when charCount is exactly 0. A count of 5 or a
                    // null count both give false.
                    viewModel.canSubmit.value =
                        viewModel.charCount.value?.let {
                            if (it == 0) {
                                return@let true
                            } else {
                                return@let false
                            }
                        } ?: false

                    // The refresh is requested after both flags are reset, so the review reloads
                    // with submitting already false.
                    viewModel.callbacks?.refreshReview()

                    // The character count is tracked with the review id only when a count exists.
                    viewModel.charCount.value?.let {
                        viewModel.tracker?.trackCount(it, viewModel.reviewId)
                    }
                }
            }
            TYPE_SEE_ALL_HELPER_ACTIVITY_BACK -> {
                // Back handling is delegated to a static helper that receives the activity.
                SeeAllHelperActivity.handleBack(target as SeeAllHelperActivity)
            }
            TYPE_RATING_VIEWHOLDER_RATING_VIEW -> {
                val holder = target as RatingViewHolder
                // listener is read without a null check here, unlike most other branches.
                holder.listener.onRatingTapped()
            }
            TYPE_UPLOAD_PROGRESS_VIEWHOLDER_CANCEL_BTN -> {
                val holder = target as UploadProgressViewHolder
                if (holder.listener != null) {
                    // The upload state is only read here; no action follows from it.
                    holder.uploadProgressData?.state
                }
            }
            TYPE_CHOOSE_RESTAURANT_ITEMVIEW_ITEM_ROOT -> {
                // target must implement both interaction types, because it is cast first to
                // ChooseRestaurantItemView.Interaction and then to
                // ChooseRestaurantAdapter.ItemInteraction to reach the model.
                val item = ((target as ChooseRestaurantItemView.Interaction) as ChooseRestaurantAdapter.ItemInteraction).model
                val listener = item.listener
                if (listener != null) {
                    val restaurant = item.item.restaurant
                    // The listener is cast to HelperListener to reach outer, whose extras and host
                    // decide where the chosen restaurant goes.
                    val t = (listener as ChooseRestaurantHelper.HelperListener).outer
                    val extras = t.extras

                    // Without extras or a host, the click does nothing.
                    if (extras != null && t.host != null) {
                        // This local target shadows the constructor property and comes from the
                        // "target" extra. A null value, or a value matching none of the three
                        // branches below, leads to no action.
                        val target = extras.get("target") as ChooseRestaurantActivity.Target?

                        if (target == ChooseRestaurantActivity.Target.TARGET_PHOTOS) {
                            // Every branch hides the keyboard on the host activity before leaving
                            // the screen.
                            val host = t.host as ChooseRestaurantHost
                            KeyboardUtils.hideKeyboard(host.activity)

                            val activity = host.activity
                            // Opens media selection for photo upload, passing the restaurant id
                            // and name and the PHOTO_UPLOAD source.
                            val i = Intent(activity, SelectMediaActivity::class.java)
                            i.putExtra("res_id", restaurant.id)
                            i.putExtra("res_name", restaurant.name)
                            i.putExtra("source", SelectMediaSource.PHOTO_UPLOAD)
                            activity.startActivity(i)
                        } else if (target == ChooseRestaurantActivity.Target.TARGET_REVIEW) {
                            val host = t.host as ChooseRestaurantHost
                            KeyboardUtils.hideKeyboard(host.activity)
                            // Writing a review requires a logged-in user. Otherwise login starts
                            // with the "ReviewPage" source, and the review screen is not opened.
                            if (CommonLib.isUserLoggedIn()) {
                                // The user's rating is widened through Float to Double, so the
                                // extra is stored as a double.
                                val userRating = restaurant.rating_user.toFloat().toDouble()
                                val activity = host.activity
                                val intent = Intent(activity, WriteReviewActivity::class.java)
                                intent.putExtra("res_id", restaurant.id)
                                // The cast to Serializable? selects the Serializable overload of
                                // putExtra for the null value, so no existing review object is
                                // passed.
                                intent.putExtra("user_review", null as Serializable?)
                                intent.putExtra("user_rating", userRating)
                                intent.putExtra("user_review_id", restaurant.myReviewId)
                                intent.putExtra(
                                    "trigger_page",
                                    "restaurant_list_page",
                                )
                                activity.startActivity(intent)
                            } else {
                                val activity = host.activity
                                CommonLib.startLogin(false, activity, "ReviewPage", null)
                            }
                        } else if (target == ChooseRestaurantActivity.Target.TARGET_PHOTOS_RESULT) {
                            val host = t.host as ChooseRestaurantHost
                            KeyboardUtils.hideKeyboard(host.activity)

                            // This intent has no component: it only carries the restaurant id and
                            // name back to the caller, which receives RESULT_OK before the
                            // activity finishes.
                            val intent = Intent()
                            intent.putExtra("res_id", restaurant.id)
                            intent.putExtra("res_name", restaurant.name)

                            val activity = host.activity
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
            }
            TYPE_NITRO_TOOLTIP_VIEW_TOOLTIP_DISMISS_LISTENER -> {
                // target is a reference cell, and its element is read at click time, so a
                // controller assigned after the listener was built is still dismissed. A null
                // element means there is nothing to dismiss.
                val item = target as Ref.ObjectRef<NitroTooltipController?>
                item.element?.dismiss()
            }
            TYPE_FEED_TYPE_11_VIEW_HOLDER_SNIPPET_ROOT -> {
                val item = target as FeedType11ViewHolder
                val feedData = item.feedData
                // Both the feed data and the listener must be present for the click to be
                // reported.
                if (feedData != null) {
                    val listener = item.listener
                    if (listener != null) {
                        listener.onFeedType11LayoutClicked(feedData)
                    }
                }
            }
            TYPE_FEED_TYPE_14_VIEW_HOLDER_ROOT -> {
                val item = target as FeedType14ViewHolder
                // Marks the left icon as selected and redraws the holder. The tap is then tracked
                // through the provider's action handler when a provider is set, and finally the
                // listener is told.
                item.data?.selectedIcon = item.data!!.leftIcon
                item.refresh()
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    provider.actionHandler().track(item.data?.leftIcon)
                }
                item.listener?.leftIconClicked()
            }
            TYPE_FEED_PERSON_SNIPPET_VIEW_HOLDER_ROOT -> {
                val item = target as FeedPersonSnippetViewHolder
                // The listener is called even when the view model or its data is missing, in which
                // case the click action and the tracking list arrive as null.
                item.listener?.onFeedSnippetType1ItemClicked(item.viewModel?.data?.clickAction, item.viewModel?.data?.trackingDataList)
            }
            TYPE_FEED_EXPANDABLE_VIEW_HOLDER_TOGGLE_EXPANDABLE -> {
                val item = target as FeedExpandableViewHolder
                // Each click flips the expanded state.
                item.toggleExpanded()
            }
            TYPE_FEED_SNIPPET_TYPE_9_VIEW_HOLDER_ROOT -> {
                val viewHolder = target as FeedSnippetType9ViewHolder
                // This return leaves onClick entirely when there is no data, which is safe because
                // nothing follows the when.
                val data = viewHolder.viewModel?.data ?: return
                viewHolder.listener?.onFeedSnippetType9LayoutClicked(data, data.feedPostTrackingDataList, viewHolder.viewModel?.data?.clickAction)
            }
            TYPE_FEED_TRUNCATED_TEXT_VIEW_HOLDER_VIEW_HOLDER_ROOT -> {
                val viewHolder = target as FeedTruncatedTextViewHolder
                if (viewHolder.listener != null) {
                    // The listener is checked first. Data must also be present, otherwise the
                    // method returns without calling it.
                    val data = viewHolder.data ?: return
                    viewHolder.listener!!.onTruncatedTextSnippetViewMoreClicked(data, data.feedPostTrackingDataList, viewHolder.data?.clickAction);
                }
            }
            TYPE_FEEDBACK_CHECKBOX_VIEWHOLDER_SUFFIX_ICON -> {
                val viewHolder = target as FeedbackCheckboxViewHolder
                val data = viewHolder.data ?: return
                // Both the data and the suffix icon's click action are required. Haptic feedback
                // plays only when the click will actually be forwarded.
                val clickAction = data.suffixIcon?.clickAction ?: return
                viewHolder.checkboxView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                viewHolder.listener?.onSuffixIconClicked(viewHolder.checkboxView, clickAction, viewHolder.data?.suffixIcon)
            }
            TYPE_FEEDBACK_RATEVIEW_VIEWHOLDER_ROOT -> {
                val viewHolder = target as FeedbackRateViewHolder
                val data = viewHolder.data ?: return
                // Data is forwarded only for expandable rows whose tap is not disabled. For
                // example, isExpandable true with shouldDisableTap true gives null, and no
                // callback follows.
                val rateItemSnippetData = with(data) {
                    if (isExpandable && !shouldDisableTap) data else null
                }
                if (rateItemSnippetData != null) {
                    viewHolder.listener?.onRateItemClicked(rateItemSnippetData)
                }
            }
            TYPE_FEEDBACK_MEDIA_VIEWHOLDER_ROOT -> {
                val viewHolder = target as FeedbackMediaViewHolder
                val data = viewHolder.data
                if (data != null) {
                    // Haptic feedback and selection happen only with data. The selected photos are
                    // copied into a new ArrayList, and extraData is passed only if it is
                    // Serializable, otherwise "-1".
                    viewHolder.mediaView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    viewHolder.listener?.onMediaSelected(
                        ArrayList(data.selectedPhotoList),
                        (data.extraData as? Serializable) ?: "-1",
                        data.addPhotosBtnData
                    )
                }
                // This tracking runs even when data is null, in which case track receives null.
                AtomicLibInit.provider?.actionHandler()?.track(viewHolder.data?.addPhotosBtnData)
            }
            TYPE_REVIEW_SEARCH_VIEW_MODEL_SEARCH -> {
                // The nullable cast lets a null target do nothing. The view model passes itself to
                // onSearchUpdated.
                val viewModel = target as ReviewSearchViewModel?
                viewModel?.callbacks?.onSearchUpdated(viewModel)
            }
            else -> {
                // Type 29, and any type not listed above, reaches this branch, so target must be a
                // CountryChooserActivity. The keyboard is hidden before the back press.
                val activity = target as CountryChooserActivity
                KeyboardUtils.hideKeyboard(activity)
                activity.onBackPressed()
            }
        }
    }
}
