/*
 * Puts RecyclerView item animators through a single move. A four-row list is laid out, its first
 * row is moved to the end, and a synchronous layout pass starts the animations. The main looper is
 * then advanced 500ms, and the test checks that the animator has stopped and every sliding row is
 * back at translationY 0. One test gets its animator by handing the RecyclerView to the
 * bounce-back manager. The other runs two animators through the same steps.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ItemAnimatorTest {

    /**
     * Stable ids come from each row's text hash, so rows need distinct texts; "a" to "d" hash
     * apart. Each row is a TextView 100px tall that spans the parent's width.
     */
    private class RowAdapter(val rows: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        init {
            setHasStableIds(true)
        }

        override fun getItemId(position: Int) = rows[position].hashCode().toLong()
        override fun getItemCount() = rows.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }
    }

    /**
     * `animatorOf` runs after the adapter is set but before the list is on screen, so the chosen
     * animator is in place for the first layout. The idle at the end completes that first layout,
     * so later moves animate from laid-out rows.
     */
    private fun feed(animatorOf: (RecyclerView) -> Unit): Pair<RecyclerView, RowAdapter> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        val adapter = RowAdapter(mutableListOf("a", "b", "c", "d"))
        rv.adapter = adapter
        animatorOf(rv)
        activity.setContentView(rv, ViewGroup.LayoutParams(-1, -1))
        ShadowLooper.idleMainLooper()
        return rv to adapter
    }

    /** Moves the first row to the end, lays the list out, and answers the rows that slide. */
    private fun moveFirstRowToEnd(rv: RecyclerView, adapter: RowAdapter): List<TextView> {
        // `removeAt(0)` followed by `add` turns [a, b, c, d] into [b, c, d, a], which matches
        // `notifyItemMoved(0, 3)`.
        adapter.rows.add(adapter.rows.removeAt(0))
        adapter.notifyItemMoved(0, adapter.rows.size - 1)
        // OR-ing the size with 1 shl 30 sets the EXACTLY measure mode. Measuring and laying out
        // directly runs the move pass now, so animations have started when this returns.
        rv.measure(rv.width or (1 shl 30), rv.height or (1 shl 30))
        rv.layout(0, 0, rv.width, rv.height)
        return (0 until rv.childCount).map { rv.getChildAt(it) as TextView }
    }

    @Test
    fun aBounceBackAnimationEndsWithTheItemAtRest() {
        // The home feed's bounce-back manager gives the feed its bounce-back animator.
        val manager = BounceBackManagerImpl(1000L) {}
        // Assigning the list to the manager is what installs the animator; the cast on the next
        // line fails if that animator is of another type.
        val (rv, adapter) = feed { manager.recyclerView = it }
        val animator = rv.itemAnimator as BounceBackItemAnimatorV2

        val rows = moveFirstRowToEnd(rv, adapter)
        assertTrue(animator.isRunning)
        assertTrue(rows.any { it.translationY != 0f })
        // The move list is asserted empty while the animator is still running.
        assertTrue(animator.movesList.isEmpty())

        // 500ms is assumed to be enough for the move animation to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(animator.isRunning)
        assertTrue(animator.moveAnimations.isEmpty())
        rows.forEach { assertEquals(0f, it.translationY) }
        // Rows are sorted by `top` because child index order need not match on-screen order after
        // a move.
        val order = (0 until rv.childCount).map { rv.getChildAt(it) as TextView }.sortedBy { it.top }.map { it.text.toString() }
        assertEquals(listOf("b", "c", "d", "a"), order)
    }

    @Test
    fun squeezeAndBaseAnimatorsBringMovedRowsToRest() {
        // Each factory makes a fresh animator for a fresh list, so the two runs share no state.
        listOf<() -> RecyclerView.ItemAnimator>({ SqueezeItemAnimator() }, { ZBaseItemAnimator() }).forEach { make ->
            val (rv, adapter) = feed { it.itemAnimator = make() }
            val rows = moveFirstRowToEnd(rv, adapter)
            assertTrue(rows.any { it.translationY != 0f })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertFalse(rv.itemAnimator!!.isRunning)
            rows.forEach {
                assertEquals(0f, it.translationY)
                // A row left with transient state would be kept out of normal recycling by
                // RecyclerView.
                assertFalse(it.hasTransientState())
            }
        }
    }
}
