/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.zomato.ui.atomiclib.data.action

interface ActionListener
