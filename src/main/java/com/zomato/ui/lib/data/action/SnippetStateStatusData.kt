package com.zomato.ui.lib.data.action

/**
 * A snippet's state.
 */
class SnippetStateStatusData
