/*
 * A single no-argument callback; as a fun interface, a Kotlin lambda can implement it.
 */
package com.zomato.zdatakit.interfaces

fun interface SimpleCallback {
    fun call()
}
