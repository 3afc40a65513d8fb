package com.zomato.walletkit.wallet.utils

/**
 * The wallet event key under its short name; registering with [WalletEventKey] and unregistering
 * with [WalletEvent] address the same key.
 */
typealias WalletEvent = WalletEventKey
