/*
 * Second name for LocationKit; either name refers to one class.
 */
package com.zomato.android.locationkit.utils

typealias LocationKitManager = LocationKit
