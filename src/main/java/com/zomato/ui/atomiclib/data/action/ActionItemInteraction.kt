package com.zomato.ui.atomiclib.data.action

/**
 * A receiver of the action items that a screen's rows raise.
 */
interface ActionItemInteraction
