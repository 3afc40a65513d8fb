/*
 * Empty marker interface; it declares no members for implementers.
 */
package com.zomato.android.zcommons.baseClasses

interface ActivityCommunicator
