/*
 * Carries the fields of an image-text type 10 item, which Gson reads from the keys named in the
 * annotations. It can sit in a universal list and hold a spacing configuration.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A restaurant card: its image, three lines of text and the action of a tap. */
class ImageTextSnippetDataType10(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : UniversalRvData, SpacingConfigurationHolder, Serializable {
    /**
     * Transient and not exposed, so both Gson and Java serialization skip it: it is null after
     * either and must be set again at runtime.
     */
    @Transient
    override var spacingConfiguration: SpacingConfiguration? = null
}
