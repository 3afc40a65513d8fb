/*
 * Shows a cancel strip whose title counts down in whole seconds, driven by a CountDownTimer.
 * setData starts the timer, and the next setData call or detaching stops it. The plain title is
 * kept aside so each tick rebuilds the text from it, and the finish restores it and hides the
 * button.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.login.ClickActionListener
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData

/**
 * Shows the cancel-order strip: its title with the seconds left, and the cancel button, which
 * goes away when the time is up. A tap on the button goes to [interaction].
 */
class CancelOrderTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData)
    }

    var interaction: Interaction? = null

    private val titleView = TextView(context)
    private val button = Button(context)
    private var timer: CountDownTimer? = null

    init {
        orientation = HORIZONTAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
    }

    fun setData(data: CancelOrderTimerData?) {
        // Stops the previous data's timer first, so two timers never write into the same title.
        timer?.cancel()
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val title = data.title?.text.orEmpty()
        titleView.text = title
        button.text = data.button?.text
        button.visibility = VISIBLE
        button.setOnClickListener(ClickActionListener(13, this, data))
        // Without a duration the strip stays still: the title as given, the button visible and no
        // countdown.
        val seconds = data.timerDuration ?: return
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 9,995 ms left shows 10s, 4,000 ms shows 4s, and 1 ms still shows 1s.
                titleView.text = "$title (${(millisUntilFinished + 999) / 1000}s)"
            }

            override fun onFinish() {
                titleView.text = title
                button.visibility = GONE
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
