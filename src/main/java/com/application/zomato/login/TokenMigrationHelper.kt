package com.application.zomato.login

import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of the one-time exchange of an old access token for an OAuth token.
 */
object TokenMigrationHelper {

    /**
     * Set while an exchange runs, so a second screen does not start another.
     */
    @JvmStatic
    val isMigrationInProgress = AtomicBoolean(false)
}
