/*
 * Connects each layout of this module to the binding class that wraps it, in both directions. Two
 * static tables are filled once when the class loads and drive every lookup. LayoutTagMap turns a
 * root-view tag string such as "layout/login_otp_0" into an Android layout resource id. layoutIds
 * turns that resource id into a dense local number from 1 to 83. The getDataBinder overloads read
 * the local number, check the root view's tag against the expected string and build the matching
 * binding, and they return null for ids the table does not hold; collectDependencies hands the
 * androidx data binding runtime the mappers of the modules this one depends on.
 */
package com.application.zomato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.datastore.preferences.protobuf.G;

import com.application.zomato.databinding.ActivityDailyNTextMenuBindingImpl;
import com.application.zomato.databinding.ActivityGoldRatingBindingImpl;
import com.application.zomato.databinding.ActivityGoldUnlockBindingImpl;
import com.application.zomato.databinding.ActivityNitroBookmarksBindingImpl;
import com.application.zomato.databinding.ActivityNpsReviewBindingImpl;
import com.application.zomato.databinding.ActivityTabbedRestaurantBindingImpl;
import com.application.zomato.databinding.ActivityUserFollowBindingImpl;
import com.application.zomato.databinding.CollectionHeaderTitleSubtitleBindingImpl;
import com.application.zomato.databinding.FaqSectionItemBindingImpl;
import com.application.zomato.databinding.FragmentCoverPhotoBindingImpl;
import com.application.zomato.databinding.FragmentDailyNTextMenuBindingImpl;
import com.application.zomato.databinding.FragmentFeedListBindingImpl;
import com.application.zomato.databinding.FragmentGoldCartBindingImpl;
import com.application.zomato.databinding.FragmentTrBookingBindingImpl;
import com.application.zomato.databinding.FragmentVideoRecyclerViewBindingImpl;
import com.application.zomato.databinding.GoldProfileHeaderBindingImpl;
import com.application.zomato.databinding.ItemFooterType1BindingImpl;
import com.application.zomato.databinding.ItemGoldImageBindingImpl;
import com.application.zomato.databinding.ItemHomeSmallCardBindingImpl;
import com.application.zomato.databinding.ItemHomeSmallCardBottomTitleBindingImpl;
import com.application.zomato.databinding.ItemHorizontalPlanBindingImpl;
import com.application.zomato.databinding.ItemPlanHeaderBindingImpl;
import com.application.zomato.databinding.ItemPlanSearchBindingImpl;
import com.application.zomato.databinding.ItemPlanStoryBindingImpl;
import com.application.zomato.databinding.ItemPlanTutorialBindingImpl;
import com.application.zomato.databinding.ItemPredictedLocationBindingImpl;
import com.application.zomato.databinding.ItemResSectionFooterBindingImpl;
import com.application.zomato.databinding.ItemResSimilarRestaurantsBindingImpl;
import com.application.zomato.databinding.ItemResUpcomingBookingBindingImpl;
import com.application.zomato.databinding.ItemSearchLabelBindingImpl;
import com.application.zomato.databinding.ItemSeperatorBindingImpl;
import com.application.zomato.databinding.ItemSuspendedPlanSectionBindingImpl;
import com.application.zomato.databinding.ItemVerticalPlanBindingImpl;
import com.application.zomato.databinding.ItemVerticalPlanElementBindingImpl;
import com.application.zomato.databinding.ItemVerticalPlanSearchBindingImpl;
import com.application.zomato.databinding.LayoutDummyBindingImpl;
import com.application.zomato.databinding.LayoutEventSnippetBindingImpl;
import com.application.zomato.databinding.LayoutFeedBlogBindingImpl;
import com.application.zomato.databinding.LayoutFeedPhotoBindingImpl;
import com.application.zomato.databinding.LayoutFeedRatingBindingImpl;
import com.application.zomato.databinding.LayoutFeedReviewBindingImpl;
import com.application.zomato.databinding.LayoutFeedSocialSnippetBindingImpl;
import com.application.zomato.databinding.LayoutFeedSubzoneExpertBindingImpl;
import com.application.zomato.databinding.LayoutGoldActivatedBindingImpl;
import com.application.zomato.databinding.LayoutGoldCardBindingImpl;
import com.application.zomato.databinding.LayoutGoldDisclaimerBindingImpl;
import com.application.zomato.databinding.LayoutGoldImageBindingImpl;
import com.application.zomato.databinding.LayoutGoldRenewalBindingImpl;
import com.application.zomato.databinding.LayoutGoldTextViewBindingImpl;
import com.application.zomato.databinding.LayoutGoldUserProfileBindingImpl;
import com.application.zomato.databinding.LayoutImageSelectionBindingImpl;
import com.application.zomato.databinding.LayoutMagicCellBindingImpl;
import com.application.zomato.databinding.LayoutPhotoRowBindingImpl;
import com.application.zomato.databinding.LayoutPreferenceItemBindingImpl;
import com.application.zomato.databinding.LayoutRatingSnippetItemBindingImpl;
import com.application.zomato.databinding.LayoutReviewDraftItemBindingImpl;
import com.application.zomato.databinding.LayoutVideoRecyclerViewBindingImpl;
import com.application.zomato.databinding.LinkEmailLayoutBindingImpl;
import com.application.zomato.databinding.ListItemGoldVatNumberBindingImpl;
import com.application.zomato.databinding.ListItemKeyValueBindingImpl;
import com.application.zomato.databinding.ListItemSpaceBindingImpl;
import com.application.zomato.databinding.LoginOtpBindingImpl;
import com.application.zomato.databinding.LoginSignupBindingImpl;
import com.application.zomato.databinding.LoginVerifyBindingImpl;
import com.application.zomato.databinding.MembershipHeaderBindingImpl;
import com.application.zomato.databinding.NitroSelectCityMsgItemBindingImpl;
import com.application.zomato.databinding.NpsReviewPageItemsFragmentBindingImpl;
import com.application.zomato.databinding.PersonalDetailsLayoutBindingImpl;
import com.application.zomato.databinding.RatingButtonItemBindingImpl;
import com.application.zomato.databinding.RatingScaleItemViewBindingImpl;
import com.application.zomato.databinding.RecyclerviewOverlayContainerBindingImpl;
import com.application.zomato.databinding.RedUnlockBottomSheetBindingImpl;
import com.application.zomato.databinding.RestaurantItemBindingImpl;
import com.application.zomato.databinding.ReviewSocialActionSnippetBindingImpl;
import com.application.zomato.databinding.SearchPageLayoutBindingImpl;
import com.application.zomato.databinding.ShimmerMenuBindingImpl;
import com.application.zomato.databinding.ShimmerOrpBindingImpl;
import com.application.zomato.databinding.ShimmerRestaurantFooterBindingImpl;
import com.application.zomato.databinding.SneakpeekHeaderBindingImpl;
import com.application.zomato.databinding.TileProfileHeaderBusinessactionBindingImpl;
import com.application.zomato.databinding.TileProfileHeaderExpertisePillBindingImpl;
import com.application.zomato.databinding.UserBeenHereItemBindingImpl;
import com.application.zomato.databinding.UserCollectionDetailEmptyLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this module's own layouts only. The three
 * parallel structures must agree with each other: layoutIds (resource id to number), LayoutTagMap
 * (tag to resource id) and the switch cases in getDataBinder (number to binding class). Adding or
 * removing a layout means touching all three with the same number and the same tag text; otherwise
 * one direction of lookup works while the other returns 0, returns null or throws. Nothing here is
 * written after class initialisation, so the methods only read shared static state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by Android layout resource id and valued by a local number from 1 to 83, assigned in
     * the same order as the imports and the switch cases below. A missing key reads as 0 through
     * SparseIntArray.get, and both getDataBinder overloads treat 0 as an id that does not belong
     * to this module. The switch cases are written against these exact numbers, so renumbering an
     * entry here without renumbering its case sends the layout to the wrong binding class or to
     * the wrong tag check.
     */
    public static final SparseIntArray layoutIds;

    // Maps view tags to layout resource ids.
    public static final class LayoutTagMap {
        /**
         * Holds one entry per layout listed in layoutIds, 83 in all. The key is the tag string the
         * root view of an inflated layout carries, and the value is the R.layout id for that
         * layout. Only getLayoutId reads this map; the getDataBinder overloads compare tags
         * against string literals in each case instead, so the map and those literals have to
         * carry identical text for the two lookup directions to agree.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(83);

        static {
            // Every key follows the pattern "layout/" + layout name + "_0". The suffix is appended
            // even when the layout name already ends in a digit, as item_footer_type_1 below shows
            // with "layout/item_footer_type_1_0". A key that differs by one character from the
            // literal in the matching getDataBinder case still lets getLayoutId succeed while
            // getDataBinder throws for the same view.
            layoutIdsByTag.put("layout/activity_daily_n_text_menu_0", Integer.valueOf(R.layout.activity_daily_n_text_menu));
            layoutIdsByTag.put("layout/activity_gold_rating_0", Integer.valueOf(R.layout.activity_gold_rating));
            layoutIdsByTag.put("layout/activity_gold_unlock_0", Integer.valueOf(R.layout.activity_gold_unlock));
            layoutIdsByTag.put("layout/activity_nitro_bookmarks_0", Integer.valueOf(R.layout.activity_nitro_bookmarks));
            layoutIdsByTag.put("layout/activity_nps_review_0", Integer.valueOf(R.layout.activity_nps_review));
            layoutIdsByTag.put("layout/activity_tabbed_restaurant_0", Integer.valueOf(R.layout.activity_tabbed_restaurant));
            layoutIdsByTag.put("layout/activity_user_follow_0", Integer.valueOf(R.layout.activity_user_follow));
            layoutIdsByTag.put("layout/collection_header_title_subtitle_0", Integer.valueOf(R.layout.collection_header_title_subtitle));
            layoutIdsByTag.put("layout/faq_section_item_0", Integer.valueOf(R.layout.faq_section_item));
            layoutIdsByTag.put("layout/fragment_cover_photo_0", Integer.valueOf(R.layout.fragment_cover_photo));
            layoutIdsByTag.put("layout/fragment_daily_n_text_menu_0", Integer.valueOf(R.layout.fragment_daily_n_text_menu));
            layoutIdsByTag.put("layout/fragment_feed_list_0", Integer.valueOf(R.layout.fragment_feed_list));
            layoutIdsByTag.put("layout/fragment_gold_cart_0", Integer.valueOf(R.layout.fragment_gold_cart));
            layoutIdsByTag.put("layout/fragment_tr_booking_0", Integer.valueOf(R.layout.fragment_tr_booking));
            layoutIdsByTag.put("layout/fragment_video_recycler_view_0", Integer.valueOf(R.layout.fragment_video_recycler_view));
            layoutIdsByTag.put("layout/gold_profile_header_0", Integer.valueOf(R.layout.gold_profile_header));
            layoutIdsByTag.put("layout/item_footer_type_1_0", Integer.valueOf(R.layout.item_footer_type_1));
            layoutIdsByTag.put("layout/item_gold_image_0", Integer.valueOf(R.layout.item_gold_image));
            layoutIdsByTag.put("layout/item_home_small_card_0", Integer.valueOf(R.layout.item_home_small_card));
            layoutIdsByTag.put("layout/item_home_small_card_bottom_title_0", Integer.valueOf(R.layout.item_home_small_card_bottom_title));
            layoutIdsByTag.put("layout/item_horizontal_plan_0", Integer.valueOf(R.layout.item_horizontal_plan));
            layoutIdsByTag.put("layout/item_plan_header_0", Integer.valueOf(R.layout.item_plan_header));
            layoutIdsByTag.put("layout/item_plan_search_0", Integer.valueOf(R.layout.item_plan_search));
            layoutIdsByTag.put("layout/item_plan_story_0", Integer.valueOf(R.layout.item_plan_story));
            layoutIdsByTag.put("layout/item_plan_tutorial_0", Integer.valueOf(R.layout.item_plan_tutorial));
            layoutIdsByTag.put("layout/item_predicted_location_0", Integer.valueOf(R.layout.item_predicted_location));
            layoutIdsByTag.put("layout/item_res_section_footer_0", Integer.valueOf(R.layout.item_res_section_footer));
            layoutIdsByTag.put("layout/item_res_similar_restaurants_0", Integer.valueOf(R.layout.item_res_similar_restaurants));
            layoutIdsByTag.put("layout/item_res_upcoming_booking_0", Integer.valueOf(R.layout.item_res_upcoming_booking));
            layoutIdsByTag.put("layout/item_search_label_0", Integer.valueOf(R.layout.item_search_label));
            layoutIdsByTag.put("layout/item_seperator_0", Integer.valueOf(R.layout.item_seperator));
            layoutIdsByTag.put("layout/item_suspended_plan_section_0", Integer.valueOf(R.layout.item_suspended_plan_section));
            layoutIdsByTag.put("layout/item_vertical_plan_0", Integer.valueOf(R.layout.item_vertical_plan));
            layoutIdsByTag.put("layout/item_vertical_plan_element_0", Integer.valueOf(R.layout.item_vertical_plan_element));
            layoutIdsByTag.put("layout/item_vertical_plan_search_0", Integer.valueOf(R.layout.item_vertical_plan_search));
            layoutIdsByTag.put("layout/layout_dummy_0", Integer.valueOf(R.layout.layout_dummy));
            layoutIdsByTag.put("layout/layout_event_snippet_0", Integer.valueOf(R.layout.layout_event_snippet));
            layoutIdsByTag.put("layout/layout_feed_blog_0", Integer.valueOf(R.layout.layout_feed_blog));
            layoutIdsByTag.put("layout/layout_feed_photo_0", Integer.valueOf(R.layout.layout_feed_photo));
            layoutIdsByTag.put("layout/layout_feed_rating_0", Integer.valueOf(R.layout.layout_feed_rating));
            layoutIdsByTag.put("layout/layout_feed_review_0", Integer.valueOf(R.layout.layout_feed_review));
            layoutIdsByTag.put("layout/layout_feed_social_snippet_0", Integer.valueOf(R.layout.layout_feed_social_snippet));
            layoutIdsByTag.put("layout/layout_feed_subzone_expert_0", Integer.valueOf(R.layout.layout_feed_subzone_expert));
            layoutIdsByTag.put("layout/layout_gold_activated_0", Integer.valueOf(R.layout.layout_gold_activated));
            layoutIdsByTag.put("layout/layout_gold_card_0", Integer.valueOf(R.layout.layout_gold_card));
            layoutIdsByTag.put("layout/layout_gold_disclaimer_0", Integer.valueOf(R.layout.layout_gold_disclaimer));
            layoutIdsByTag.put("layout/layout_gold_image_0", Integer.valueOf(R.layout.layout_gold_image));
            layoutIdsByTag.put("layout/layout_gold_renewal_0", Integer.valueOf(R.layout.layout_gold_renewal));
            layoutIdsByTag.put("layout/layout_gold_text_view_0", Integer.valueOf(R.layout.layout_gold_text_view));
            layoutIdsByTag.put("layout/layout_gold_user_profile_0", Integer.valueOf(R.layout.layout_gold_user_profile));
            layoutIdsByTag.put("layout/layout_image_selection_0", Integer.valueOf(R.layout.layout_image_selection));
            layoutIdsByTag.put("layout/layout_magic_cell_0", Integer.valueOf(R.layout.layout_magic_cell));
            layoutIdsByTag.put("layout/layout_photo_row_0", Integer.valueOf(R.layout.layout_photo_row));
            layoutIdsByTag.put("layout/layout_preference_item_0", Integer.valueOf(R.layout.layout_preference_item));
            layoutIdsByTag.put("layout/layout_rating_snippet_item_0", Integer.valueOf(R.layout.layout_rating_snippet_item));
            layoutIdsByTag.put("layout/layout_review_draft_item_0", Integer.valueOf(R.layout.layout_review_draft_item));
            layoutIdsByTag.put("layout/layout_video_recycler_view_0", Integer.valueOf(R.layout.layout_video_recycler_view));
            layoutIdsByTag.put("layout/link_email_layout_0", Integer.valueOf(R.layout.link_email_layout));
            layoutIdsByTag.put("layout/list_item_gold_vat_number_0", Integer.valueOf(R.layout.list_item_gold_vat_number));
            layoutIdsByTag.put("layout/list_item_key_value_0", Integer.valueOf(R.layout.list_item_key_value));
            layoutIdsByTag.put("layout/list_item_space_0", Integer.valueOf(R.layout.list_item_space));
            layoutIdsByTag.put("layout/login_otp_0", Integer.valueOf(R.layout.login_otp));
            layoutIdsByTag.put("layout/login_signup_0", Integer.valueOf(R.layout.login_signup));
            layoutIdsByTag.put("layout/login_verify_0", Integer.valueOf(R.layout.login_verify));
            layoutIdsByTag.put("layout/membership_header_0", Integer.valueOf(R.layout.membership_header));
            layoutIdsByTag.put("layout/nitro_select_city_msg_item_0", Integer.valueOf(R.layout.nitro_select_city_msg_item));
            layoutIdsByTag.put("layout/nps_review_page_items_fragment_0", Integer.valueOf(R.layout.nps_review_page_items_fragment));
            layoutIdsByTag.put("layout/personal_details_layout_0", Integer.valueOf(R.layout.personal_details_layout));
            layoutIdsByTag.put("layout/rating_button_item_0", Integer.valueOf(R.layout.rating_button_item));
            layoutIdsByTag.put("layout/rating_scale_item_view_0", Integer.valueOf(R.layout.rating_scale_item_view));
            layoutIdsByTag.put("layout/recyclerview_overlay_container_0", Integer.valueOf(R.layout.recyclerview_overlay_container));
            layoutIdsByTag.put("layout/red_unlock_bottom_sheet_0", Integer.valueOf(R.layout.red_unlock_bottom_sheet));
            layoutIdsByTag.put("layout/restaurant_item_0", Integer.valueOf(R.layout.restaurant_item));
            layoutIdsByTag.put("layout/review_social_action_snippet_0", Integer.valueOf(R.layout.review_social_action_snippet));
            layoutIdsByTag.put("layout/search_page_layout_0", Integer.valueOf(R.layout.search_page_layout));
            layoutIdsByTag.put("layout/shimmer_menu_0", Integer.valueOf(R.layout.shimmer_menu));
            layoutIdsByTag.put("layout/shimmer_orp_0", Integer.valueOf(R.layout.shimmer_orp));
            layoutIdsByTag.put("layout/shimmer_restaurant_footer_0", Integer.valueOf(R.layout.shimmer_restaurant_footer));
            layoutIdsByTag.put("layout/sneakpeek_header_0", Integer.valueOf(R.layout.sneakpeek_header));
            layoutIdsByTag.put("layout/tile_profile_header_businessaction_0", Integer.valueOf(R.layout.tile_profile_header_businessaction));
            layoutIdsByTag.put("layout/tile_profile_header_expertise_pill_0", Integer.valueOf(R.layout.tile_profile_header_expertise_pill));
            layoutIdsByTag.put("layout/user_been_here_item_0", Integer.valueOf(R.layout.user_been_here_item));
            // Last of the 83 entries. A layout present in layoutIds but absent here would still
            // bind through getDataBinder, yet getLayoutId would return 0 for its tag.
            layoutIdsByTag.put("layout/user_collection_detail_empty_layout_0", Integer.valueOf(R.layout.user_collection_detail_empty_layout));
        }
    }

    static {
        // Sized for the 83 layouts, so the array needs no reallocation while the entries below are
        // added.
        SparseIntArray sparseIntArray = new SparseIntArray(83);
        // The field is assigned before any put, so the first put through the local variable and
        // the rest through the field all land in the same array.
        layoutIds = sparseIntArray;
        // Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for an absent key; a
        // layout numbered 0 could not be told apart from one this module does not own, and
        // getDataBinder would return null for it.
        sparseIntArray.put(R.layout.activity_daily_n_text_menu, 1);
        layoutIds.put(R.layout.activity_gold_rating, 2);
        layoutIds.put(R.layout.activity_gold_unlock, 3);
        layoutIds.put(R.layout.activity_nitro_bookmarks, 4);
        layoutIds.put(R.layout.activity_nps_review, 5);
        layoutIds.put(R.layout.activity_tabbed_restaurant, 6);
        layoutIds.put(R.layout.activity_user_follow, 7);
        layoutIds.put(R.layout.collection_header_title_subtitle, 8);
        layoutIds.put(R.layout.faq_section_item, 9);
        layoutIds.put(R.layout.fragment_cover_photo, 10);
        // fragment_daily_n_text_menu gets 11 while activity_daily_n_text_menu gets 1; the two
        // differ only by prefix, and getDataBinder keeps them apart through these separate numbers
        // and their full tag strings.
        layoutIds.put(R.layout.fragment_daily_n_text_menu, 11);
        layoutIds.put(R.layout.fragment_feed_list, 12);
        layoutIds.put(R.layout.fragment_gold_cart, 13);
        layoutIds.put(R.layout.fragment_tr_booking, 14);
        layoutIds.put(R.layout.fragment_video_recycler_view, 15);
        layoutIds.put(R.layout.gold_profile_header, 16);
        layoutIds.put(R.layout.item_footer_type_1, 17);
        layoutIds.put(R.layout.item_gold_image, 18);
        layoutIds.put(R.layout.item_home_small_card, 19);
        layoutIds.put(R.layout.item_home_small_card_bottom_title, 20);
        layoutIds.put(R.layout.item_horizontal_plan, 21);
        layoutIds.put(R.layout.item_plan_header, 22);
        layoutIds.put(R.layout.item_plan_search, 23);
        layoutIds.put(R.layout.item_plan_story, 24);
        layoutIds.put(R.layout.item_plan_tutorial, 25);
        layoutIds.put(R.layout.item_predicted_location, 26);
        layoutIds.put(R.layout.item_res_section_footer, 27);
        layoutIds.put(R.layout.item_res_similar_restaurants, 28);
        layoutIds.put(R.layout.item_res_upcoming_booking, 29);
        layoutIds.put(R.layout.item_search_label, 30);
        layoutIds.put(R.layout.item_seperator, 31);
        layoutIds.put(R.layout.item_suspended_plan_section, 32);
        layoutIds.put(R.layout.item_vertical_plan, 33);
        layoutIds.put(R.layout.item_vertical_plan_element, 34);
        layoutIds.put(R.layout.item_vertical_plan_search, 35);
        layoutIds.put(R.layout.layout_dummy, 36);
        layoutIds.put(R.layout.layout_event_snippet, 37);
        layoutIds.put(R.layout.layout_feed_blog, 38);
        layoutIds.put(R.layout.layout_feed_photo, 39);
        layoutIds.put(R.layout.layout_feed_rating, 40);
        layoutIds.put(R.layout.layout_feed_review, 41);
        layoutIds.put(R.layout.layout_feed_social_snippet, 42);
        layoutIds.put(R.layout.layout_feed_subzone_expert, 43);
        layoutIds.put(R.layout.layout_gold_activated, 44);
        layoutIds.put(R.layout.layout_gold_card, 45);
        layoutIds.put(R.layout.layout_gold_disclaimer, 46);
        layoutIds.put(R.layout.layout_gold_image, 47);
        layoutIds.put(R.layout.layout_gold_renewal, 48);
        layoutIds.put(R.layout.layout_gold_text_view, 49);
        layoutIds.put(R.layout.layout_gold_user_profile, 50);
        // From here on, numbers fall into the second block of getDataBinder: (51 - 1) / 50 = 1,
        // whereas 50 gives 49 / 50 = 0.
        layoutIds.put(R.layout.layout_image_selection, 51);
        layoutIds.put(R.layout.layout_magic_cell, 52);
        layoutIds.put(R.layout.layout_photo_row, 53);
        layoutIds.put(R.layout.layout_preference_item, 54);
        layoutIds.put(R.layout.layout_rating_snippet_item, 55);
        layoutIds.put(R.layout.layout_review_draft_item, 56);
        layoutIds.put(R.layout.layout_video_recycler_view, 57);
        layoutIds.put(R.layout.link_email_layout, 58);
        layoutIds.put(R.layout.list_item_gold_vat_number, 59);
        layoutIds.put(R.layout.list_item_key_value, 60);
        layoutIds.put(R.layout.list_item_space, 61);
        layoutIds.put(R.layout.login_otp, 62);
        layoutIds.put(R.layout.login_signup, 63);
        layoutIds.put(R.layout.login_verify, 64);
        layoutIds.put(R.layout.membership_header, 65);
        layoutIds.put(R.layout.nitro_select_city_msg_item, 66);
        layoutIds.put(R.layout.nps_review_page_items_fragment, 67);
        layoutIds.put(R.layout.personal_details_layout, 68);
        layoutIds.put(R.layout.rating_button_item, 69);
        // Number 70 is the only one the View[] overload of getDataBinder builds a binding for; its
        // single-view case is also the only case that wraps the view in an array before
        // constructing the binding.
        layoutIds.put(R.layout.rating_scale_item_view, 70);
        layoutIds.put(R.layout.recyclerview_overlay_container, 71);
        layoutIds.put(R.layout.red_unlock_bottom_sheet, 72);
        layoutIds.put(R.layout.restaurant_item, 73);
        layoutIds.put(R.layout.review_social_action_snippet, 74);
        layoutIds.put(R.layout.search_page_layout, 75);
        layoutIds.put(R.layout.shimmer_menu, 76);
        layoutIds.put(R.layout.shimmer_orp, 77);
        layoutIds.put(R.layout.shimmer_restaurant_footer, 78);
        layoutIds.put(R.layout.sneakpeek_header, 79);
        layoutIds.put(R.layout.tile_profile_header_businessaction, 80);
        layoutIds.put(R.layout.tile_profile_header_expertise_pill, 81);
        layoutIds.put(R.layout.user_been_here_item, 82);
        // 83 is the highest number; (83 - 1) / 50 = 1, so getDataBinder's two blocks, 1 to 50 and
        // 51 to 100, cover every number in this table.
        layoutIds.put(R.layout.user_collection_detail_empty_layout, 83);
    }

    /**
     * Returns a new list of freshly constructed mappers on each call, one per module whose layouts
     * may need binding alongside this one, beginning with the androidx base adapters mapper. The
     * data binding runtime consults these together with this mapper, so a layout id this mapper
     * answers with null can still be resolved by one of them. The list is created with room for 14
     * entries, matching the 14 adds below, so it never has to grow.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvizo.calvizoCommonsKit.DataBinderMapperImpl());
        result.add(new com.calvizo.commonWidgetizedUiKit.DataBinderMapperImpl());
        result.add(new com.daldelia.quickdelivery.DataBinderMapperImpl());
        result.add(new com.library.zomato.ordering.DataBinderMapperImpl());
        result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        result.add(new com.zomato.library.locations.DataBinderMapperImpl());
        result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
        result.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
        result.add(new com.zomato.ui.android.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        result.add(new com.zomato.walletkit.DataBinderMapperImpl());
        // Fourteenth and last mapper; adding a module here means raising the initial capacity
        // above to keep it matched.
        result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a layout resource id into a binding in three steps: translate it through layoutIds to
     * the local number, pick the 50-wide block, then the exact case. Each case builds its binding
     * only when the root view's tag equals the expected "layout/<name>_0" literal, and otherwise
     * throws IllegalArgumentException. An id that is not in layoutIds yields null without reading
     * the view at all, so an id from another module never throws here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so any id this module does not own
        // becomes 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Each number from 1 to 83 that layoutIds can yield has a case below that either returns
        // or throws, so control reaches the final return null only when this test fails.
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here; a view without a tag then
            // throws RuntimeException rather than returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in blocks of 50 ids.
            switch ((localizedLayoutId - 1) / 50) {
                // Example: local number 37 gives (37 - 1) / 50 = 0 and lands in this block; 50
                // gives 49 / 50 = 0 and is the last number here; 51 gives 50 / 50 = 1 and goes to
                // the next block.
                case 0:
                    // Inside a block the local number itself selects the case, so the labels carry
                    // the global numbers 1 to 50 and not offsets within the block.
                    switch (localizedLayoutId) {
                        // Case 1 is the lowest number; (1 - 1) / 50 = 0 places it in this block.
                        case 1:
                            // equals is called on the literal, so a tag of any type is compared
                            // without a cast, and only a String with exactly this text matches; a
                            // differently typed or differently spelled tag goes to the throw
                            // below.
                            if ("layout/activity_daily_n_text_menu_0".equals(tag)) {
                                return new ActivityDailyNTextMenuBindingImpl(bindingComponent, view);
                            }
                            // A known id with a mismatched tag is an error rather than a null
                            // result, so a view whose root tag does not fit its layout fails at
                            // bind time instead of being reported as an unknown layout.
                            throw new IllegalArgumentException(G.k(tag, "The tag for activity_daily_n_text_menu is invalid. Received: "));
                        case 2:
                            if ("layout/activity_gold_rating_0".equals(tag)) {
                                return new ActivityGoldRatingBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for activity_gold_rating is invalid. Received: "));
                        case 3:
                            if ("layout/activity_gold_unlock_0".equals(tag)) {
                                return new ActivityGoldUnlockBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for activity_gold_unlock is invalid. Received: "));
                        case 4:
                            if ("layout/activity_nitro_bookmarks_0".equals(tag)) {
                                return new ActivityNitroBookmarksBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for activity_nitro_bookmarks is invalid. Received: "));
                        case 5:
                            if ("layout/activity_nps_review_0".equals(tag)) {
                                return new ActivityNpsReviewBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for activity_nps_review is invalid. Received: "));
                        case 6:
                            if ("layout/activity_tabbed_restaurant_0".equals(tag)) {
                                return new ActivityTabbedRestaurantBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for activity_tabbed_restaurant is invalid. Received: "));
                        case 7:
                            if ("layout/activity_user_follow_0".equals(tag)) {
                                return new ActivityUserFollowBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for activity_user_follow is invalid. Received: "));
                        case 8:
                            if ("layout/collection_header_title_subtitle_0".equals(tag)) {
                                return new CollectionHeaderTitleSubtitleBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for collection_header_title_subtitle is invalid. Received: "));
                        case 9:
                            if ("layout/faq_section_item_0".equals(tag)) {
                                return new FaqSectionItemBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for faq_section_item is invalid. Received: "));
                        case 10:
                            if ("layout/fragment_cover_photo_0".equals(tag)) {
                                return new FragmentCoverPhotoBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for fragment_cover_photo is invalid. Received: "));
                        // This tag and the one in case 1 share every word after the prefix; only
                        // the full literal tells fragment_daily_n_text_menu (11) from
                        // activity_daily_n_text_menu (1).
                        case 11:
                            if ("layout/fragment_daily_n_text_menu_0".equals(tag)) {
                                return new FragmentDailyNTextMenuBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for fragment_daily_n_text_menu is invalid. Received: "));
                        case 12:
                            if ("layout/fragment_feed_list_0".equals(tag)) {
                                return new FragmentFeedListBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for fragment_feed_list is invalid. Received: "));
                        case 13:
                            if ("layout/fragment_gold_cart_0".equals(tag)) {
                                return new FragmentGoldCartBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for fragment_gold_cart is invalid. Received: "));
                        case 14:
                            if ("layout/fragment_tr_booking_0".equals(tag)) {
                                return new FragmentTrBookingBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for fragment_tr_booking is invalid. Received: "));
                        case 15:
                            if ("layout/fragment_video_recycler_view_0".equals(tag)) {
                                return new FragmentVideoRecyclerViewBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for fragment_video_recycler_view is invalid. Received: "));
                        case 16:
                            if ("layout/gold_profile_header_0".equals(tag)) {
                                return new GoldProfileHeaderBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for gold_profile_header is invalid. Received: "));
                        case 17:
                            if ("layout/item_footer_type_1_0".equals(tag)) {
                                return new ItemFooterType1BindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_footer_type_1 is invalid. Received: "));
                        // item_gold_image (18) and layout_gold_image (47) differ only in prefix
                        // and sit in the same block; each case checks its own full tag.
                        case 18:
                            if ("layout/item_gold_image_0".equals(tag)) {
                                return new ItemGoldImageBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_gold_image is invalid. Received: "));
                        case 19:
                            if ("layout/item_home_small_card_0".equals(tag)) {
                                return new ItemHomeSmallCardBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_home_small_card is invalid. Received: "));
                        case 20:
                            if ("layout/item_home_small_card_bottom_title_0".equals(tag)) {
                                return new ItemHomeSmallCardBottomTitleBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_home_small_card_bottom_title is invalid. Received: "));
                        case 21:
                            if ("layout/item_horizontal_plan_0".equals(tag)) {
                                return new ItemHorizontalPlanBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_horizontal_plan is invalid. Received: "));
                        case 22:
                            if ("layout/item_plan_header_0".equals(tag)) {
                                return new ItemPlanHeaderBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_plan_header is invalid. Received: "));
                        case 23:
                            if ("layout/item_plan_search_0".equals(tag)) {
                                return new ItemPlanSearchBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_plan_search is invalid. Received: "));
                        case 24:
                            if ("layout/item_plan_story_0".equals(tag)) {
                                return new ItemPlanStoryBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_plan_story is invalid. Received: "));
                        case 25:
                            if ("layout/item_plan_tutorial_0".equals(tag)) {
                                return new ItemPlanTutorialBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_plan_tutorial is invalid. Received: "));
                        case 26:
                            if ("layout/item_predicted_location_0".equals(tag)) {
                                return new ItemPredictedLocationBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_predicted_location is invalid. Received: "));
                        case 27:
                            if ("layout/item_res_section_footer_0".equals(tag)) {
                                return new ItemResSectionFooterBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_res_section_footer is invalid. Received: "));
                        case 28:
                            if ("layout/item_res_similar_restaurants_0".equals(tag)) {
                                return new ItemResSimilarRestaurantsBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_res_similar_restaurants is invalid. Received: "));
                        case 29:
                            if ("layout/item_res_upcoming_booking_0".equals(tag)) {
                                return new ItemResUpcomingBookingBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_res_upcoming_booking is invalid. Received: "));
                        case 30:
                            if ("layout/item_search_label_0".equals(tag)) {
                                return new ItemSearchLabelBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_search_label is invalid. Received: "));
                        case 31:
                            if ("layout/item_seperator_0".equals(tag)) {
                                return new ItemSeperatorBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_seperator is invalid. Received: "));
                        case 32:
                            if ("layout/item_suspended_plan_section_0".equals(tag)) {
                                return new ItemSuspendedPlanSectionBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_suspended_plan_section is invalid. Received: "));
                        case 33:
                            if ("layout/item_vertical_plan_0".equals(tag)) {
                                return new ItemVerticalPlanBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_vertical_plan is invalid. Received: "));
                        case 34:
                            if ("layout/item_vertical_plan_element_0".equals(tag)) {
                                return new ItemVerticalPlanElementBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_vertical_plan_element is invalid. Received: "));
                        case 35:
                            if ("layout/item_vertical_plan_search_0".equals(tag)) {
                                return new ItemVerticalPlanSearchBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for item_vertical_plan_search is invalid. Received: "));
                        case 36:
                            if ("layout/layout_dummy_0".equals(tag)) {
                                return new LayoutDummyBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_dummy is invalid. Received: "));
                        case 37:
                            if ("layout/layout_event_snippet_0".equals(tag)) {
                                return new LayoutEventSnippetBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_event_snippet is invalid. Received: "));
                        case 38:
                            if ("layout/layout_feed_blog_0".equals(tag)) {
                                return new LayoutFeedBlogBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_feed_blog is invalid. Received: "));
                        case 39:
                            if ("layout/layout_feed_photo_0".equals(tag)) {
                                return new LayoutFeedPhotoBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_feed_photo is invalid. Received: "));
                        case 40:
                            if ("layout/layout_feed_rating_0".equals(tag)) {
                                return new LayoutFeedRatingBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_feed_rating is invalid. Received: "));
                        case 41:
                            if ("layout/layout_feed_review_0".equals(tag)) {
                                return new LayoutFeedReviewBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_feed_review is invalid. Received: "));
                        case 42:
                            if ("layout/layout_feed_social_snippet_0".equals(tag)) {
                                return new LayoutFeedSocialSnippetBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_feed_social_snippet is invalid. Received: "));
                        case 43:
                            if ("layout/layout_feed_subzone_expert_0".equals(tag)) {
                                return new LayoutFeedSubzoneExpertBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_feed_subzone_expert is invalid. Received: "));
                        case 44:
                            if ("layout/layout_gold_activated_0".equals(tag)) {
                                return new LayoutGoldActivatedBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_gold_activated is invalid. Received: "));
                        case 45:
                            if ("layout/layout_gold_card_0".equals(tag)) {
                                return new LayoutGoldCardBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_gold_card is invalid. Received: "));
                        case 46:
                            if ("layout/layout_gold_disclaimer_0".equals(tag)) {
                                return new LayoutGoldDisclaimerBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_gold_disclaimer is invalid. Received: "));
                        case 47:
                            if ("layout/layout_gold_image_0".equals(tag)) {
                                return new LayoutGoldImageBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_gold_image is invalid. Received: "));
                        case 48:
                            if ("layout/layout_gold_renewal_0".equals(tag)) {
                                return new LayoutGoldRenewalBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_gold_renewal is invalid. Received: "));
                        case 49:
                            if ("layout/layout_gold_text_view_0".equals(tag)) {
                                return new LayoutGoldTextViewBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_gold_text_view is invalid. Received: "));
                        // Case 50 is the top of the first block because (50 - 1) / 50 = 0.
                        case 50:
                            if ("layout/layout_gold_user_profile_0".equals(tag)) {
                                return new LayoutGoldUserProfileBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_gold_user_profile is invalid. Received: "));
                        // Not reached for numbers taken from layoutIds, since every value from 1
                        // to 50 has a case above that returns or throws.
                        default:
                    }
                // Covers numbers 51 to 100, of which only 51 to 83 are assigned in layoutIds.
                case 1:
                    switch (localizedLayoutId) {
                        // Labels continue the global numbering from 51, matching
                        // layout_image_selection's entry in layoutIds.
                        case 51:
                            if ("layout/layout_image_selection_0".equals(tag)) {
                                return new LayoutImageSelectionBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_image_selection is invalid. Received: "));
                        case 52:
                            if ("layout/layout_magic_cell_0".equals(tag)) {
                                return new LayoutMagicCellBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_magic_cell is invalid. Received: "));
                        case 53:
                            if ("layout/layout_photo_row_0".equals(tag)) {
                                return new LayoutPhotoRowBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_photo_row is invalid. Received: "));
                        case 54:
                            if ("layout/layout_preference_item_0".equals(tag)) {
                                return new LayoutPreferenceItemBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_preference_item is invalid. Received: "));
                        case 55:
                            if ("layout/layout_rating_snippet_item_0".equals(tag)) {
                                return new LayoutRatingSnippetItemBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_rating_snippet_item is invalid. Received: "));
                        case 56:
                            if ("layout/layout_review_draft_item_0".equals(tag)) {
                                return new LayoutReviewDraftItemBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_review_draft_item is invalid. Received: "));
                        case 57:
                            // layout_video_recycler_view (57) and fragment_video_recycler_view
                            // (15) share a suffix but sit in different blocks and expect different
                            // tags.
                            if ("layout/layout_video_recycler_view_0".equals(tag)) {
                                return new LayoutVideoRecyclerViewBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for layout_video_recycler_view is invalid. Received: "));
                        case 58:
                            if ("layout/link_email_layout_0".equals(tag)) {
                                return new LinkEmailLayoutBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for link_email_layout is invalid. Received: "));
                        case 59:
                            if ("layout/list_item_gold_vat_number_0".equals(tag)) {
                                return new ListItemGoldVatNumberBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for list_item_gold_vat_number is invalid. Received: "));
                        case 60:
                            if ("layout/list_item_key_value_0".equals(tag)) {
                                return new ListItemKeyValueBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for list_item_key_value is invalid. Received: "));
                        case 61:
                            if ("layout/list_item_space_0".equals(tag)) {
                                return new ListItemSpaceBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for list_item_space is invalid. Received: "));
                        case 62:
                            if ("layout/login_otp_0".equals(tag)) {
                                return new LoginOtpBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for login_otp is invalid. Received: "));
                        case 63:
                            if ("layout/login_signup_0".equals(tag)) {
                                return new LoginSignupBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for login_signup is invalid. Received: "));
                        case 64:
                            if ("layout/login_verify_0".equals(tag)) {
                                return new LoginVerifyBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for login_verify is invalid. Received: "));
                        case 65:
                            if ("layout/membership_header_0".equals(tag)) {
                                return new MembershipHeaderBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for membership_header is invalid. Received: "));
                        case 66:
                            if ("layout/nitro_select_city_msg_item_0".equals(tag)) {
                                return new NitroSelectCityMsgItemBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for nitro_select_city_msg_item is invalid. Received: "));
                        case 67:
                            if ("layout/nps_review_page_items_fragment_0".equals(tag)) {
                                return new NpsReviewPageItemsFragmentBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for nps_review_page_items_fragment is invalid. Received: "));
                        case 68:
                            if ("layout/personal_details_layout_0".equals(tag)) {
                                return new PersonalDetailsLayoutBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for personal_details_layout is invalid. Received: "));
                        case 69:
                            if ("layout/rating_button_item_0".equals(tag)) {
                                return new RatingButtonItemBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for rating_button_item is invalid. Received: "));
                        case 70:
                            if ("layout/rating_scale_item_view_0".equals(tag)) {
                                // This binding class is constructed from a View array, so the
                                // single view is wrapped in a one-element array; the View[]
                                // overload of getDataBinder builds the same class directly from
                                // the array it receives.
                                return new RatingScaleItemViewBindingImpl(bindingComponent, new View[]{view});
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for rating_scale_item_view is invalid. Received: "));
                        case 71:
                            if ("layout/recyclerview_overlay_container_0".equals(tag)) {
                                return new RecyclerviewOverlayContainerBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for recyclerview_overlay_container is invalid. Received: "));
                        case 72:
                            if ("layout/red_unlock_bottom_sheet_0".equals(tag)) {
                                return new RedUnlockBottomSheetBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for red_unlock_bottom_sheet is invalid. Received: "));
                        case 73:
                            if ("layout/restaurant_item_0".equals(tag)) {
                                return new RestaurantItemBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for restaurant_item is invalid. Received: "));
                        case 74:
                            if ("layout/review_social_action_snippet_0".equals(tag)) {
                                return new ReviewSocialActionSnippetBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for review_social_action_snippet is invalid. Received: "));
                        case 75:
                            if ("layout/search_page_layout_0".equals(tag)) {
                                return new SearchPageLayoutBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for search_page_layout is invalid. Received: "));
                        case 76:
                            if ("layout/shimmer_menu_0".equals(tag)) {
                                return new ShimmerMenuBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for shimmer_menu is invalid. Received: "));
                        case 77:
                            if ("layout/shimmer_orp_0".equals(tag)) {
                                return new ShimmerOrpBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for shimmer_orp is invalid. Received: "));
                        case 78:
                            if ("layout/shimmer_restaurant_footer_0".equals(tag)) {
                                return new ShimmerRestaurantFooterBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for shimmer_restaurant_footer is invalid. Received: "));
                        case 79:
                            if ("layout/sneakpeek_header_0".equals(tag)) {
                                return new SneakpeekHeaderBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for sneakpeek_header is invalid. Received: "));
                        case 80:
                            if ("layout/tile_profile_header_businessaction_0".equals(tag)) {
                                return new TileProfileHeaderBusinessactionBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for tile_profile_header_businessaction is invalid. Received: "));
                        case 81:
                            if ("layout/tile_profile_header_expertise_pill_0".equals(tag)) {
                                return new TileProfileHeaderExpertisePillBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for tile_profile_header_expertise_pill is invalid. Received: "));
                        case 82:
                            if ("layout/user_been_here_item_0".equals(tag)) {
                                return new UserBeenHereItemBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for user_been_here_item is invalid. Received: "));
                        // Case 83 is the highest number in layoutIds; another layout would take
                        // 84, which (84 - 1) / 50 = 1 still places in this block, plus entries in
                        // both static tables.
                        case 83:
                            if ("layout/user_collection_detail_empty_layout_0".equals(tag)) {
                                return new UserCollectionDetailEmptyLayoutBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(G.k(tag, "The tag for user_collection_detail_empty_layout is invalid. Received: "));
                        // Not reached for numbers taken from layoutIds, since each of 51 to 83 has
                        // a case above that returns or throws.
                        default:
                    }
                // Block values other than 0 and 1 would need local numbers above 100, which
                // layoutIds does not hold.
                default:
            }
        }
        // Reached only when layoutId is not in layoutIds; the null tells the caller this mapper
        // has no binding for that id.
        return null;
    }

    /**
     * Builds a binding from several root views, which among this module's layouts only
     * rating_scale_item_view (number 70) supports. The checks run in order: an empty array or an
     * id not in layoutIds returns null; then the first view's tag is read, and a null tag throws
     * RuntimeException for any known id, even one other than 70; a tagged first view with any
     * known id but 70 returns null; for 70 the tag must equal the expected literal or
     * IllegalArgumentException is thrown.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning early for an empty array keeps views[0] below from throwing
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // Same translation as the single-view overload: 0 means the id is not in layoutIds.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag decides; with views {a, b} where a carries
        // "layout/rating_scale_item_view_0", b's tag is never read.
        Object tag = views[0].getTag();
        if (tag != null) {
            // Any known layout other than 70 returns null here, for example local number 62
            // (login_otp) with a tagged first view.
            if (localizedLayoutId != 70) {
                return null;
            }
            if ("layout/rating_scale_item_view_0".equals(tag)) {
                return new RatingScaleItemViewBindingImpl(bindingComponent, views);
            }
            // A known id 70 whose first view carries a different tag is an error, as in the
            // single-view overload.
            throw new IllegalArgumentException(G.k(tag, "The tag for rating_scale_item_view is invalid. Received: "));
        }
        // Reached when the first view has no tag, for any id present in layoutIds, including ids
        // that the branch above would have answered with null had a tag been present.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse of the binding lookup: takes the tag found on a root view and returns its R.layout
     * id from LayoutTagMap, or 0 when the tag is null or not one of the 83 keys. For example,
     * "layout/login_otp_0" yields R.layout.login_otp, while "layout/login_otp_1" yields 0 because
     * only the "_0" form of each tag is registered.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag short-circuits to 0 without touching the map, and the assignment inside the
        // condition lets one map lookup serve both as the presence test and as the value returned.
        if (tag != null && (tmpVal = LayoutTagMap.layoutIdsByTag.get(tag)) != null) {
            return tmpVal.intValue();
        }
        // Both a null tag and an unregistered tag end here with 0.
        return 0;
    }
}
