/*
 * Declares AppUpdateCallback, an interface with no members to implement.
 */
package com.zomato.appupdate.utils

interface AppUpdateCallback
