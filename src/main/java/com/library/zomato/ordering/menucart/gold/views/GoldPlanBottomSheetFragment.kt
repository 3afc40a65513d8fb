package com.library.zomato.ordering.menucart.gold.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import java.io.Serializable

/**
 * The gold plans offered with an order; joining tells the parent screen's [GoldDialogListener].
 */
class GoldPlanBottomSheetFragment : BottomSheetDialogFragment() {

    /** The restaurant whose order the plan is offered with, and where the page was opened from. */
    data class InitModel(val resId: Int, val source: Int) : Serializable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gold_plan_sheet, container, false)

    /** The behaviour of the dialog's sheet, while the dialog is shown. */
    val sheetBehavior: BottomSheetBehavior<View>?
        get() = dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { BottomSheetBehavior.from(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(SwitchActionRunnable(3, this, view))
        val initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? InitModel
        view.findViewById<Button>(R.id.gold_plan_join).setOnClickListener {
            (parentFragment as? GoldDialogListener)?.onGoldDialogActionClicked(initModel?.source ?: 0, ACTION_ADD_GOLD)
            dismiss()
        }
    }

    companion object {
        const val TAG = "GoldPlanBottomSheetFragment"
        const val ACTION_ADD_GOLD = "add_gold"

        /** Opens the sheet of [behavior] to its content's [height] at once. */
        @JvmStatic
        fun adjustHeight(behavior: BottomSheetBehavior<View>?, height: Int) {
            behavior ?: return
            behavior.setPeekHeight(height, false)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        private const val ARG_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: InitModel) = GoldPlanBottomSheetFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
        }
    }
}
