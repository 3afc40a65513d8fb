/*
 * A LinearLayout that exposes an argument-free AgentDetailsInteraction callback for clicks on the
 * agent details.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.widget.LinearLayout

class AgentDetailsView(context: Context) : LinearLayout(context) {

    interface AgentDetailsInteraction {
        fun onAgentDetailsClicked()
    }

    var agentDetailsInteraction: AgentDetailsInteraction? = null
}
