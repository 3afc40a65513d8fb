package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

/** What an image-with-description row reports. */
interface ImageWithDescriptionCallbacks {
    interface ImageWithDescriptionListener {
        fun onImageWithDescriptionClicked(viewHolder: ImageWithDescriptionViewHolder)
    }
}
