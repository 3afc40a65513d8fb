package com.zomato.ui.lib.organisms.snippets.helper.decoration

/**
 * How a list's snippets are decorated.
 */
class DecorationStyle
