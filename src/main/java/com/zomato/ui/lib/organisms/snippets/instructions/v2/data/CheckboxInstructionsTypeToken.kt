/*
 * Captures CheckBoxData as a Gson TypeToken for parsing into that type.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

class CheckboxInstructionsTypeToken : TypeToken<CheckBoxData>()
