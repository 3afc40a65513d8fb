/*
 * Declares AutoScrollListener, an interface with no members to implement.
 */
package com.zomato.ui.lib.utils.autoscroll

interface AutoScrollListener
