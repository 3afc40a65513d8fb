/*
 * Shows a dining payment's status page and keeps it bound to a ZPayDiningStatusVMImpl. onCreate
 * gets the view model and starts a load only when no page is held yet. onCreateView builds the
 * whole view tree in code: a header, the bill list, a bottom image and button, a bottom banner,
 * and a white overlay on top. onViewCreated binds the view model's LiveData to those views. The
 * view fields are set in onCreateView and cleared in onDestroyView, so they are null outside the
 * view's life and are reached through null-safe calls. Actions raised by the view model go on to
 * statusInteraction.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.view.SwitchingClickListener
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.crystal.v3.views.DispatchRunnable
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusInitData
import com.zomato.dining.zomatoPayV3.statusPage.domain.ZPayDiningStatusVMImpl
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3BillItemVR
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Payment status page of a dining bill, loaded for [initData]. The page opens under an overlay; once laid out the
 * overlay is hidden and the status banner slides up into view; the header is revealed once the page has loaded.
 */
class ZPayDiningStatusFragment : Fragment() {

    companion object {
        /**
         * Argument whose string onCreateView shows in the banner; it is read with getString, so
         * when the key is absent the banner's text is null and it shows nothing.
         */
        const val KEY_STATUS_TEXT = "status_text"
        /**
         * Argument holding the Serializable ZPayDiningStatusInitData that initData reads back.
         */
        const val KEY_INIT_DATA = "init_data"

        /** A click type that SwitchingClickListener has no case of: its last branch, this page's bottom button. */
        private const val BOTTOM_BUTTON_CLICK = -1

        /**
         * Putting initData in the arguments lets it survive the fragment being recreated by the
         * system.
         */
        fun newInstance(initData: ZPayDiningStatusInitData) =
            ZPayDiningStatusFragment().apply { arguments = bundleOf(KEY_INIT_DATA to initData) }
    }

    /**
     * View references set in onCreateView and nulled in onDestroyView; they are null before the
     * view exists and after it is destroyed.
     */
    var containerView: FrameLayout? = null
    var overlayView: View? = null
    var statusBannerView: View? = null
    var animatedViewContainer: FrameLayout? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var headerIcon: TextView? = null
    var bottomButton: Button? = null
    var bottomImage: ImageView? = null

    /** The header's scroll state: 0 expanded, 1 collapsed, -1 before the first scroll. */
    var headerState: Int = -1
    var headerBackground: View? = null
    var expandedHeaderContainer: View? = null
    var expandedHeaderIcon: View? = null
    var expandedBottomContainer: View? = null
    var expandedBottomText: View? = null
    var collapsedHeaderContainer: View? = null
    var collapsedToolbarShadow: View? = null
    var backIcon: ZIconFontTextView? = null
    val toolbarIcons = mutableListOf<ZIconFontTextView>()

    /**
     * One adapter for the fragment's whole life, so a rebuilt view reattaches it; its one renderer
     * draws the ZomatoPayV3BillItemData rows the curator produces.
     */
    val adapter = UniversalAdapter(listOf(ZomatoPayV3BillItemVR()))
    /**
     * Read from the arguments on every access; the safe cast gives null when the key is missing or
     * holds another type.
     */
    val initData: ZPayDiningStatusInitData?
        get() = arguments?.getSerializable(KEY_INIT_DATA) as? ZPayDiningStatusInitData
    var viewModel: ZPayDiningStatusVMImpl? = null

    /** Told of taps on the page's bottom button and of the actions they run; the page's host. */
    interface StatusInteraction {
        fun onBottomButtonClicked(buttonData: ButtonData?)

        fun handleStatusAction(action: ActionItemData?, source: String?)

        fun onAnimatedViewShown()

        fun closePage()
    }

    /**
     * Receiver of the view model's actions; when neither the caller nor the host provides one it
     * stays null, and actions from actionLD are dropped.
     */
    var statusInteraction: StatusInteraction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A value set before attach wins; otherwise the host context is used, but only if it
        // implements StatusInteraction.
        if (statusInteraction == null) statusInteraction = context as? StatusInteraction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the instance already held for this fragment after recreation,
        // so the factory runs only when none exists.
        val vm = ViewModelProvider(this, ViewModelFactory(this))[ZPayDiningStatusVMImpl::class.java]
        viewModel = vm
        // Loads only when no page is held, so a recreated fragment reuses the loaded page; a
        // failed load leaves the page null, and the next creation tries again.
        if (vm.getPageData() == null) vm.loadPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val title = TextView(context).apply { textSize = 20f }
        val subtitle = TextView(context)
        val icon = ZIconFontTextView(context)
        val back = ZIconFontTextView(context).apply { setOnClickListener(ClickDispatcher(this@ZPayDiningStatusFragment, 13)) }
        val header = FrameLayout(context).apply {
            // The header starts invisible; onViewCreated shows it directly only when a load fails.
            visibility = View.INVISIBLE
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(back)
                addView(title)
                addView(subtitle)
            })
            addView(icon, FrameLayout.LayoutParams(wrap, wrap, Gravity.END))
        }
        val list = RecyclerView(context)
        // Bottom image and button start gone; the pageLiveData observer shows each only when the
        // page's bottom container carries one.
        val image = ImageView(context).apply { visibility = View.GONE }
        val button = Button(context).apply { visibility = View.GONE }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            // Height 0 with weight 1 lets the list take whatever height the header, image and
            // button leave.
            addView(list, LinearLayout.LayoutParams(match, 0, 1f))
            addView(image)
            addView(button, LinearLayout.LayoutParams(match, wrap))
        }
        val banner = TextView(context).apply {
            text = arguments?.getString(KEY_STATUS_TEXT)
            visibility = View.INVISIBLE
        }
        // The overlay is added last, so it is drawn above the content and the banner and covers
        // the page until it is hidden.
        val overlay = View(context).apply { setBackgroundColor(Color.WHITE) }
        val root = FrameLayout(context).apply {
            addView(content, FrameLayout.LayoutParams(match, match))
            addView(banner, FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM))
            addView(overlay, FrameLayout.LayoutParams(match, match))
        }
        containerView = root
        overlayView = overlay
        statusBannerView = banner
        animatedViewContainer = header
        titleView = title
        subtitleView = subtitle
        headerIcon = icon
        backIcon = back
        bottomButton = button
        bottomImage = image
        // Span count 1 makes the grid a single full-width column.
        list.layoutManager = SpanLayoutConfigGridLayoutManager(context, 1, null, AdapterItemProvider(this))
        list.addItemDecoration(RecyclerSpacingDecoration(SpacingConfigProvider(this)))
        list.adapter = adapter
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted with code 0, so it runs later on the main thread, once the view is attached and
        // after this method returns.
        view.post(StatusActionRunnable(this, 0))
        // Without a view model nothing is observed and the page stays as built.
        val vm = viewModel ?: return
        // The header comes from pageLD mapped to its header, so it updates on each page load; a
        // null header leaves the views as they are.
        vm.getHeaderLiveData().observe(viewLifecycleOwner) { header ->
            header ?: return@observe
            titleView?.text = header.title
            subtitleView?.text = header.subtitle
            headerIcon?.text = header.icon?.code
            backIcon?.text = header.iconData?.code
            // When the header has no icon, null is passed and the icon's earlier listener is
            // cleared.
            headerIcon?.setOnClickListener(header.icon?.let { SnippetButtonHelper(10, it, this) })
            // Posted on the header view with code 12, so it runs after the new texts are set.
            animatedViewContainer?.let { it.post(DispatchRunnable(12, this, it)) }
        }
        // The curator rebuilds the rows from the whole page, so the list is replaced as a whole on
        // each page.
        vm.itemsLD.observe(viewLifecycleOwner) { adapter.setData(it) }
        // Also runs for a null page, which hides both bottom views.
        vm.pageLiveData.observe(viewLifecycleOwner) { page ->
            val bottom = page?.bottomContainer
            bottomButton?.visibility = if (bottom?.button == null) View.GONE else View.VISIBLE
            bottomButton?.text = bottom?.button?.text
            // The listener is set even when the button is hidden, and it gets the whole bottom
            // container rather than only its button.
            bottomButton?.setOnClickListener(SwitchingClickListener(BOTTOM_BUTTON_CLICK, this, bottom))
            bottomImage?.visibility = if (bottom?.image == null) View.GONE else View.VISIBLE
            bottomImage?.let { UiUtils.setImageData(it, bottom?.image) }
            // The image's tap is wired only when a bottom container exists; otherwise its listener
            // is cleared.
            bottomImage?.setOnClickListener(bottom?.let { SnippetButtonHelper(11, it, this) })
        }
        // loadPage sets a null error at the start of each load, and that is ignored; a shown error
        // stays in the subtitle until a page's header replaces it.
        vm.errorLD.observe(viewLifecycleOwner) { error ->
            error ?: return@observe
            subtitleView?.text = error
            // Shows the header so the message in the subtitle can be seen even though no header
            // data arrived.
            animatedViewContainer?.visibility = View.VISIBLE
        }
        // Each action is handed on with its source; with no statusInteraction it is dropped.
        vm.actionLD.observe(viewLifecycleOwner) { (action, source) -> statusInteraction?.handleStatusAction(action, source) }
    }

    /** The status bar takes [colorData]'s colour, or white when it names none. */
    fun updateStatusBarColor(colorData: ColorData?) {
        ViewUtils.setStatusBarColor(activity, UiUtils.getColorFromData(context, colorData) ?: Color.WHITE)
    }

    /**
     * View references are dropped before super so the old views are not held; the adapter and view
     * model stay for the next view.
     */
    override fun onDestroyView() {
        containerView = null
        overlayView = null
        statusBannerView = null
        animatedViewContainer = null
        titleView = null
        subtitleView = null
        headerIcon = null
        backIcon = null
        bottomButton = null
        bottomImage = null
        super.onDestroyView()
    }
}
