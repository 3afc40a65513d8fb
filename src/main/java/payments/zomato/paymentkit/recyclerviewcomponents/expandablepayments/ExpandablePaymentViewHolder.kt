package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * An [ExpandablePaymentOption]: a tap on the row opens or closes its sub-options; the chevron shows
 * which.
 */
class ExpandablePaymentViewHolder(private val root: LinearLayout) : RecyclerView.ViewHolder(root) {

    private val titleView = TextView(root.context)
    private val subOptionsView = TextView(root.context)

    val chevronIcon: Lazy<ZIconFontTextView> = lazy { ZIconFontTextView(root.context).also { root.addView(it, 1) } }

    init {
        root.orientation = LinearLayout.VERTICAL
        root.addView(titleView)
        root.addView(subOptionsView)
    }

    fun bind(option: ExpandablePaymentOption) {
        titleView.text = option.title
        toggleExpanded(option.getShowExpanded(), option)
        root.setOnClickListener(SnippetClickListener(23, this, option))
    }

    fun toggleExpanded(expanded: Boolean, option: ExpandablePaymentOption) {
        chevronIcon.value.setText(if (expanded) R.string.icon_font_chevron_up_large else R.string.icon_font_chevron_down_large)
        subOptionsView.text = option.subOptions?.joinToString("\n")
        subOptionsView.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
