package com.zomato.chatsdk.chatuikit.snippets

import android.view.View

/** A chat bubble: [bubbleView] around [bubbleContent]. */
class BubbleSnippetHelper(val bubbleView: View, val bubbleContent: View)
