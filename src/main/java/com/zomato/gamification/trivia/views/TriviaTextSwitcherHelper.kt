package com.zomato.gamification.trivia.views

import android.widget.TextSwitcher

/** Switches a trivia text to its next line, in turn. */
class TriviaTextSwitcherHelper(private val lines: List<CharSequence>) {
    private var index = 0

    companion object {
        @JvmStatic
        fun animateSwitch(helper: TriviaTextSwitcherHelper, switcher: TextSwitcher) {
            if (helper.lines.isEmpty()) return
            switcher.setText(helper.lines[helper.index % helper.lines.size])
            helper.index++
        }
    }
}
