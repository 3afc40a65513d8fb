/*
 * Reads its data from the "data" argument in onCreate, builds a title and a loader button in code,
 * and draws the data once the view exists. After that, it observes refreshLD through a
 * CallbackObserver for as long as the view lives. refreshContent is the one step that copies the
 * data into the views. A notification permission launcher is registered when the fragment is
 * constructed, and its result goes to a ViewCallbackDispatcher.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.permissions.NotificationPermissionHandler
import com.zomato.commons.events.EventWrapper
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * A bottom sheet that shows [bottomSheetData]; refresh events that arrive on [refreshLD] replace
 * the data and draw it again.
 */
class GenericBottomSheetV2 : BottomSheetDialogFragment() {

    var bottomSheetData: GenericBottomSheetData? = null
    /**
     * Owned by the fragment rather than its view, so a value posted before the view exists is
     * kept. It is delivered to the observer attached in onViewCreated.
     */
    val refreshLD = MutableLiveData<EventWrapper<*>>()
    private var titleView: ZTextView? = null

    /** Hears the answer to the notification permission that the sheet asks for through [notificationPermissionLauncher]. */
    var notificationPermissionHandler: NotificationPermissionHandler? = NotificationPermissionHandler("generic_bottom_sheet")

    /**
     * registerForActivityResult has to be called before the fragment is created, which is why it
     * sits in a field initializer. The unchecked cast adapts the dispatcher to the Boolean result
     * of the permission contract.
     */
    @Suppress("UNCHECKED_CAST")
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ViewCallbackDispatcher(this, 12) as ActivityResultCallback<Boolean>
    )
    private var bottomButton: ZButtonWithLoader? = null

    fun getBottomButton(): View? = bottomButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument leaves bottomSheetData null; the first
        // refreshContent then leaves the title empty.
        bottomSheetData = arguments?.getSerializable("data") as? GenericBottomSheetData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).also { titleView = it })
            addView(ZButtonWithLoader(context).also { bottomButton = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the argument data before the observer is attached. Any pending refresh then
        // redraws on top of it.
        refreshContent()
        LifecycleObserverUtils.observe(refreshLD, viewLifecycleOwner, CallbackObserver(this, 26))
    }

    /** Draws [bottomSheetData] again and ends the button's loading. */
    fun refreshContent() {
        titleView?.text = bottomSheetData?.title?.text
        // titleView and bottomButton are null before onCreateView, so calling this early changes
        // nothing.
        bottomButton?.setLoading(false)
    }
}
