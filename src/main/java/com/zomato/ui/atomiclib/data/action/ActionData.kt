package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * The payload of an action: each action type parses its "data" object into its own ActionData class.
 */
interface ActionData : Serializable
