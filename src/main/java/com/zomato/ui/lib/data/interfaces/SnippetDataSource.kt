package com.zomato.ui.lib.data.interfaces

/**
 * Where a snippet reads data it does not carry itself.
 */
interface SnippetDataSource
