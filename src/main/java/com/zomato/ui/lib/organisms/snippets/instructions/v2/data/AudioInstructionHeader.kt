/*
 * Gson-mapped header holding two optional subtitles read from audio_subtitle and
 * no_audio_subtitle, and extending CrystalSnippetDataType6 so it fits wherever that type is
 * expected.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6

data class AudioInstructionHeader(@Expose @SerializedName("audio_subtitle") val audioSubtitle: TextData?, @Expose @SerializedName("no_audio_subtitle") val noAudioSubtitle: TextData?) : CrystalSnippetDataType6()
