package com.application.zomato.login

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.loginkit.callbacks.TokenExchangeCallback

/**
 * Ends the token exchange: it is no longer in progress, and a failure is kept so the next start
 * may try again.
 */
class TokenMigrationCallback : TokenExchangeCallback {

    override fun onTokenExchangeFailed(reason: String?) {
        BasePreferencesManager.putString("token_migration_last_failure", reason)
        TokenMigrationHelper.isMigrationInProgress.set(false)
    }
}
