package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * A payment row with an image and a description; a tap goes to [listener].
 */
class ImageWithDescriptionViewHolder(
    private val root: LinearLayout,
    private val listener: ImageWithDescriptionCallbacks.ImageWithDescriptionListener?,
) : RecyclerView.ViewHolder(root) {

    private val imageView = ImageView(root.context)
    private val descriptionView = TextView(root.context)

    init {
        root.addView(imageView)
        root.addView(descriptionView)
        root.setOnClickListener(SnippetClickListener(24, listener, this))
    }

    fun bind(imageUrl: String?, description: String?) {
        Glide.with(imageView).load(imageUrl).into(imageView)
        descriptionView.text = description
    }
}
