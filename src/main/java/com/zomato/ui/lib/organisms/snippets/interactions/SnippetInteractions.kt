package com.zomato.ui.lib.organisms.snippets.interactions

/**
 * A page that takes the taps of its server-driven snippets.
 */
interface SnippetInteractions
