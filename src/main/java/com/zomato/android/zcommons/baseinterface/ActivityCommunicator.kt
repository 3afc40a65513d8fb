/*
 * Empty marker interface in baseinterface; it declares no members.
 */
package com.zomato.android.zcommons.baseinterface

interface ActivityCommunicator
