package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

/**
 * A tab snippet of categories.
 */
class TabSnippetType7Data
