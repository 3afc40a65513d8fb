package com.application.zomato.user.drawer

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
import com.application.zomato.tabbed.data.TabbedPageData
import com.application.zomato.tabbed.home.HomeActivityCommunicator
import com.zomato.commons.common.EventObserver
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * The side menu of the home screen: a header with a top and a bottom container, then the footer
 * items. The page comes from the hosting screen; taps run their actions on it.
 */
class DrawerFragment : Fragment() {

    var viewModel: DrawerViewModel? = null
        private set

    var headerBgImageView: ImageView? = null
        private set

    var nitroOverlay: NitroOverlay? = null
        private set

    private var content: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DrawerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            isClickable = true
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        if (arguments?.getBoolean(ARG_SHOULD_SHOW_TOOLBAR, false) == true) {
            root.addView(TextView(context).apply {
                text = "←"
                textSize = 22f
                setPadding(32, 24, 32, 24)
                setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            })
        }
        headerBgImageView = ImageView(context).apply { adjustViewBounds = true }
        root.addView(headerBgImageView)
        content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(content)
        nitroOverlay = NitroOverlay(context)
        root.addView(nitroOverlay)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel ?: return
        (activity as? HomeActivityCommunicator)?.getTabData()?.observe(viewLifecycleOwner) { model.setPageData(it) }
        model.pageData.observe(viewLifecycleOwner) { render(it) }
        model.clickActionEvent.observe(viewLifecycleOwner, EventObserver<ActionItemData?> { action -> handleAction(action) })
    }

    private fun handleAction(action: ActionItemData?) {
        val host = activity ?: return
        if (action != null) resolveActionItem(host, action)
    }

    private fun render(data: TabbedPageData) {
        val container = content ?: return
        val context = container.context
        container.removeAllViews()
        val header = data.headerData
        header?.topContainer?.let { top ->
            UiUtils.setImage(headerBgImageView ?: return@let, top.image, null)
            container.addView(TextView(context).apply {
                text = top.title?.text
                textSize = 20f
                setPadding(32, 24, 32, 8)
                setOnClickListener(ClickActionListener(8, this@DrawerFragment, top))
            })
        }
        header?.bottomContainer?.let { bottom ->
            container.addView(TextView(context).apply {
                text = bottom.title?.text
                setPadding(32, 8, 32, 24)
                setOnClickListener(ClickActionListener(9, bottom, this@DrawerFragment))
            })
        }
        data.footerData?.items?.forEach { item ->
            container.addView(TextView(context).apply {
                text = item.title?.text
                gravity = Gravity.CENTER_VERTICAL
                setPadding(32, 20, 32, 20)
            })
        }
    }

    override fun onDestroyView() {
        headerBgImageView = null
        nitroOverlay = null
        content = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_SHOULD_SHOW_TOOLBAR = "ShouldShowToolbar"
    }
}
