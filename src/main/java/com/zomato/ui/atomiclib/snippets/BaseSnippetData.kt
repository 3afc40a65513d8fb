package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.IdentificationDataHolder

/**
 * A snippet of a server-driven page.
 */
interface BaseSnippetData : IdentificationDataHolder
