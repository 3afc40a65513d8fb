package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * A section header of the payment options; a tap hands the header to [listener].
 */
class TextHeaderViewHolder(private val titleView: TextView, private val listener: TextHeaderListener?) :
    RecyclerView.ViewHolder(titleView) {

    interface TextHeaderListener {
        fun onTextHeaderClicked(header: TextHeaderV2)
    }

    fun bind(header: TextHeaderV2) {
        titleView.text = header.title
        titleView.setOnClickListener(SnippetClickListener(26, listener, header))
    }
}
