/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnippetDispatchListener
