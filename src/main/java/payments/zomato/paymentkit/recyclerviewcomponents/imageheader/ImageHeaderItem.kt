/*
 * Holds one image header row: its id plus an optional image URL, subtitle and right icon, printed
 * by toString under the label ImageHeader.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

data class ImageHeaderItem(val id: Long,
                           val imageUrl: String?,
                           val subtitle: String?,
                           val rightIcon: String?) {
    override fun toString(): String =
        "ImageHeader(id=$id, imageUrl=$imageUrl, subtitle=$subtitle, rightIcon=$rightIcon)"
}
