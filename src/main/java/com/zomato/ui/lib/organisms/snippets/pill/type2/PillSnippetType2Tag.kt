/*
 * Holds the Gson-mapped state of a pill row: each tag's title and selection, and whether picking
 * it opens the text field, plus the row's selected id and typed text.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A pill of [PillSnippetType2]; picking it may open the snippet's text field. */
class PillSnippetType2Tag(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("should_show_input_field") val shouldShowInputField: Boolean? = null,
) : Serializable

/**
 * inputText is mutable because PillSnippetType2 writes each edit into it, so this object carries
 * the typed text between binds.
 */
class PillSnippetType2Data(
    @Expose @SerializedName("tags") val tags: List<PillSnippetType2Tag>? = null,
    @Expose @SerializedName("selected_pill_id") var selectedPillId: String? = null,
    @Expose @SerializedName("input_text") var inputText: String? = null,
) : Serializable
