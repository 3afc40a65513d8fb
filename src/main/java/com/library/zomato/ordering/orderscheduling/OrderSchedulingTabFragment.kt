/*
 * Shows a horizontal list of time slots over a background view, both fed by one UniversalAdapter
 * made with the fragment. showTimeSlots records the slots and the chosen position and id, then
 * defers the rest to a runnable posted to the list, which runs after the list's pending layout.
 * onTimeSlotSelected is a no-op until a caller replaces it.
 */
package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.ActionRunnable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A day's delivery slots in a horizontal list; the chosen slot ([selectedPosition], [selectedSlotId]) is reported
 * through [onTimeSlotSelected].
 */
class OrderSchedulingTabFragment : Fragment() {

    /**
     * Made once and empty, and attached to each new list in onCreateView, so it outlives the
     * views.
     */
    val adapter = UniversalAdapter(emptyList())
    var timeSlotItems: List<UniversalRvData> = emptyList()
    val snapHelper = LinearSnapHelper()
    lateinit var rvTimeSlots: RecyclerView
    lateinit var selectedItemBgView: View
    /**
     * Index into timeSlotItems; 0 until showTimeSlots sets it.
     */
    var selectedPosition = 0
    var selectedSlotId: String? = null
    var onTimeSlotSelected: (Int, String?) -> Unit = { _, _ -> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        selectedItemBgView = View(context)
        rvTimeSlots = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@OrderSchedulingTabFragment.adapter
        }
        return FrameLayout(context).apply {
            // Added first, so it draws behind the list.
            addView(selectedItemBgView)
            addView(rvTimeSlots)
        }
    }

    /** Shows [slots] with the slot at [position] ([slotId]) chosen, once the list is laid out. */
    fun showTimeSlots(slots: List<UniversalRvData>, position: Int, slotId: String?) {
        timeSlotItems = slots
        selectedPosition = position
        selectedSlotId = slotId
        // Needs onCreateView to have run: rvTimeSlots is lateinit and reading it earlier throws.
        rvTimeSlots.post(ActionRunnable(this, 11))
    }
}
