/*
 * An interface with no members, so implementing it requires nothing.
 */
package com.zomato.ui.lib.utils

interface BottomSheetCallbackHandler
