/*
 * Empty, open Serializable type carried by the type 6 snippet views.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import java.io.Serializable

open class CrystalSnippetDataType6 : Serializable
