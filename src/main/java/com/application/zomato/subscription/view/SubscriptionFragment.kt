/*
 * Builds the page in code: a content FrameLayout takes the remaining height above a footer
 * FrameLayout, which holds a background image and a vertical column of buttons. On first creation
 * the footer data moves from the arguments into SubscriptionViewModel. The view then observes the
 * model's LiveData and redraws the footer on each change, posting a DispatchRunnable to the view
 * after each redraw. The view references are set in onCreateView and nulled in onDestroyView, so
 * they are null whenever there is no view.
 */
package com.application.zomato.subscription.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.DispatchRunnable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.subscription.data.SubscriptionFooterData
import com.application.zomato.subscription.viewmodel.SubscriptionViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.loadImage

/**
 * The subscription page: its content above a footer of buttons. Shown as a tab of a screen with a
 * bottom navigation bar, the content is padded by the bar's height and the footer is not shown.
 */
class SubscriptionFragment : Fragment() {

    /**
     * Readable from outside but set only here. Null before onCreateView and after onDestroyView.
     */
    var rootView: View? = null
        private set
    var contentContainer: FrameLayout? = null
        private set
    var footerContainer: FrameLayout? = null
        private set
    var viewModel: SubscriptionViewModel? = null
        private set

    private var footerBgImage: ImageView? = null
    private var footerButtons: LinearLayout? = null

    /**
     * Missing arguments or a missing key read as false.
     */
    fun isBottomNavigationShown(): Boolean = arguments?.getBoolean(ARG_BOTTOM_NAVIGATION_SHOWN) == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val bgImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val footer = FrameLayout(context).apply {
            // The image fills the whole footer, and the buttons, added after it, draw on top.
            addView(bgImage, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(buttons)
        }
        val content = FrameLayout(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 makes the content take all height the wrapped footer leaves.
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(footer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        rootView = root
        contentContainer = content
        footerContainer = footer
        footerBgImage = bgImage
        footerButtons = buttons
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the model and its footer survive configuration changes.
        val model = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        viewModel = model
        // The footer is read from the arguments on first creation, or when a restored model holds
        // none. For example, after rotation with a footer already set, savedInstanceState and the
        // value are both non-null, so the retained value is kept.
        if (savedInstanceState == null || model.footerContentLD.value == null) {
            @Suppress("DEPRECATION")
            model.setFooterContent(arguments?.getSerializable(ARG_FOOTER) as? SubscriptionFooterData)
        }
        // LiveData delivers its current value once the view starts, so the footer set just above
        // is drawn without a further change.
        model.footerContentLD.observe(viewLifecycleOwner) { footer ->
            showFooter(footer)
            view.post(DispatchRunnable(this, 25))
        }
    }

    /**
     * Drops the view references so the fragment does not hold a destroyed view tree while it lives
     * on, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
        contentContainer = null
        footerContainer = null
        footerBgImage = null
        footerButtons = null
    }

    private fun showFooter(footer: SubscriptionFooterData?) {
        // The footer is hidden when there is no data or when the bottom navigation is shown,
        // though its image and buttons are still updated below.
        footerContainer?.visibility = if (footer == null || isBottomNavigationShown()) View.GONE else View.VISIBLE
        footerBgImage?.loadImage(footer?.bgMedia)
        // Hidden when there is no bgMedia, so the footer's height comes from the buttons alone.
        footerBgImage?.visibility = if (footer?.bgMedia == null) View.GONE else View.VISIBLE
        val buttons = footerButtons ?: return
        // Old buttons are removed first, so repeated deliveries do not stack copies.
        buttons.removeAllViews()
        // Null entries are skipped, giving zero, one or two buttons, with bottom_button above
        // bottom_button2.
        listOfNotNull(footer?.bottomButtonData, footer?.bottomButton2Data).forEach { buttons.addView(createButton(it)) }
    }

    private fun createButton(data: ButtonData): Button = Button(requireContext()).apply {
        text = data.text
        setOnClickListener {
            // A click can arrive after the fragment is detached. With no activity the tap does
            // nothing.
            val activity = activity ?: return@setOnClickListener
            // A button without a clickAction does nothing on tap.
            data.clickAction?.let { resolveActionItem(activity, it) }
        }
    }

    companion object {
        private const val ARG_FOOTER = "footer"
        private const val ARG_BOTTOM_NAVIGATION_SHOWN = "is_bottom_navigation_shown"

        /**
         * The footer goes into the arguments, so a fragment recreated by the system can read it
         * again in onViewCreated.
         */
        @JvmStatic
        fun newInstance(footer: SubscriptionFooterData?, isBottomNavigationShown: Boolean): SubscriptionFragment =
            SubscriptionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FOOTER, footer)
                    putBoolean(ARG_BOTTOM_NAVIGATION_SHOWN, isBottomNavigationShown)
                }
            }
    }
}
