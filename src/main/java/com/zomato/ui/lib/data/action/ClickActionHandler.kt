/*
 * Declares no members, so implementing it adds no methods.
 */
package com.zomato.ui.lib.data.action

interface ClickActionHandler
