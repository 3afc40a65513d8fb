package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

/**
 * A tab snippet of sort options.
 */
class TabSnippetType5Data
