/*
 * Declares an empty interface with no members in the jumbo2 package.
 */
package com.library.zomato.jumbo2

interface JumboTracker
