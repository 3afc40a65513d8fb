package com.zomato.chatsdk.chatuikit.helpers

/** How a chat list moves to a message: animated or at once. */
enum class ScrollType { SMOOTH, INSTANT }
