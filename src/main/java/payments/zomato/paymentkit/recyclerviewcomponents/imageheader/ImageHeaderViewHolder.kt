/*
 * Wraps an image header row's view and finds its title image, subtitle and right icon views
 * lazily, each on first access only; OnItemClickListener receives the header item that was
 * clicked.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

class ImageHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleImageView: View by lazy { itemView.findViewById<View>(R.id.section_title_image) }
    public val subtitleView: View by lazy { itemView.findViewById<View>(R.id.section_subtitle) }
    val rightIconView: View by lazy { itemView.findViewById<View>(R.id.section_right_icon) }

    fun interface OnItemClickListener {
        fun onItemClick(item: ImageHeaderItem)
    }

    companion object
}
