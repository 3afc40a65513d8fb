package com.zomato.ui.atomiclib.data.button

/** A button drawn with rounded corners; otherwise a [ButtonData]. */
class RoundedButtonData : ButtonData()
