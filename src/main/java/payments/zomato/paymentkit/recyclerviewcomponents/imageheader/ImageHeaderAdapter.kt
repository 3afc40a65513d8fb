package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Rows of image headers (a section's logo, its subtitle and right icon); a tap on a row tells
 * [listener] which item it was.
 */
class ImageHeaderAdapter(
    private val items: List<ImageHeaderItem>,
    private val listener: ImageHeaderViewHolder.OnItemClickListener?,
) : RecyclerView.Adapter<ImageHeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHeaderViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val size = (32 * context.resources.displayMetrics.density).toInt()
        row.addView(ImageView(context).apply { id = R.id.section_title_image }, LinearLayout.LayoutParams(size, size))
        row.addView(TextView(context).apply { id = R.id.section_subtitle },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(TextView(context).apply { id = R.id.section_right_icon })
        return ImageHeaderViewHolder(row)
    }

    override fun onBindViewHolder(holder: ImageHeaderViewHolder, position: Int) {
        val item = items[position]
        (holder.subtitleView as TextView).text = item.subtitle
        (holder.rightIconView as TextView).text = item.rightIcon
        UiUtils.setImageData(holder.titleImageView as ImageView, item.imageUrl?.let { ImageData(url = it) })
        holder.itemView.setOnClickListener(ImageHeaderClickListener(0, listener, item))
    }

    override fun getItemCount(): Int = items.size
}
