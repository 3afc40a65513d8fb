/*
 * Builds one home pager page from its arguments as a vertical column: the tab title, then the sub
 * tab id if one was given, then one type-58 snippet view per snippet with this fragment as their
 * listener, and last a container for the products list. onViewCreated fills that container with a
 * HomeListFragment only when the tab has products. Snippet taps are tracked and passed to the
 * click action handler. Voice search reuses request code 7 twice: for the microphone permission
 * result, which starts the recognizer, and for the recognizer's result, whose first phrase opens
 * search. buildLocationData is a standalone mapping from a search header to its location snippet.
 */
package com.application.zomato.tabbed.fragment

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.home.TabsData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.location.LocationSnippetData
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58

/**
 * One page of the home pager: shows the tab it was made for, the sub tab it was opened on and the
 * snippets the tab lists.
 * Voice search of the page starts once the microphone permission is granted, and searches what was heard.
 */
class TabsFragment : Fragment(), ZV2ImageTextSnippetType58.Listener {

    /**
     * Read again from the arguments on every access; null without arguments or when the stored
     * value is not a TabsData.
     */
    val tabsData: TabsData?
        get() = arguments?.getSerializable(ARG_TABS_DATA) as? TabsData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = tabsData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(TextView(context).apply {
                // Falls back to the tab id when there is no title; both null leaves the text
                // empty.
                text = data?.title ?: data?.id
                textSize = 20f
            })
            // Only a non-null subTabId given to newInstance adds this line.
            arguments?.getString(ARG_SUB_TAB_ID)?.let { subTab ->
                addView(TextView(context).apply { text = subTab })
            }
            data?.snippets?.forEach { snippet ->
                addView(ZV2ImageTextSnippetType58(context).apply {
                    listener = this@TabsFragment
                    setData(snippet)
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            // A null tab or an empty product list adds no container. With height 0 and weight 1,
            // the container takes the space left below the snippets. Its id is what onViewCreated
            // looks up.
            if (!data?.products.isNullOrEmpty()) {
                addView(FrameLayout(context).apply { id = R.id.container },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            }
        }
    }

    /** The page's products are listed by a home list, which follows their counts in the cart. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val products = tabsData?.products.orEmpty()
        // After the fragment is recreated, the child manager may already hold a restored list in
        // the container. The lookup keeps a second one from being added.
        if (products.isNotEmpty() && childFragmentManager.findFragmentById(R.id.container) == null) {
            // commitNow attaches the list at once, while the container from onCreateView is in
            // place.
            childFragmentManager.beginTransaction()
                .add(R.id.container, HomeListFragment.newInstance(ArrayList(products)))
                .commitNow()
        }
    }

    /**
     * A snippet's tap is tracked and its click action runs through the app's handler.
     */
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        // Tracking and the click action both run even when data is null.
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(data)
        // Nothing runs when no handler is registered under this key; activity is null when the
        // fragment is detached.
        ClickActionHandlerRegistry.getClickActionHandler("Zomato")?.handleClickAction(data?.clickAction, activity, null, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first permission and the first result are checked. Example: a denied or empty
        // result does not start voice search.
        if (requestCode == REQUEST_PERMISSION_FOR_VOICE_SEARCH &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            permissions.firstOrNull() == Manifest.permission.RECORD_AUDIO
        ) {
            startVoiceSearch()
        }
    }

    /**
     * Returns quietly when detached or when no app can handle speech recognition. The launch
     * reuses code 7, so onActivityResult filters on that same value.
     */
    private fun startVoiceSearch() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        val activity = activity ?: return
        if (intent.resolveActivity(activity.packageManager) != null) {
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_PERMISSION_FOR_VOICE_SEARCH)
        }
    }

    /** The first phrase the recognizer heard is searched. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The query is null when there is no data or the recognizer returned no phrases. Example:
        // for results ["pizza near me", "pizza"], the query is "pizza near me".
        val query = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // Search opens only for code 7, RESULT_OK and a heard phrase; a cancelled recognizer does
        // nothing.
        if (requestCode == REQUEST_PERMISSION_FOR_VOICE_SEARCH && resultCode == Activity.RESULT_OK && query != null) {
            startActivity(SearchV14Activity.newIntent(requireContext(), query))
        }
    }

    companion object {
        /**
         * Shared by the permission callback and the activity result callback.
         */
        const val REQUEST_PERMISSION_FOR_VOICE_SEARCH = 7

        /** The location snippet that a tab's search header shows: its location, first two right buttons and image. */
        @JvmStatic
        fun buildLocationData(headerData: SearchSnippetHeaderData): LocationSnippetData {
            val location = headerData.locationHeaderData
            // Right buttons come from the header, the rest from its location header. With a single
            // right button, secondRightButton is null, and a header without a location gives null
            // location fields.
            return LocationSnippetData(
                firstRightButton = headerData.rightButtons?.getOrNull(0),
                secondRightButton = headerData.rightButtons?.getOrNull(1),
                image = headerData.image,
                title = location?.title,
                subtitle = location?.subtitle,
                leftImage = location?.leftImage,
                shouldHideBottomDashLine = location?.shouldHideBottomDashLine,
                locationTag = location?.locationTag,
                tagFadeOutTime = location?.tagFadeOutTime,
                contentDescription = location?.contentDescription,
                overlayAnimation = headerData.image?.overlayAnimation
            )
        }
        private const val ARG_TABS_DATA = "tabs_data"
        private const val ARG_SUB_TAB_ID = "sub_tab_id"
        private const val ARG_QUERY_PARAMS = "query_params"

        /**
         * The sub tab id may be null. Query params are stored only when given.
         */
        @JvmStatic
        fun newInstance(data: TabsData, subTabId: String?, queryParams: HashMap<String, String>?): TabsFragment =
            TabsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TABS_DATA, data)
                    putString(ARG_SUB_TAB_ID, subTabId)
                    queryParams?.let { putSerializable(ARG_QUERY_PARAMS, it) }
                }
            }
    }
}
