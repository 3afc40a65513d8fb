package com.zomato.ui.atomiclib.data.interfaces

/** Data that can show a tooltip. */
interface TooltipConfig
