package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * The awards screen; [EXTRA_PAGE_TYPE] picks the awards page or a restaurant's awards page.
 */
class ZomatoAwardsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frame_layout_container })
        if (savedInstanceState == null) {
            val pageType = intent.getStringExtra(EXTRA_PAGE_TYPE)
            val fragment = if (pageType == AwardsPageType.RES_PAGE.pageType) ZomatoAwardsResPageFragment() else ZomatoAwardsFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.frame_layout_container, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_PAGE_TYPE = "page_type"

        enum class AwardsPageType(val pageType: String, val deepLinkType: String) {
            AWARDS_PAGE("awards_page", "awards"),
            RES_PAGE("res_page", "res_awards")
        }

        /** The deep link type of [pageType]; null for a page type that has none. */
        @JvmStatic
        fun getDeepLinkType(pageType: String?): String? = AwardsPageType.values().firstOrNull { it.pageType == pageType }?.deepLinkType
    }
}
