package com.zomato.walletkit.wallet.utils

/**
 * The event-bus key under which the wallet screens post their events.
 */
object WalletEventKey
