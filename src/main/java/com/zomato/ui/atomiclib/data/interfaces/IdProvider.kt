/*
 * Exposes a nullable string id from any class that implements it.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IdProvider {
    val id: String?
}
