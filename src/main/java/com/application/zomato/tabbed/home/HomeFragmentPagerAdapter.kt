package com.application.zomato.tabbed.home

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.application.zomato.tabbed.data.TabThemeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationContract
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum

/**
 * The pages of the home pager, one TabsFragment per loaded tab, and the bottom bar's tab views.
 */
@Suppress("DEPRECATION")
class HomeFragmentPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
    BottomNavigationContract.TabsAdapter,
    BottomNavigationContract.CustomTabsAdapter {

    /**
     * The pages, in bottom bar order. Call notifyDataSetChanged after setting it.
     */
    var fragmentList: List<TabsData> = emptyList()

    var tabs: List<Tab>? = null

    /**
     * Title sizes, in sp, of the selected tab and of the others.
     */
    var selectedFontSizeTabData: String? = null
    var unselectedFontSizeTabData: String? = null

    /**
     * A sub tab to open once the page of [pendingTabEnum] is created, with its query params.
     */
    var pendingSubTabId: String? = null
    var pendingTabEnum: TabEnum? = null
    var pendingSubId: HashMap<String, String>? = null

    private val fragments = HashMap<Int, Fragment>()

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment {
        val data = fragmentList[position]
        val tabEnum = tabs?.getOrNull(position)?.id
        val subTabId = if (pendingTabEnum != null && pendingTabEnum == tabEnum) {
            pendingSubTabId.also {
                pendingSubTabId = null
                pendingTabEnum = null
            }
        } else {
            null
        }
        return TabsFragment.newInstance(data, subTabId, pendingSubId.takeIf { subTabId != null })
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    /**
     * Pages are rebuilt on every data change, so a new tab list never shows stale pages.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence? = getTabTitle(position)

    fun getFragment(position: Int): Fragment? = fragments[position]

    fun getTabData(position: Int): TabsData? = fragmentList.getOrNull(position)

    fun getTabTheme(themeId: String): TabThemeData? = fragmentList.firstOrNull { it.theme?.id == themeId }?.theme

    override fun getTabTitle(position: Int): CharSequence? = fragmentList.getOrNull(position)?.title

    override fun getTabTrackId(position: Int): String? = fragmentList.getOrNull(position)?.trackId

    override fun getTabView(position: Int, parent: ViewGroup): View = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        text = getTabTitle(position)
        val size = (unselectedFontSizeTabData ?: selectedFontSizeTabData)?.toFloatOrNull()
        if (size != null) setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
