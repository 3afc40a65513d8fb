/*
 * Shows a print job's preview page and routes its setting taps to
 * CalvizoPrintPreviewPageViewModel. Each change goes to the view model, which requests a new
 * price; showSettings then redraws the choices and the copy count from the view model's values.
 * The preview image and the price come back through LiveData. The add button is enabled only while
 * a price is known, and its clicks go to a PrintSettingsClickDispatcher.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bumptech.glide.Glide
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData.SettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData.SettingData.RightSectionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsView
import com.daldelia.quickdelivery.ui.screens.print.repository.CalvizoPrintRepository
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintPreviewPageViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The preview of a print job: the file's first page, the settings (copies, colour, orientation,
 * side), the price the server gives for them, and the button that adds the job to the cart.
 */
class CalvizoPrintPreviewFragment : Fragment(), PrintSettingsView.Listener {

    /**
     * A Lazy handle rather than a delegate: the arguments are read on first access to value,
     * giving null when no file id was passed.
     */
    val orderIdLazy = lazy { arguments?.getString(ARG_FILE_ID) }
    /**
     * Falls back to FLOW_PRINT when no flow type was passed, as with fragments made by
     * newInstance.
     */
    val flowTypeLazy = lazy { arguments?.getString(ARG_FLOW_TYPE) ?: FLOW_PRINT }
    val repositoryLazy = lazy {
        CalvizoPrintRepository(RetrofitHelper.createService(CalvizoPrintRepository.Service::class.java, "quickdelivery"))
    }

    /**
     * The factory runs only when no view model is stored yet; after recreation the kept one, with
     * its settings and price, is reused.
     */
    private val printViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { ViewCallbackDispatcher(this@CalvizoPrintPreviewFragment, 0).get() as CalvizoPrintPreviewPageViewModel }
        })[CalvizoPrintPreviewPageViewModel::class.java]
    }

    fun viewModel(): CalvizoPrintPreviewPageViewModel = printViewModel

    /**
     * Both are assigned in onCreateView; a listener callback or showSettings before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsView: PrintSettingsView
    private lateinit var copiesView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val previewView = ImageView(ctx)
        val priceView = TextView(ctx).apply { tag = TAG_PRICE }
        copiesView = TextView(ctx)
        settingsView = PrintSettingsView(ctx).also { it.listener = this }
        val addButton = Button(ctx).apply {
            tag = TAG_ADD_TO_CART
            text = ADD_TO_CART
            setOnClickListener(PrintSettingsClickDispatcher(this@CalvizoPrintPreviewFragment, 16))
        }
        printViewModel.previewImageUrl.observe(viewLifecycleOwner) { url ->
            if (url != null) Glide.with(this).load(url).into(previewView)
        }
        printViewModel.priceLD.observe(viewLifecycleOwner) { price ->
            priceView.text = price?.let { "₹$it" }
            addButton.isEnabled = price != null
        }
        // Drawn before the view is returned, so the copy count and the chosen options come from
        // the view model, including settings kept across recreation.
        showSettings()
        // A kept price means no new request, since priceLD delivers it again to the new observer.
        // A null price, whether on first show, while a fetch was out or after a failure, starts a
        // fetch that also cancels any earlier call.
        if (printViewModel.currentPrice == null) printViewModel.fetchPrice()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(previewView)
            addView(settingsView)
            addView(
                LinearLayout(ctx).apply {
                    addView(copiesView)
                    addView(Button(ctx).apply {
                        text = "+"
                        // From 3 copies this asks for 4, which starts a new price request.
                        setOnClickListener { onCopiesChanged(printViewModel.copies + 1) }
                    })
                },
            )
            addView(priceView)
            addView(addButton)
        }
    }

    /**
     * showSettings runs even when setCopies ignored the count, so the label still matches the view
     * model.
     */
    private fun onCopiesChanged(count: Int) {
        printViewModel.setCopies(count)
        showSettings()
    }

    private fun showSettings() {
        copiesView.text = "${printViewModel.copies}"
        // Builds one settings row; each choice is marked selected when its code equals the current
        // selection. With colorSelection "bw" only B&W is selected, and a null or unknown
        // selection marks none.
        fun setting(type: String, title: String, selected: String?, vararg choices: Pair<String, String>) = SettingData(
            type, title,
            RightSectionData(choices.map { (choice, label) -> RightSectionData.ChoiceData(choice, label, choice == selected) }),
        )
        settingsView.setData(
            PrintSettingData(
                listOf(
                    setting(PrintSettingData.TYPE_COLOR, "Colour", printViewModel.colorSelection, "bw" to "B&W", "color" to "Colour"),
                    setting(PrintSettingData.TYPE_ORIENTATION, "Orientation", printViewModel.orientationSelection, "portrait" to "Portrait", "landscape" to "Landscape"),
                    setting(PrintSettingData.TYPE_SIDE, "Sides", printViewModel.sideSelection, "single" to "Single", "double" to "Both sides"),
                ),
            ),
        )
    }

    /**
     * The view model requests a new price even if the tapped choice was already selected, and then
     * the rows are redrawn.
     */
    override fun onColorSettingClicked(choiceType: String?) {
        printViewModel.setColor(choiceType)
        showSettings()
    }

    override fun onOrientationSettingClicked(choiceType: String?) {
        printViewModel.setOrientation(choiceType)
        showSettings()
    }

    override fun onSideSettingClicked(choiceType: String?) {
        printViewModel.setSide(choiceType)
        showSettings()
    }

    /**
     * From one copy this asks for 0, which setCopies ignores, so the count stays at 1.
     */
    override fun onCopyDecrementClicked() = onCopiesChanged(printViewModel.copies - 1)

    companion object {
        const val ARG_FILE_ID = "file_id"
        const val ARG_FLOW_TYPE = "flow_type"
        const val FLOW_PRINT = "print"
        const val TAG_PRICE = "print_price"
        const val TAG_ADD_TO_CART = "print_add_to_cart"
        const val ADD_TO_CART = "Add to cart"

        fun newInstance(fileId: String): CalvizoPrintPreviewFragment = CalvizoPrintPreviewFragment().apply {
            arguments = Bundle().apply { putString(ARG_FILE_ID, fileId) }
        }
    }
}
