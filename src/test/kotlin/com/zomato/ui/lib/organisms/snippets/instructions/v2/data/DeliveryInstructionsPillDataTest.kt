/*
 * The first test parses a JSON list of pills with the app's Gson. Each pill's type comes from
 * "item_type", and its typed data comes from the key named by that type in lower case. A type with
 * no handler, or a missing data key, leaves the data null. The second test checks that a long
 * press on the audio pill starts recording and a following ACTION_UP stops it.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import android.view.MotionEvent
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.LocationAudioPillView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeliveryInstructionsPillDataTest {

    private fun parse(json: String): List<DeliveryInstructionsPillData> {
        // `!!` fails the test if the library provider has not been set up in the test application.
        val gson = AtomicLibInit.provider!!.provideGson()
        // The anonymous `TypeToken` subclass keeps the `List` element type, which Gson needs to
        // build `DeliveryInstructionsPillData` items.
        return gson.fromJson(json, object : TypeToken<List<DeliveryInstructionsPillData>>() {}.type)
    }

    @Test
    fun pillDataIsTypedByItemTypeReadFromTheLowercasedKey() {
        // The cases cover a capitalised "Audio" whose data sits under "audio", a checkbox, a
        // "video" type, and "audio" with no data key.
        val pills = parse(
            """[
              {"item_type": "Audio", "audio": {"top_title": {"text": "Record"}, "subtitle": {"text": "30s"}}},
              {"item_type": "checkbox", "checkbox": {"title": {"text": "Leave at door"}, "is_checked": true}},
              {"item_type": "video", "video": {"top_title": {"text": "x"}}},
              {"item_type": "audio"}
            ]"""
        )

        // The type keeps its original case; only the key lookup is lowercased.
        assertEquals("Audio", pills[0].type)
        val audio = pills[0].data as AudioInstructionsViewData
        assertEquals("Record", audio.topTitleData?.text)
        assertEquals("30s", audio.subTitleData?.text)
        // Fields absent from the JSON stay null.
        assertNull(audio.bottomTitleData)

        val checkbox = pills[1].data as CheckBoxData
        assertEquals("Leave at door", checkbox.title?.text)
        assertTrue(checkbox.isChecked())

        assertEquals("video", pills[2].type)
        assertNull(pills[2].data)
        assertEquals("audio", pills[3].type)
        assertNull(pills[3].data)
    }

    @Test
    fun liftingTheFingerAfterALongPressStopsTheRecording() {
        val pill = LocationAudioPillView(RuntimeEnvironment.getApplication())
        val calls = mutableListOf<String>()
        pill.recordInteraction = object : LocationAudioPillView.RecordInteraction {
            override fun startRecording() { calls += "start" }

            override fun stopRecording() { calls += "stop" }
        }
        pill.performLongClick()
        // Arguments are downTime 0, eventTime 0, ACTION_UP, x=0, y=0 and metaState 0. The event is
        // sent through `dispatchTouchEvent` so the view's touch handling sees it.
        pill.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Exactly one start followed by exactly one stop.
        assertEquals(listOf("start", "stop"), calls)
    }
}
