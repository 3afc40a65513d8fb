/*
 * Captures AudioInstructionsViewData as a Gson TypeToken so parsing keeps its type.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.reflect.TypeToken

class AudioInstructionsTypeToken : TypeToken<AudioInstructionsViewData>()
