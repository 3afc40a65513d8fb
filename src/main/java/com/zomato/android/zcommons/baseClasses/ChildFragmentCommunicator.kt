package com.zomato.android.zcommons.baseClasses

/**
 * A page fragment that its host activity talks to.
 */
interface ChildFragmentCommunicator
