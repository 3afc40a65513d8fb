package com.zomato.zdatakit.interfaces

/**
 * Told the result of a request.
 */
interface ResultCallback
