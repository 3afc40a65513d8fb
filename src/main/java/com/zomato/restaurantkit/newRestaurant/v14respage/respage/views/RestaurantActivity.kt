/*
 * Builds the restaurant page's views in code, keeps them in a Binding and hands them to
 * collapsingPage. The intent extras give the name shown in the header and toolbar, and the id
 * whose histogram is loaded. onAppBarStateChanged then reads the binding to show or hide the
 * toolbar title.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.android.zcommons.baseClasses.CollapsingHeaderActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.restaurantkit.newRestaurant.view.RatingHistogramView

/**
 * The restaurant page: its header (the restaurant's name) under a back button, over its rating histogram; the header scrolls away under a
 * toolbar that fades in and shows the name once the header has collapsed.
 */
class RestaurantActivity : CollapsingHeaderActivity() {

    /**
     * Keeps the views built in onCreate so onAppBarStateChanged can reach the toolbar title; every
     * field after backButton is optional.
     */
    class Binding(
        val headerContainer: FrameLayout,
        val backButton: ImageView,
        val toolbarContainer: FrameLayout? = null,
        val toolbarTitle: TextView? = null,
        val statusBarBackground: View? = null,
        val animationView: ZLottieAnimationView? = null
    )

    /**
     * Null until onCreate sets it, and only this class can set it.
     */
    var binding: Binding? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The name may be null; both title views then show empty text.
        val name = intent.getStringExtra(EXTRA_RES_NAME)
        val back = ImageView(this).apply {
            setImageResource(android.R.drawable.ic_menu_revert)
            setOnClickListener(ClickDispatcher(this@RestaurantActivity, 27))
        }
        val header = FrameLayout(this).apply {
            addView(TextView(context).apply { text = name })
        }
        val toolbarTitle = TextView(this).apply {
            text = name
            // INVISIBLE rather than GONE keeps the title's space in the row, so showing it on
            // collapse does not shift the back button.
            visibility = View.INVISIBLE
        }
        val animationView = ZLottieAnimationView(this)
        val toolbar = FrameLayout(this).apply {
            addView(LinearLayout(context).apply {
                addView(back)
                addView(toolbarTitle)
            })
            // The animation view sits at the toolbar's end, above the row holding the back button
            // and title.
            addView(animationView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END))
        }
        val statusBarBackground = View(this)
        // The binding is filled before the content view is set.
        binding = Binding(header, back, toolbar, toolbarTitle, statusBarBackground, animationView)
        // The id extra is read whatever its type and parsed from its text, so an Int 42 and a
        // String "42" both load 42. A missing or non-numeric extra leaves the histogram unloaded.
        val histogram = RatingHistogramView(this).apply { intent.extras?.get(EXTRA_RES_ID)?.toString()?.toIntOrNull()?.let(::load) }
        setContentView(collapsingPage(header, toolbar, statusBarBackground, histogram, 9))
    }

    /** The toolbar names the restaurant while the header is collapsed. */
    override fun onAppBarStateChanged() {
        // Every state other than COLLAPSED, whether expanded or in between, hides the title again.
        binding?.toolbarTitle?.visibility =
            if (appBarState == AppBarStateChangeListener.State.COLLAPSED) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Intent extra keys read in onCreate: the name for both title views and the id for the
     * histogram.
     */
    companion object {
        const val EXTRA_RES_NAME = "res_name"
        const val EXTRA_RES_ID = "res_id"
    }
}
