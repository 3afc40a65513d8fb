/*
 * Builds the home screen's side menu in code: an optional back arrow and action bar buttons, a
 * header background image, an avatar with title, subtitle and badge, then a list of menu items.
 * DrawerViewModel is scoped to this fragment. The host activity's tab data, if it implements
 * HomeActivityCommunicator, is copied into pageLiveData. The view model's LiveData values are then
 * pushed into the views. Taps on the avatar, menu items and action bar buttons go to the view
 * model, and the action and listing events it posts are resolved against the host activity. All
 * view references are dropped in onDestroyView.
 */
package com.application.zomato.user.drawer

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.login.ClickActionListener
import com.application.zomato.routers.SwitchTaskRunnable
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.data.TabbedPageData
import com.application.zomato.tabbed.home.HomeActivityCommunicator
import com.library.zomato.ordering.views.actionBar.ActionBarItemsView
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.commons.common.EventObserver
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.listing.TextListingData

/**
 * The side menu of the home screen: the header (title, subtitle, avatar, badge and the bar's
 * buttons) over the menu items. The page comes from the hosting screen through [DrawerViewModel];
 * taps reach the view model and the actions it posts run here.
 */
class DrawerFragment : Fragment() {

    /**
     * Created in onCreate and kept across view recreation. If it were null, onViewCreated would
     * bind nothing.
     */
    var viewModel: DrawerViewModel? = null
        private set

    var headerBgImageView: ZRoundedImageView? = null
        private set

    var nitroOverlay: NitroOverlay? = null
        private set

    /**
     * These views exist only between onCreateView and onDestroyView, so every use checks for null.
     */
    private var rightButtons: ActionBarItemsView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var avatarView: ImageView? = null
    private var badgeView: TextView? = null
    private var items: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DrawerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // A clickable root takes the touches on the drawer, so they do not reach views behind
            // it.
            isClickable = true
            setBackgroundColor(Color.WHITE)
        }
        val bar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        // The back arrow appears only when the argument is true. Missing arguments mean no arrow.
        if (arguments?.getBoolean(ARG_SHOULD_SHOW_TOOLBAR, false) == true) {
            bar.addView(TextView(context).apply {
                text = "←"
                textSize = 22f
                setPadding(32, 24, 32, 24)
                // Goes through the back dispatcher, so any registered back callbacks run before
                // the default back action.
                setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            })
        }
        rightButtons = ActionBarItemsView(context).also { bar.addView(it) }
        root.addView(bar)
        headerBgImageView = ZRoundedImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        // The background image starts with zero height, and this code does not change it.
        root.addView(headerBgImageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        val header = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(32, 24, 32, 24)
        }
        // The avatar's fixed size is 120 by 120 pixels.
        avatarView = ImageView(context).also { header.addView(it, LinearLayout.LayoutParams(120, 120)) }
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 0, 0, 0)
        }
        titleView = TextView(context).apply { textSize = 20f }.also { texts.addView(it) }
        subtitleView = TextView(context).also { texts.addView(it) }
        // Zero width with weight 1 lets the text column take the remaining width, which pushes the
        // badge to the end of the row.
        header.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        badgeView = TextView(context).also { header.addView(it) }
        root.addView(header)
        items = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(items)
        nitroOverlay = NitroOverlay(context)
        root.addView(nitroOverlay)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel ?: return
        // Taps on the action bar buttons go straight to the view model.
        rightButtons?.listener = model
        (activity as? HomeActivityCommunicator)?.getTabData()?.observe(viewLifecycleOwner) { model.pageLiveData.value = it }
        model.pageLiveData.observe(viewLifecycleOwner) { bindHeader(it) }
        // The view model's LiveData values are untyped. Each observer casts to what its view
        // needs, so a value of another type would throw at the cast.
        model.titleLiveData.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            rightButtons?.setItems(it as List<ActionBarItemData>?)
        }
        model.labelLiveData.observe(viewLifecycleOwner) { titleView?.text = it as String? }
        model.subtitleLiveData.observe(viewLifecycleOwner) { subtitleView?.text = it as String? }
        model.iconLiveData.observe(viewLifecycleOwner) { image ->
            avatarView?.let { UiUtils.setImage(it, image as ImageData?, null) }
        }
        // The value is a View visibility constant, not a flag.
        model.avatarLiveData.observe(viewLifecycleOwner) { avatarView?.visibility = it as Int }
        model.badgeLiveData.observe(viewLifecycleOwner) { badgeView?.text = (it as IconData?)?.code }
        model.footerLiveData.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            bindItems(it as List<SideBarItem>)
        }
        avatarView?.setOnClickListener { model.postHeaderAction() }
        // Both event streams end in handleAction. For a listing, only its clickAction is run.
        model.actionEvent.observe(viewLifecycleOwner, EventObserver<ActionItemData?> { action -> handleAction(action) })
        model.listingEvent.observe(viewLifecycleOwner, EventObserver<TextListingData?> { data -> handleAction(data?.clickAction) })
    }

    private fun handleAction(action: ActionItemData?) {
        // Without an attached activity, or with a null action, the event is dropped.
        val host = activity ?: return
        if (action != null) resolveActionItem(host, action)
    }

    private fun bindHeader(data: TabbedPageData) {
        val header = data.headerData
        // Posted to the view's message queue instead of running now.
        headerBgImageView?.let { it.post(SwitchTaskRunnable(2, this, header)) }
        // A missing container passes null, which clears the listener left by a previous page.
        titleView?.setOnClickListener(header?.topContainer?.let { ClickActionListener(8, this, it) })
        subtitleView?.setOnClickListener(header?.bottomContainer?.let { ClickActionListener(9, it, this) })
    }

    /**
     * Rebuilds the whole list on each update, one row per item in the given order. An empty list
     * leaves the menu empty.
     */
    private fun bindItems(list: List<SideBarItem>) {
        val container = items ?: return
        val model = viewModel ?: return
        container.removeAllViews()
        list.forEach { item ->
            container.addView(TextView(container.context).apply {
                text = item.title?.text
                gravity = Gravity.CENTER_VERTICAL
                setPadding(32, 20, 32, 20)
                // The tap hands the item's title and action to the view model, which decides what
                // to post.
                setOnClickListener { model.onTextListingClicked(TextListingData(item.title, item.clickAction)) }
            })
        }
    }

    /**
     * Clearing the views lets them be collected while the fragment, and its view model, live on
     * without a view, for example on the back stack.
     */
    override fun onDestroyView() {
        headerBgImageView = null
        nitroOverlay = null
        rightButtons = null
        titleView = null
        subtitleView = null
        avatarView = null
        badgeView = null
        items = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_SHOULD_SHOW_TOOLBAR = "ShouldShowToolbar"
    }
}
