/*
 * Declares an interface with no members; implementing it adds no methods.
 */
package com.zomato.ui.lib.utils

interface BottomSheetCallback
