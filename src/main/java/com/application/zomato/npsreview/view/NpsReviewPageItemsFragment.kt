/*
 * Builds the page in code: a title, a holder for the tag sections, and a footer with a comment box
 * and the skip and submit buttons. It observes the activity-scoped NpsReviewViewModel. The page
 * resource fills the title and rebuilds the sections, tagsVisibleLiveData shows or hides the
 * holder, and the submit resource drives the submit button and what follows. Taps, back presses
 * and retries go through interaction, and the page state stays in the view model.
 */
package com.application.zomato.npsreview.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel
import com.zomato.commons.network.Resource

/**
 * The NPS review page: the question, the tags to pick by section, and a comment box with skip and submit. A
 * touch outside the box hides the keyboard.
 */
class NpsReviewPageItemsFragment : Fragment() {

    class Binding(val root: LinearLayout, val title: TextView, val reviewTagsHolder: LinearLayout,
        val footerLayout: LinearLayout, val skipButton: Button, val submitButton: Button)

    lateinit var binding: Binding
    val interaction = FragmentInteractionDelegate(this)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // This is a factory, not a view: each call makes a new vertical LinearLayout, so the root,
        // the tags holder and the footer are separate layouts.
        val vertical = { LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } }
        val title = TextView(context).apply {
            // With no arguments the title is null, and the TextView then shows nothing until a
            // page arrives.
            text = arguments?.getString(ARG_TITLE)
            textSize = 18f
        }
        val skip = Button(context).apply { setText(R.string.skip) }
        val submit = Button(context).apply { setText(R.string.submit) }
        val footer = vertical().apply {
            addView(EditText(context).apply { minLines = 3 })
            addView(LinearLayout(context).apply {
                addView(skip)
                addView(submit)
            })
        }
        binding = Binding(vertical(), title, vertical(), footer, skip, submit)
        return binding.root.apply {
            addView(title)
            addView(binding.reviewTagsHolder)
            addView(footer)
            setOnTouchListener(MultiTouchListener(this@NpsReviewPageItemsFragment, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the activity's instance, created in its onCreate, whose init has already started
        // loading the page.
        val viewModel = ViewModelProvider(requireActivity())[NpsReviewViewModel::class.java]
        val owner = viewLifecycleOwner
        // A new observer gets the latest value at once, so a page that loaded before this view
        // existed is still shown.
        viewModel.pageLiveData.observe(owner) { showPage(it) }
        viewModel.tagsVisibleLiveData.observe(owner) { binding.reviewTagsHolder.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.submitLiveData.observe(owner) {
            // The button is disabled only while a send is in flight. The view model also drops
            // sends made while one is loading.
            binding.submitButton.isEnabled = !it.isLoading
            if (it.isError) interaction.showTryAgainToast()
            if (it.isSuccess) {
                // The selections are cleared before the host closes the page.
                interaction.clearTagSelections()
                interaction.onDismiss()
            }
        }
        binding.submitButton.setOnClickListener {
            interaction.submitTagSelections(HashMap())
            interaction.onSubmit()
        }
        binding.skipButton.setOnClickListener { interaction.onSkip() }
        requireActivity().onBackPressedDispatcher.addCallback(owner) {
            // If the host does not take the press, this callback turns itself off and sends the
            // press again, so the next handler or the default back runs. If it stayed on,
            // onBackPressed would call it again.
            if (!interaction.handleBackPress()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun showPage(resource: Resource<NpsReviewViewModel.NpsPage>) {
        val page = resource.data
        // An error with no earlier page turns the title into a tap-to-retry message. An error that
        // still has cached data falls through to the next check and leaves the old page on screen.
        if (resource.isError && page == null) {
            binding.title.text = getString(R.string.error_try_again)
            binding.title.setOnClickListener { interaction.onRetry() }
            return
        }
        // Loading states stop here and leave what is shown.
        if (!resource.isSuccess || page == null) return
        binding.title.text = page.title
        // This removes the retry listener that an earlier error may have set.
        binding.title.setOnClickListener(null)
        val holder = binding.reviewTagsHolder
        // The sections are rebuilt from scratch, so a reload does not add duplicate sections.
        holder.removeAllViews()
        page.sections.orEmpty().forEach { section ->
            holder.addView(TextView(requireContext()).apply { text = section.title })
            val tagsView = ReviewTagsView(requireContext())
            tagsView.viewModel = ReviewTagsView.TagsViewModel(section.type, section.tags.orEmpty())
            holder.addView(tagsView)
            holder.viewTreeObserver.addOnGlobalLayoutListener(TagViewHeightAdjuster(this, tagsView))
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
    }
}
