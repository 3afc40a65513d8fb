package com.zomato.ui.lib.data.dates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A date picker row; a tap is tracked as a click on its second date's button.
 */
class DatePickerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class DateInfoData(val date: String? = null, val dateButton: ButtonData? = null)

    class Data(val dateInfoData: List<DateInfoData>? = null)

    var data: Data? = null

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.DATE_PICKER_CLICK))
    }
}
