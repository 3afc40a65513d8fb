/*
 * Routes clicks from many location, photo, review, feed, restaurant-page and button views through
 * one View.OnClickListener. The integer action fixed at construction picks one branch of onClick,
 * and that branch casts target to the one type it expects, so each pair of action and target must
 * match or the cast throws a ClassCastException. No state is kept between clicks; each branch
 * reads what it needs from its target at click time and hands the work to that target's listener,
 * presenter, view model or activity. Codes 0 to 28 have their own branches, and any other value
 * falls through to the button branch at the end.
 */
package com.zomato.library.locations.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.RequestWrapper
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.android.zcommons.data.SelectedPhoto
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipController
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.NumberUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.ZLogger as Logger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.locations.search.recyclerview.views.LocationItemViewHolder
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.MediaKitCommonLib
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoSnippetViewHolder
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewView
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewHolder
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.data.user.User
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadEntry
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.CollectionUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.DiningDetailsViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.BookmarkLottieListener
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.CollectionLottieListener
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.UserActionButtonViewModel
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonImageHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType13ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.HorizontalTagsViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackViewHolder
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayViewModel
import com.zomato.sushilib.atoms.views.SushiIconActionProvider
import com.zomato.ui.android.animations.IconClickAnimator
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButtonWithHLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonAnimationConfig
import com.zomato.zdatakit.interfaces.ResultCallback
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.UploadObject
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.util.Calendar
import com.application.zomato.app.CommonLib as AppCommonLib

/**
 * Shared click listener; [action] selects which handler runs for [target].
 */
class ClickDispatchListener(@JvmField val target: Any?, @JvmField val action: Int) :
    View.OnClickListener {
    /**
     * A single when on action does all the work. Branches that use view!! (2, 3 and 14) need a
     * non-null clicked view. That holds when Android calls onClick, but not for a direct call with
     * null.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Code 0 sends a logged-in user to the bookmarks screen and anyone else to login,
            // tagged with the source string passed to createLoginIntent. Both launches are skipped
            // when the fragment has no context or the app instance is null.
            0 -> {
                val fragment = target as ConsumerLocationFragment
                val context = fragment.context
                if (context != null) {
                    if (CommonLib.isUserLoggedIn()) {
                        if (com.application.zomato.app.ZomatoApp.instance != null) {
                            context.startActivity(Intent(context, NitroBookmarksActivity::class.java))
                        }
                    } else if (com.application.zomato.app.ZomatoApp.instance != null) {
                        context.startActivity(
                            ZomatoActivity.createLoginIntent(
                                context,
                                "ConsumerLocationBookmark"
                            )
                        )
                    }
                }
                // This runs on every click, after any launch, even when the fragment is detached
                // and nothing was started.
                fragment.onBookmarkClick()
            }
            // Code 1 only closes the new-user location screen.
            1 -> {
                (target as NewUserLocationActivity).finish()
            }
            // Code 2 forwards the click only when the pinned item has a location bound. A click on
            // an item with no data does nothing.
            2 -> {
                val view2 = target as PinnedInnerLocationItemView
                val locationItemData = view2.location
                if (locationItemData != null) {
                    view2.onLocationClicked(view!!, locationItemData)
                }
            }
            // Code 3 hands the raw clicked view to the holder's listener. With no listener set,
            // the click is dropped.
            3 -> {
                val viewHolder = target as LocationItemViewHolder
                val listener = viewHolder.listener
                if (listener != null) {
                    listener.onItemClicked(view!!)
                }
            }
            // Code 4 marks the back press as coming from the background before calling
            // onBackPressed, so the activity can tell this close apart from a system back press.
            4 -> {
                val activity = target as LocationSearchActivity
                activity.backPressSource = LocationSearchActivity.BackPressSource.Background
                activity.onBackPressed()
            }
            // Code 5 passes the close tap to the screen's presenter, which decides what closing
            // means.
            5 -> {
                (target as SaveSharedAddressActivity).presenter.onCloseButtonClicked()
            }
            // Codes 6 and 17 share this pattern: the isFinishing guard stops a second tap, made
            // while the activity is already closing, from sending another back press.
            6 -> {
                val photosActivity = target as PhotosActivity
                if (!photosActivity.isFinishing) {
                    photosActivity.onBackPressed()
                }
            }
            7 -> {
                val viewHolder2 = target as PhotoSnippetViewHolder
                val photo = viewHolder2.photo
                if (photo != null) {
                    // adapterPosition is read at click time. It can be RecyclerView's NO_POSITION
                    // if the holder is no longer bound to an adapter item.
                    viewHolder2.listener?.onPhotoClicked(photo, viewHolder2.adapterPosition)
                }
            }
            // Code 8 confirms the media preview. The route depends on the preview's source and on
            // whether the launch bundle carried a res_id, where -1 is the default for a missing
            // key.
            8 -> {
                val mediaPreviewViewModel = (target as MediaPreviewActivity).viewModel
                val source = mediaPreviewViewModel.source
                val bundle = mediaPreviewViewModel.bundle
                // An external share with no restaurant chosen yet must first pick a restaurant, or
                // log in if the user is signed out.
                if (source === SelectMediaSource.EXTERNAL_PHOTO_SHARE && bundle.getInt("res_id", -1) == -1) {
                    if (AppCommonLib.isUserLoggedIn()) {
                        val activity = (mediaPreviewViewModel.view as MediaPreviewView).activity
                        val intent = Intent(activity, ChooseRestaurantActivity::class.java)
                        intent.putExtra("target", ChooseRestaurantActivity.Target.TARGET_PHOTOS_RESULT)
                        // The chooser's result returns to this activity under request code 3, with
                        // the target extra asking for photo results.
                        activity.startActivityForResult(intent, 3)
                    } else {
                        val activity3 = (mediaPreviewViewModel.view as MediaPreviewView).activity
                        // Login is started from the preview activity with the source tag
                        // ReviewPage and no extra data.
                        AppCommonLib.startLogin(false, activity3, "ReviewPage", null)
                    }
                } else {
                    val photoModel = mediaPreviewViewModel.photoModel
                    // Traced against the check above: when the source is EXTERNAL_PHOTO_SHARE,
                    // res_id is already known not to be -1 here, so this condition is false. It is
                    // true only for sources other than PHOTO_UPLOAD and EXTERNAL_PHOTO_SHARE. So
                    // PHOTO_UPLOAD, or a share with a restaurant, takes the upload route.
                    if (source !== SelectMediaSource.PHOTO_UPLOAD &&
                        (source !== SelectMediaSource.EXTERNAL_PHOTO_SHARE || bundle.getInt("res_id", -1) == -1)
                    ) {
                        // For the write-review photo row, the chosen photos are returned to the
                        // caller instead of being uploaded here.
                        if (source === SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
                            MediaUtils.finishWithSelectedPhotos(
                                photoModel.getPhotos(),
                                (mediaPreviewViewModel.view as MediaPreviewView).activity
                            )
                        } else {
                            val activity7: Activity = (mediaPreviewViewModel.view as MediaPreviewView).activity
                            // The caller treats the preview as
                            // accepted even though no photos are passed back.
                            activity7.setResult(Activity.RESULT_OK)
                            activity7.finish()
                        }
                    } else {
                        // res_name may be null when the bundle lacks it. res_id falls back to -1,
                        // and that -1 reaches createUploadObjects unchanged.
                        val resName = bundle.getString("res_name")
                        val resId = bundle.getInt("res_id", -1)
                        val photos = photoModel.getPhotos()
                        val uploadManager = UploadManager.getInstance()
                        // The trailing 0 and -1 are passed to createUploadObjects as given, and no
                        // other values are tried.
                        val collectList = UploadManager.createUploadObjects(photos, resId, resName, 0, -1)
                        if (collectList != null) {
                            // Uploads start only when createUploadObjects returns a list. The
                            // activity still finishes with RESULT_OK when it returns
                            // null.
                            uploadManager.startUpload(resId, resName, "", collectList)
                        }
                        // The preview always closes with RESULT_OK after an upload attempt, so the
                        // caller cannot tell from the result code whether the upload started.
                        val activity5: Activity = (mediaPreviewViewModel.view as MediaPreviewView).activity
                        activity5.setResult(Activity.RESULT_OK)
                        activity5.finish()
                    }
                }
            }
            // Code 9 refreshes profile data through the callback's actions. A null target or null
            // actions makes the click do nothing.
            9 -> {
                val resultCallback = target as ResultCallback?
                if (resultCallback != null) {
                    val callback = resultCallback as ProfileViewModel.Callback
                    val actions = callback.actions
                    if (actions != null) {
                        // The first refresh argument is fixed at 0, and the owner's current
                        // profileData is passed back in.
                        actions.refresh(0, callback.owner.profileData)
                    }
                }
            }
            // Code 10 publishes a written review. The click does nothing unless the binding, the
            // edit text's editable text and its tag map all exist and the fragment has a
            // presenter.
            10 -> {
                val writeReviewFragment = target as WriteReviewFragment
                val binding = writeReviewFragment.binding
                val reviewTextInputEditText = binding?.reviewEditText
                val text = reviewTextInputEditText?.editableText
                val tagMap = reviewTextInputEditText?.tagMap
                // Both text and tagMap must be non-null. Either one missing skips the presenter
                // update, the submit and the tracking event below.
                if (text != null && tagMap != null) {
                    val writeReviewPresenter = writeReviewFragment.presenter
                    if (writeReviewPresenter != null) {
                        val reviewTags = writeReviewFragment.reviewTags
                        // The presenter gets the latest text first, so the reviewData and
                        // hasChanged check below see what the user typed.
                        writeReviewPresenter.updateReviewText(text, tagMap, reviewTags)
                        val draftData = writeReviewPresenter.reviewData
                        val viewListener = writeReviewPresenter.listener
                        // An existing draft whose text and tags are unchanged only shows a message
                        // and is not submitted. With no draft data at all, nothing is submitted.
                        if (draftData != null && !draftData.hasChanged(text.toString(), true, reviewTags)) {
                            if (viewListener != null) {
                                val message = ResourceUtils.getString(R.string.no_diff_in_review)
                                viewListener.showMessage(message)
                            }
                        } else if (writeReviewPresenter.reviewData != null) {
                            val draftData2 = writeReviewPresenter.reviewData
                            // bundle3 gathers the review and restaurant fields. Later steps read
                            // them back by key, so each key written here must match the key read
                            // below.
                            val bundle2: Bundle? = if (draftData2 != null) {
                                val selectedPhotos = writeReviewPresenter.getSelectedPhotos()
                                val bundle3 = Bundle()
                                // The editable text is cast to SpannableStringBuilder so
                                // MediaKitCommonLib can turn the tag spans into the review text
                                // and its tag map.
                                val builder = text as SpannableStringBuilder
                                val reviewText = MediaKitCommonLib.buildReviewText(builder, tagMap)
                                val reviewTagMap = MediaKitCommonLib.buildReviewTagMap(builder, tagMap)
                                val review = Review()
                                review.setReviewText(reviewText)
                                review.setReviewTagMap(reviewTagMap)
                                review.setRating(draftData2.rating)
                                // Id, unique key and friendly time come from the stored draft, so
                                // an edit keeps the identity of the review it replaces.
                                review.setReviewId(draftData2.draft.getRevId())
                                review.setReviewUUId(draftData2.draft.getReviewUniqueKey())
                                review.setReviewTimeFriendly(draftData2.draft.getFirendlyTime())
                                // This timestamp is in milliseconds. The upload object below gets
                                // a separate timestamp in seconds.
                                review.setTimestamp(Calendar.getInstance().timeInMillis)
                                review.setReviewTags(reviewTags)
                                review.setExperience(draftData2.experience)
                                review.setRatingId("")
                                // The photo list is only set when photos were selected. Each
                                // selected imageUri becomes one ZPhotoDetails thumbnail URL, in
                                // the same order.
                                if (!ListUtils.isEmpty(selectedPhotos)) {
                                    val arrayList = ArrayList<ZPhotoDetails>(selectedPhotos.size)
                                    val size = selectedPhotos.size
                                    for (i2 in 0 until size) {
                                        val zPhotoDetails = ZPhotoDetails()
                                        zPhotoDetails.setThumbUrl(selectedPhotos[i2].imageUri)
                                        arrayList.add(zPhotoDetails)
                                    }
                                    review.setPhotos(arrayList)
                                }
                                // uid defaults to 0 when the preference is missing. The same value
                                // fills both the path segment and browser_id of the user-details
                                // request, and its cached response is cast to User.
                                val uid = BasePreferencesManager.getInt("uid", 0)
                                review.setUser(
                                    RequestWrapper.fetchCached(
                                        86400,
                                        CommonsKitHelper.getBaseUrl() + "userdetails.json/" + uid +
                                            "?type=info&browser_id=" + uid + NetworkUtils.getRequestParams()
                                    ) as User?
                                )
                                // The Review object goes into the bundle as a Serializable, and
                                // the upload object below is filled from it.
                                bundle3.putSerializable("user_review", review)
                                bundle3.putInt("res_id", draftData2.resId)
                                bundle3.putString("res_name", draftData2.resName)
                                bundle3.putString("res_location", draftData2.resLocation)
                                bundle3.putString("res_image", draftData2.resImage)
                                // edit_review is true when the draft already had a review id. For
                                // example, revId 0 makes it false.
                                bundle3.putBoolean("edit_review", review.getReviewId() != 0)
                                bundle3.putSerializable("selected_photos", selectedPhotos)
                                bundle3
                            } else {
                                null
                            }
                            // The publish event is sent before the upload is saved, so it is
                            // logged even if saving then fails.
                            Jumbo.sendEvent(
                                "publish_review",
                                "write_review",
                                "navigation_bar",
                                "",
                                "button_tap"
                            )
                            val uploadObject = UploadObject()
                            // Request code 101 marks an edit and 100 a new review. Both come from
                            // the edit_review flag set above.
                            uploadObject.requestCode = if (bundle2!!.getBoolean("edit_review")) 101 else 100
                            val review2 = bundle2.getSerializable("user_review") as Review
                            uploadObject.setImageUri(bundle2.getString("res_image"))
                            uploadObject.review = review2.getReviewText()
                            uploadObject.setExperience(review2.getExperience())
                            uploadObject.setRatingId(review2.getRatingId())
                            uploadObject.rating = review2.getRating()
                            // The tag map is cast to a String-to-Int HashMap. A map of another
                            // runtime class would fail this cast.
                            uploadObject.tagReviewMap = review2.getReviewTagMap() as HashMap<String, Int>?
                            uploadObject.reviewUUID = review2.getReviewUUId()
                            uploadObject.revId = review2.getReviewId()
                            uploadObject.resName = bundle2.getString("res_name")
                            uploadObject.resId = bundle2.getInt("res_id")
                            // Seconds since the epoch, found by integer division. For example,
                            // 12345 ms becomes 12.
                            uploadObject.timeStamp = System.currentTimeMillis() / 1000L
                            uploadObject.shareFb = bundle2.getInt("fb_share", 0)
                            // The selected photos are read back as Photo objects and rewrapped one
                            // by one as SelectedPhoto items of type TYPE_DEVICE, with the other
                            // two fields null.
                            val photos = bundle2.getSerializable("selected_photos") as ArrayList<*>?
                            if (photos != null) {
                                val size2 = photos.size
                                val selectedPhotos2 = ArrayList<SelectedPhoto>(size2)
                                for (i3 in 0 until size2) {
                                    val imageUri = (photos[i3] as Photo).imageUri
                                    selectedPhotos2.add(SelectedPhoto(imageUri, "TYPE_DEVICE", null, null))
                                }
                                uploadObject.selectedPhotos = selectedPhotos2
                            }
                            // The Jumbo trigger is copied only when the bundle has that key.
                            if (bundle2.containsKey("trigger_identifier")) {
                                uploadObject.setJumboTrigger(bundle2.getString("trigger_identifier"))
                            }
                            uploadObject.reviewTags = review2.getReviewTags()
                            // The upload entry is keyed by the same uid preference, defaulting to
                            // 0, and by the current time in seconds.
                            val c3 = BasePreferencesManager.getInt("uid", 0)
                            val currentTimeMillis = System.currentTimeMillis() / 1000L
                            val entry = UploadEntry(0, c3, currentTimeMillis, 1, ByteArray(2))
                            // Only an IOException while saving is caught, and it is logged. The
                            // view is still told the review was submitted.
                            try {
                                AppCommonLib.saveUpload(uploadObject, entry)
                            } catch (e: IOException) {
                                Logger.logException(e)
                            }
                            // onSubmitted runs after the save attempt, whether or not that save
                            // succeeded.
                            viewListener?.onSubmitted()
                        }
                        // The submit event below is tracked on every click that passed the earlier
                        // checks, whether the review was submitted or only a no-change message was
                        // shown.
                        val draftData3 = writeReviewPresenter.reviewData
                        // isDraft can be true only for a review with no id yet. Any existing
                        // review id forces false.
                        val isDraft = if (draftData3 != null && draftData3.reviewId == 0) draftData3.isDraft else false
                        val draftData4 = writeReviewPresenter.reviewData
                        val resId = draftData4?.resId ?: 0
                        // With no reviewData, resId becomes 0 and reviewId becomes the string
                        // "null", because toString on a null receiver gives that string.
                        val reviewId = draftData4?.reviewId.toString()
                        val buttonText = writeReviewPresenter.buttonText.value ?: ""
                        val experience = writeReviewPresenter.experience ?: ""
                        val draftData5 = writeReviewPresenter.reviewData
                        // isEdited stays null with no reviewData and is sent as "null". Otherwise
                        // it is true only when the draft exists and has a non-zero revId.
                        val isEdited: Boolean? = if (draftData5 != null) {
                            val draft = draftData5.draft
                            draft != null && draft.getRevId() != 0
                        } else {
                            null
                        }
                        // The event name, page and id values are passed in this fixed order, and
                        // the booleans are sent as strings.
                        ReviewPageTrackerImpl.track(
                            "review_write_submit",
                            "res_page_write_a_review",
                            resId.toString(),
                            reviewId,
                            experience,
                            isEdited.toString(),
                            isDraft.toString()
                        )
                    }
                }
            }
            // Code 11 only moves input focus to the review text field.
            11 -> {
                (target as WriteReviewHolder).binding.reviewInput.setFocus(true)
            }
            // Code 12 closes the notification permission prompt as declined: the false action is
            // tracked first, then the prompt closes.
            12 -> {
                val fragment = target as NotificationPermissionFragment
                val tracker = NotificationKit.getTracker()
                // Tracking is skipped when NotificationKit has no tracker, and the fragment is
                // still dismissed.
                if (tracker != null) {
                    (tracker as NotificationKitTrackerImpl).trackPermissionAction(
                        false,
                        NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
                    )
                }
                fragment.handler?.dismiss()
                // dismissAllowingStateLoss closes the dialog even after its state was saved, where
                // a plain dismiss would throw.
                fragment.dismissAllowingStateLoss()
            }
            // Code 13 reloads the restaurant snippet data.
            13 -> {
                (target as SnippetRestaurantViewModel).getData()
            }
            // Code 14 handles the restaurant-page user action bar. It first plays tap feedback and
            // an animation, then either forwards a server click action or toggles state by button
            // type.
            14 -> {
                val userActionButtonViewModel = target as UserActionButtonViewModel
                val clickedView = view!!
                // The click is ignored when no button is bound, or when its data reports isEnabled
                // equal to 0. A null isEnabled counts as enabled.
                val userActionButton = userActionButtonViewModel.userActionButton ?: return
                val buttonData = userActionButton.data
                if (buttonData != null) {
                    val enabled = buttonData.isEnabled
                    if (enabled != null && enabled == 0) return
                }
                // Both views are looked up inside the clicked view. A layout without the icon
                // skips all haptics and animation but still runs the handling below.
                val textView: ZIconFontTextView? = clickedView.findViewById(R.id.icon)
                val zLottieAnimationView: ZLottieAnimationView? = clickedView.findViewById(R.id.lottieAnimationView)
                if (textView != null) {
                    val type = userActionButtonViewModel.userActionButton?.type
                    if (type != null) {
                        val baseUserActionButtonData3 = userActionButtonViewModel.userActionButton!!
                        // The animation checks read bookmarked before the toggle further down, so
                        // a tap that will add a bookmark plays the Lottie, and a tap that will
                        // remove one plays the icon animation.
                        if (type == UserActionButton.TYPE_BOOKMARK) {
                            // The buzz plays even if the user turned haptics off globally.
                            textView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                            // The bookmark Lottie settings come from preferences, so a missing or
                            // empty URL falls back to the icon animation.
                            val config: SocialButtonAnimationConfig = ZBasePreferencesManager.getBookmarkLottieData()
                            val animationData = config.animationData
                            val bookmarkData = baseUserActionButtonData3.data as? BookmarkUserActionButtonData
                            val url = animationData?.url
                            // The Lottie animation plays only when the item is not yet bookmarked
                            // and a URL is configured. Un-bookmarking, or a missing URL, falls
                            // back to the plain icon animation and hides the Lottie view.
                            if (bookmarkData?.bookmarked != true && zLottieAnimationView != null && !url.isNullOrEmpty()) {
                                zLottieAnimationView.setVisibility(View.VISIBLE)
                                val url1 = animationData?.url
                                // When the configured URL equals this one fixed URL, the animation
                                // is loaded from the bundled raw resource instead of being fetched
                                // with setAnimationFromUrl.
                                if ("https://cdn.example/data/file_assets/bookmark_animation.json" == url1) {
                                    zLottieAnimationView.setAnimation(R.raw.bookmark)
                                } else if (url1 != null) {
                                    zLottieAnimationView.setAnimationFromUrl(url1)
                                }
                                // The listener gets both the Lottie view and the icon. A listener
                                // is added on every such tap and is not removed here.
                                zLottieAnimationView.addAnimatorListener(BookmarkLottieListener(zLottieAnimationView, textView))
                                zLottieAnimationView.playAnimation()
                            } else {
                                // This fallback hides the Lottie view with INVISIBLE, so the view
                                // keeps its layout space.
                                IconClickAnimator.getInstance().playClickAnimation(textView)
                                zLottieAnimationView?.setVisibility(View.INVISIBLE)
                            }
                        } else if (type == UserActionButton.TYPE_COLLECTION) {
                            textView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                            // The collection animation is built here from an asset name, not from
                            // preferences.
                            val socialButtonAnimationConfig =
                                SocialButtonAnimationConfig(AnimationData(imageName = "collection_lottie.json"))
                            val animationData2 = socialButtonAnimationConfig.animationData
                            val bookmarkData2 = baseUserActionButtonData3.data as? BookmarkUserActionButtonData
                            // This branch needs an asset name or a URL before it animates.
                            // When both are present, the asset name wins over the URL.
                            if (bookmarkData2?.bookmarked != true && zLottieAnimationView != null &&
                                (!animationData2?.imageName.isNullOrEmpty() || !animationData2?.url.isNullOrEmpty())
                            ) {
                                zLottieAnimationView.setVisibility(View.VISIBLE)
                                val url2 = animationData2?.url
                                val name = animationData2?.imageName
                                // Because the config above is built with a non-empty asset name,
                                // this asset branch is the one taken for collection taps.
                                if (!name.isNullOrEmpty()) {
                                    zLottieAnimationView.setAnimation(name)
                                } else if ("https://cdn.example/data/file_assets/bookmark_animation.json" == url2) {
                                    zLottieAnimationView.setAnimation(R.raw.bookmark)
                                } else if (url2 != null) {
                                    zLottieAnimationView.setAnimationFromUrl(url2)
                                }
                                // The collection listener gets the same two views as the bookmark
                                // listener.
                                zLottieAnimationView.addAnimatorListener(CollectionLottieListener(zLottieAnimationView, textView))
                                zLottieAnimationView.playAnimation()
                            } else {
                                IconClickAnimator.getInstance().playClickAnimation(textView)
                                zLottieAnimationView?.setVisibility(View.INVISIBLE)
                            }
                        }
                    }
                }
                // A button whose data carries a clickAction is first tracked through the
                // atomic-lib provider, if one exists.
                val mVar2 = userActionButtonViewModel.actionsListener
                val clickAction2 = userActionButtonViewModel.userActionButton?.data?.clickAction
                if (clickAction2 != null) {
                    val provider = AtomicLibInit.provider
                    if (provider != null) {
                        provider.getTrackingProvider().trackClick(userActionButtonViewModel.userActionButton?.data)
                    }
                    // When there is also an actions listener, the click action is forwarded with
                    // the button type and the method returns, so the type switch below is skipped.
                    // With no listener, handling continues to the switch.
                    if (mVar2 != null) {
                        mVar2.onActionItemClicked(clickAction2, userActionButtonViewModel.userActionButton?.type)
                        return
                    }
                }
                // The rest dispatches on the button type string. Each type calls the matching
                // actions-listener method, and most calls are skipped when the listener is null.
                val str = userActionButtonViewModel.userActionButton?.type
                val callback2 = userActionButtonViewModel.callback
                var clickAction: ActionItemData? = null
                if (str == UserActionButton.TYPE_BOOKMARK) {
                    val bookmarkUserActionButtonData =
                        userActionButtonViewModel.userActionButton?.data as? BookmarkUserActionButtonData
                    if (bookmarkUserActionButtonData != null) {
                        // Bookmark state changes only while the app reports a logged-in user.
                        // Otherwise no field changes, and onBookmarkChanged below still reports
                        // the current flag.
                        if (AppCommonLib.isUserLoggedIn()) {
                            // The view model's own isUserLoggedIn picks the direction. True adds
                            // one to the count and marks the item bookmarked, and false subtracts
                            // one and clears the flag.
                            if (userActionButtonViewModel.isUserLoggedIn()) {
                                val count = bookmarkUserActionButtonData.count
                                if (count != null) {
                                    // With no count, nothing is toggled. For example, count 12
                                    // gives badge formatCount(13) on this path and formatCount(11)
                                    // on the other.
                                    val intValue = count.toInt()
                                    clickAction = bookmarkUserActionButtonData.clickAction
                                    // clickAction is set only on this adding path. The removing
                                    // path leaves it null for onBookmarkChanged.
                                    bookmarkUserActionButtonData.badge = NumberUtils.formatCount(intValue + 1)
                                    val title = bookmarkUserActionButtonData.title
                                    val titleText = title?.text
                                        ?: ResourceUtils.getString(R.string.bookmarked_restaurant_page)
                                    val colorData = bookmarkUserActionButtonData.title?.color
                                    val font = bookmarkUserActionButtonData.title?.font
                                    // The title is rebuilt with its old color and font. Its text
                                    // falls back to the bookmarked string only when the server
                                    // title has no text.
                                    bookmarkUserActionButtonData.title = TextData(titleText, colorData, font)
                                    bookmarkUserActionButtonData.bookmarked = true
                                }
                            } else {
                                val count = bookmarkUserActionButtonData.count
                                if (count != null) {
                                    val intValue = count.toInt()
                                    val title = bookmarkUserActionButtonData.title
                                    val titleText = title?.text
                                        ?: ResourceUtils.getString(R.string.bookmark_restaurant_page)
                                    // When removing, a title with no text falls back to the
                                    // bookmark string.
                                    bookmarkUserActionButtonData.badge = NumberUtils.formatCount(intValue - 1)
                                    val colorData = bookmarkUserActionButtonData.title?.color
                                    val font = bookmarkUserActionButtonData.title?.font
                                    bookmarkUserActionButtonData.title = TextData(titleText, colorData, font)
                                    bookmarkUserActionButtonData.bookmarked = false
                                }
                            }
                        }
                        // onBookmarkChanged gets the fixed first argument 1, the current
                        // bookmarked flag, the source tag and any click action. The !! fails if
                        // bookmarked was never set.
                        if (mVar2 != null) {
                            mVar2.onBookmarkChanged(
                                1,
                                bookmarkUserActionButtonData.bookmarked!!,
                                "source_user_action_bar_res_page",
                                clickAction
                            )
                        }
                        // The callback is notified first, then the view model calls notifyChange
                        // so its bindings redraw with the new badge, title and flag.
                        callback2?.onDataChanged()
                        userActionButtonViewModel.notifyChange()
                    }
                } else if (str == UserActionButton.TYPE_COLLECTION) {
                    // The collection type mirrors the bookmark logic on
                    // CollectionUserActionButtonData and uses the same fallback title strings.
                    val collectionUserActionButtonData =
                        userActionButtonViewModel.userActionButton?.data as? CollectionUserActionButtonData
                    if (collectionUserActionButtonData != null) {
                        if (AppCommonLib.isUserLoggedIn()) {
                            if (userActionButtonViewModel.isUserLoggedIn()) {
                                val count = collectionUserActionButtonData.count
                                if (count != null) {
                                    val intValue = count.toInt()
                                    clickAction = collectionUserActionButtonData.clickAction
                                    // For example, count 4 gives badge formatCount(5) here, and
                                    // clickAction is taken from the collection data.
                                    collectionUserActionButtonData.badge = NumberUtils.formatCount(intValue + 1)
                                    val title = collectionUserActionButtonData.title
                                    val titleText = title?.text
                                        ?: ResourceUtils.getString(R.string.bookmarked_restaurant_page)
                                    val colorData = collectionUserActionButtonData.title?.color
                                    val font = collectionUserActionButtonData.title?.font
                                    collectionUserActionButtonData.title = TextData(titleText, colorData, font)
                                    collectionUserActionButtonData.bookmarked = true
                                }
                            } else {
                                val count = collectionUserActionButtonData.count
                                if (count != null) {
                                    val intValue = count.toInt()
                                    val title = collectionUserActionButtonData.title
                                    val titleText = title?.text
                                        ?: ResourceUtils.getString(R.string.bookmark_restaurant_page)
                                    collectionUserActionButtonData.badge = NumberUtils.formatCount(intValue - 1)
                                    val colorData = collectionUserActionButtonData.title?.color
                                    val font = collectionUserActionButtonData.title?.font
                                    collectionUserActionButtonData.title = TextData(titleText, colorData, font)
                                    collectionUserActionButtonData.bookmarked = false
                                }
                            }
                        }
                        // This is the same report as for a bookmark, with the same fixed arguments
                        // and the same !! on bookmarked.
                        if (mVar2 != null) {
                            mVar2.onBookmarkChanged(
                                1,
                                collectionUserActionButtonData.bookmarked!!,
                                "source_user_action_bar_res_page",
                                clickAction
                            )
                        }
                        callback2?.onDataChanged()
                        userActionButtonViewModel.notifyChange()
                    }
                } else if (str == UserActionButton.TYPE_RATING) {
                    // The star click passes its source tag and a fixed number straight to the
                    // listener.
                    mVar2?.onStarClicked("res_page_star", -2.147483648E9)
                } else if (str == UserActionButton.TYPE_REVIEW) {
                    // The review click passes 2, its source tag and true to the listener
                    // unchanged.
                    mVar2?.onReviewClicked(2, "source_user_action_bar", true)
                } else if (str == UserActionButton.TYPE_TAP) {
                    // A tap-type button only notifies the listener.
                    mVar2?.onTapped()
                } else if (str == UserActionButton.TYPE_MAP) {
                    // The map opens a bottom sheet of type MAP, titled with the localised map
                    // string.
                    if (mVar2 != null) {
                        val s3 = ResourceUtils.getString(R.string.map)
                        mVar2.showBottomSheet(BottomSheetType.MAP, s3)
                    }
                } else if (str == UserActionButton.TYPE_ACTION) {
                    // A plain action is reported with the action-bar source tag.
                    mVar2?.onActionClicked("source_user_action_bar")
                } else if (str == UserActionButton.TYPE_NO_ACTION) {
                    // This button type has no click behaviour.
                } else if (str == UserActionButton.TYPE_BUTTON_DATA) {
                    // The whole button data object is forwarded, and the listener can receive
                    // null.
                    val data = userActionButtonViewModel.userActionButton?.data
                    mVar2?.onButtonDataClicked(data)
                } else if (str == UserActionButton.TYPE_CLICK_ACTION) {
                    // The click action is read again here and may be null by the time it is
                    // forwarded.
                    val clickAction3 = userActionButtonViewModel.userActionButton?.data?.clickAction
                    mVar2?.onClickActionSelected(clickAction3)
                } else {
                    ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
                }
            }
            // Code 15 expands the dining details subtitle in place.
            15 -> {
                val diningDetailsViewHolder = target as DiningDetailsViewHolder
                // The text on screen is compared with the expanded text. After the first expansion
                // they match, so later taps do nothing.
                val charSequence = diningDetailsViewHolder.subtitleTextView.text.toString()
                val expandedText2 = diningDetailsViewHolder.rendererData
                    ?.restaurantDiningDetailsData?.subtitle?.expandedText
                if (expandedText2 != null) {
                    val text2 = expandedText2.text
                    // A null expanded text is compared as an empty string, so an empty label with
                    // a null text is also treated as already expanded.
                    if (charSequence != (text2 ?: "")) {
                        val provider = AtomicLibInit.provider
                        if (provider != null) {
                            val subtitle2 = diningDetailsViewHolder.rendererData
                                ?.restaurantDiningDetailsData?.subtitle
                            // The subtitle click is tracked before the text is swapped, and only
                            // when a provider exists.
                            provider.getTrackingProvider().trackClick(subtitle2)
                        }
                        val zTextData2 = diningDetailsViewHolder.rendererData
                            ?.restaurantDiningDetailsData?.subtitle?.expandedText
                        // The expanded text is wrapped into ZTextData with the fixed first
                        // argument 13, then bound to the same subtitle view.
                        val textData = ZTextData.Companion.create(13, zTextData2)
                        diningDetailsViewHolder.subtitleTextView.setTextData(textData)
                    }
                }
            }
            // Code 16 only reads the upload progress state and starts no action.
            16 -> {
                val uploadProgressViewHolder = target as UploadProgressViewHolder
                if (uploadProgressViewHolder.listener != null) {
                    uploadProgressViewHolder.uploadProgressData?.state
                }
            }
            // Code 17 closes the review screen with the same isFinishing guard as code 6.
            17 -> {
                val activity8 = target as ReviewActivity
                if (!activity8.isFinishing) {
                    activity8.onBackPressed()
                }
            }
            // Code 18 takes a Ref.ObjectRef and reads its element only at click time, so a tooltip
            // stored after this listener was made is still the one dismissed. A null element does
            // nothing.
            18 -> {
                val zomatoTooltip = target as Ref.ObjectRef<*>
                (zomatoTooltip.element as NitroTooltipController?)?.dismiss()
            }
            // Code 19 forwards a click on a type-13 feed snippet with its tracking list. The click
            // is dropped when the data or the listener is missing.
            19 -> {
                val feedSnippetType13ViewHolder = target as FeedSnippetType13ViewHolder
                val feedSnippetType13Data = feedSnippetType13ViewHolder.data
                if (feedSnippetType13Data != null) {
                    feedSnippetType13ViewHolder.listener?.onFeedSnippetType13LayoutClicked(
                        feedSnippetType13Data,
                        feedSnippetType13Data.feedPostTrackingDataList
                    )
                }
            }
            // Code 20 reports a tap on the cross of a person snippet with its id and tracking
            // data. The view model, its data id and the listener must all exist.
            20 -> {
                val feedPersonSnippetHolder = target as FeedPersonSnippetHolder
                val snippetViewModel = feedPersonSnippetHolder.viewModel
                if (snippetViewModel != null) {
                    val dataId = snippetViewModel.data?.id
                    if (dataId != null) {
                        val feedPersonSnippetListener = feedPersonSnippetHolder.listener
                        if (feedPersonSnippetListener != null) {
                            val trackingDataList = feedPersonSnippetHolder.viewModel?.data?.trackingDataList
                            feedPersonSnippetListener.onFeedSnippetType1CrossClicked(dataId, trackingDataList)
                        }
                    }
                }
            }
            // Code 21 prefers the image's server click action when a listener can take it, and
            // otherwise opens the profile directly.
            21 -> {
                val feedPersonImageHolder = target as FeedPersonImageHolder
                var handled = false
                val clickAction = feedPersonImageHolder.viewModel?.data?.imageData?.clickAction
                if (clickAction != null) {
                    val listener = feedPersonImageHolder.listener
                    if (listener != null) {
                        listener.onFeedSnippetType3PersonDetailsClicked(clickAction, null)
                        handled = true
                    }
                }
                // handled stays false when either the click action or the listener is missing, so
                // openProfile is the fallback in both cases.
                if (!handled) {
                    feedPersonImageHolder.openProfile()
                }
            }
            // Code 22 opens the likes of a type-9 feed snippet through its listener, passing the
            // data and its tracking list.
            22 -> {
                val feedSnippetType9ViewHolder = target as FeedSnippetType9ViewHolder
                val listener = feedSnippetType9ViewHolder.listener
                if (listener != null) {
                    val data = feedSnippetType9ViewHolder.viewModel?.data
                    if (data != null) {
                        listener.onFeedSnippetType9ViewLikesClicked(data, data.feedPostTrackingDataList)
                    }
                }
            }
            // Code 23 forwards a click on the horizontal tags snippet with its tracking list.
            // Missing data drops the click.
            23 -> {
                val horizontalTagsViewHolder = target as HorizontalTagsViewHolder
                val data = horizontalTagsViewHolder.data
                if (data != null) {
                    horizontalTagsViewHolder.listener?.onHorizontalTagsSnippetLayoutClicked(
                        data,
                        data.feedPostTrackingDataList
                    )
                }
            }
            // Code 24 sends the feedback section click to the listener when data is bound.
            24 -> {
                val feedbackViewHolder = target as FeedbackViewHolder
                val data = feedbackViewHolder.data
                if (data != null) {
                    feedbackViewHolder.listener?.onFeedbackPOSectionClicked(data)
                }
            }
            // Code 25 passes the review display view model itself to its own listener, so the
            // listener can read the clicked review from it.
            25 -> {
                val reviewDisplayViewModel = target as ReviewDisplayViewModel?
                if (reviewDisplayViewModel != null) {
                    reviewDisplayViewModel.listener?.onItemClicked(reviewDisplayViewModel)
                }
            }
            // Code 26 hands the menu item, possibly null, and the clicked view to the icon action
            // provider.
            26 -> {
                SushiIconActionProvider.onActionViewClicked(target as MenuItem?, view)
            }
            // Code 27 passes the footer's action data to the listener. The action data is null
            // when the footer has no data.
            27 -> {
                val footerViewModel = target as FooterViewModel
                val listener = footerViewModel.listener
                if (listener != null) {
                    val homeListFooterData = footerViewModel.data
                    listener.onFooterClicked(homeListFooterData?.actionData)
                }
            }
            // Code 28 adapts a ClickListener to this listener by passing the same view through.
            28 -> {
                val clickListener = target as ClickListener?
                clickListener?.onClick(view)
            }
            else -> {
                // Every action outside 0 to 28, including negative values, lands here and casts
                // target to ZButtonWithHLoader.
                val zButtonWithHLoader = target as ZButtonWithHLoader
                val actionHandler = AtomicLibInit.provider?.actionHandler()
                if (actionHandler != null) {
                    // Tracking runs only when the atomic-lib provider supplies an action handler.
                    // The button's click listener below is called either way.
                    actionHandler.track(zButtonWithHLoader.buttonData)
                }
                // The button's own data is passed to its click listener, and a null listener drops
                // the click.
                zButtonWithHLoader.clickListener?.onButtonClicked(zButtonWithHLoader.buttonData)
            }
        }
    }
}
