/*
 * Resolves data binding classes for this module's eighteen layouts. A static table turns a layout
 * resource id into a local code from 1 to 18, and getDataBinder switches on that code, checks the
 * root view's tag against the expected "layout/<name>_0" string, and constructs the matching
 * binding class. getLayoutId runs the reverse path, from tag string to layout id, through
 * InnerLayoutIdLookup.sKeys. collectDependencies hands back one new mapper instance for each
 * dependent module. The code table, the switch and the tag table must list the same layouts with
 * the same tag strings, or one direction of lookup will miss.
 */
package com.library.zomato.ordering;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.datastore.preferences.protobuf.G;
import androidx.fragment.app.l_2;

import com.application.zomato.R;
import com.library.zomato.ordering.databinding.ActivityReferralBindingImpl;
import com.library.zomato.ordering.databinding.ActivityResMenuCartBindingImpl;
import com.library.zomato.ordering.databinding.FragmentMenuBindingImpl;
import com.library.zomato.ordering.databinding.ItemHygieneRatingBindingImpl;
import com.library.zomato.ordering.databinding.ItemResInfoBarBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbMonthHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbPrizeHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBottomBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderTopBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPgFailureBindingImpl;
import com.library.zomato.ordering.databinding.LayoutRvDialogBindingImpl;
import com.library.zomato.ordering.databinding.LayoutTabularBottomsheetCellBindingImpl;
import com.library.zomato.ordering.databinding.PaymentPageHeaderLayoutBindingImpl;
import com.library.zomato.ordering.databinding.ResInfoBarButtonLayoutBindingImpl;
import com.library.zomato.ordering.databinding.ShimmerMenuHeaderV2BindingImpl;
import com.library.zomato.ordering.databinding.ShimmerOrpGroceryBindingImpl;
import com.library.zomato.ordering.databinding.TooltipLeaderboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local codes used as switch labels; the initial
   * capacity of 18 equals the number of entries put below.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(18);

  static {
    // Codes start at 1 because a missing key reads back as 0; adding a layout needs a new put
    // here, a new case in getDataBinder and a new entry in sKeys.
    layoutIdToCode.put(R.layout.activity_referral, 1);
    layoutIdToCode.put(R.layout.activity_res_menu_cart, 2);
    layoutIdToCode.put(R.layout.fragment_menu, 3);
    layoutIdToCode.put(R.layout.item_hygiene_rating, 4);
    layoutIdToCode.put(R.layout.item_res_info_bar, 5);
    layoutIdToCode.put(R.layout.layout_lb_month_header, 6);
    layoutIdToCode.put(R.layout.layout_lb_prize_header, 7);
    layoutIdToCode.put(R.layout.layout_lb_user_header, 8);
    layoutIdToCode.put(R.layout.layout_lb_user_header_bottom, 9);
    layoutIdToCode.put(R.layout.layout_lb_user_header_top, 10);
    layoutIdToCode.put(R.layout.layout_pg_failure, 11);
    layoutIdToCode.put(R.layout.layout_rv_dialog, 12);
    layoutIdToCode.put(R.layout.layout_tabular_bottomsheet_cell, 13);
    layoutIdToCode.put(R.layout.payment_page_header_layout, 14);
    layoutIdToCode.put(R.layout.res_info_bar_button_layout, 15);
    layoutIdToCode.put(R.layout.shimmer_menu_header_v2, 16);
    layoutIdToCode.put(R.layout.shimmer_orp_grocery, 17);
    layoutIdToCode.put(R.layout.tooltip_leaderboard, 18);
  }

  /**
   * Builds the binding for a single root view, using the layout id to choose the class and the
   * view's tag to confirm that choice.
   */
  @java.lang.Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layout outside this table skips the
    // whole block and reaches the final return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout that is in the table, an untagged view is treated as an error rather than a
      // miss, so it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a layoutId of R.layout.fragment_menu reads back code 3, so the tag must equal
      // "layout/fragment_menu_0" and a FragmentMenuBindingImpl is returned; any other tag throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_referral_0".equals(tag)) {
            return new ActivityReferralBindingImpl(bindingComponent, view);
          }
          // A known layout whose tag differs from the expected string is rejected here rather than
          // bound with the wrong class; every case below follows the same pattern.
          throw new IllegalArgumentException(G.k(tag, "The tag for activity_referral is invalid. Received: "));
        }
        case  2: {
          if ("layout/activity_res_menu_cart_0".equals(tag)) {
            return new ActivityResMenuCartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for activity_res_menu_cart is invalid. Received: "));
        }
        case  3: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for fragment_menu is invalid. Received: "));
        }
        case  4: {
          if ("layout/item_hygiene_rating_0".equals(tag)) {
            return new ItemHygieneRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for item_hygiene_rating is invalid. Received: "));
        }
        case  5: {
          if ("layout/item_res_info_bar_0".equals(tag)) {
            return new ItemResInfoBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for item_res_info_bar is invalid. Received: "));
        }
        case  6: {
          if ("layout/layout_lb_month_header_0".equals(tag)) {
            return new LayoutLbMonthHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for layout_lb_month_header is invalid. Received: "));
        }
        case  7: {
          if ("layout/layout_lb_prize_header_0".equals(tag)) {
            return new LayoutLbPrizeHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for layout_lb_prize_header is invalid. Received: "));
        }
        case  8: {
          if ("layout/layout_lb_user_header_0".equals(tag)) {
            return new LayoutLbUserHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for layout_lb_user_header is invalid. Received: "));
        }
        case  9: {
          if ("layout/layout_lb_user_header_bottom_0".equals(tag)) {
            return new LayoutLbUserHeaderBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for layout_lb_user_header_bottom is invalid. Received: "));
        }
        case  10: {
          if ("layout/layout_lb_user_header_top_0".equals(tag)) {
            return new LayoutLbUserHeaderTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for layout_lb_user_header_top is invalid. Received: "));
        }
        case  11: {
          if ("layout/layout_pg_failure_0".equals(tag)) {
            return new LayoutPgFailureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for layout_pg_failure is invalid. Received: "));
        }
        case  12: {
          if ("layout/layout_rv_dialog_0".equals(tag)) {
            return new LayoutRvDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for layout_rv_dialog is invalid. Received: "));
        }
        case  13: {
          if ("layout/layout_tabular_bottomsheet_cell_0".equals(tag)) {
            return new LayoutTabularBottomsheetCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for layout_tabular_bottomsheet_cell is invalid. Received: "));
        }
        case  14: {
          if ("layout/payment_page_header_layout_0".equals(tag)) {
            return new PaymentPageHeaderLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for payment_page_header_layout is invalid. Received: "));
        }
        case  15: {
          if ("layout/res_info_bar_button_layout_0".equals(tag)) {
            return new ResInfoBarButtonLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for res_info_bar_button_layout is invalid. Received: "));
        }
        case  16: {
          if ("layout/shimmer_menu_header_v2_0".equals(tag)) {
            return new ShimmerMenuHeaderV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for shimmer_menu_header_v2 is invalid. Received: "));
        }
        case  17: {
          if ("layout/shimmer_orp_grocery_0".equals(tag)) {
            return new ShimmerOrpGroceryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for shimmer_orp_grocery is invalid. Received: "));
        }
        case  18: {
          if ("layout/tooltip_leaderboard_0".equals(tag)) {
            return new TooltipLeaderboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(G.k(tag, "The tag for tooltip_leaderboard is invalid. Received: "));
        }
      }
    }
    // Reached only for layout ids missing from layoutIdToCode, since every code from 1 to 18
    // either returns or throws inside the switch.
    return null;
  }

  @java.lang.Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array has no root view to inspect, so it returns null before the layout lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Only the first view's tag is checked, and a null tag on a known layout still throws as in
    // the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in the table is built from a view array here, so every path that doesn't throw
    // ends with null.
    return null;
  }

  @java.lang.Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids the NullPointerException that unboxing a missing
    // key would raise; a tag absent from sKeys yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @java.lang.Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list with ten new mapper instances on every call; the initial capacity of 10
    // equals the number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.library.locations.DataBinderMapperImpl());
    result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
    result.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new com.zomato.walletkit.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the tag table in a nested class means it is initialised when sKeys is first used, not
   * when the outer mapper class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Capacity 18 matches the layouts in layoutIdToCode; the keys are the same tag strings that
     * getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    // Maps layout tags to layout ids.
    static {
      // Each call passes sKeys with two layout id and tag pairs, so the nine calls cover all
      // eighteen layouts from the code table.
      l_2.n(R.layout.activity_referral, sKeys, "layout/activity_referral_0", R.layout.activity_res_menu_cart,
          "layout/activity_res_menu_cart_0");
      l_2.n(R.layout.fragment_menu, sKeys, "layout/fragment_menu_0", R.layout.item_hygiene_rating,
          "layout/item_hygiene_rating_0");
      l_2.n(R.layout.item_res_info_bar, sKeys, "layout/item_res_info_bar_0", R.layout.layout_lb_month_header,
          "layout/layout_lb_month_header_0");
      l_2.n(R.layout.layout_lb_prize_header, sKeys, "layout/layout_lb_prize_header_0", R.layout.layout_lb_user_header,
          "layout/layout_lb_user_header_0");
      l_2.n(R.layout.layout_lb_user_header_bottom, sKeys, "layout/layout_lb_user_header_bottom_0",
          R.layout.layout_lb_user_header_top, "layout/layout_lb_user_header_top_0");
      l_2.n(R.layout.layout_pg_failure, sKeys, "layout/layout_pg_failure_0", R.layout.layout_rv_dialog,
          "layout/layout_rv_dialog_0");
      l_2.n(R.layout.layout_tabular_bottomsheet_cell, sKeys, "layout/layout_tabular_bottomsheet_cell_0",
          R.layout.payment_page_header_layout, "layout/payment_page_header_layout_0");
      l_2.n(R.layout.res_info_bar_button_layout, sKeys, "layout/res_info_bar_button_layout_0",
          R.layout.shimmer_menu_header_v2, "layout/shimmer_menu_header_v2_0");
      l_2.n(R.layout.shimmer_orp_grocery, sKeys, "layout/shimmer_orp_grocery_0", R.layout.tooltip_leaderboard,
          "layout/tooltip_leaderboard_0");
    }
  }
}
