package com.zomato.ui.atomiclib.utils.rv.data

/**
 * List data that carries its own spacing; null leaves the list's default.
 */
interface SpacingConfigurationHolder {
    var spacingConfiguration: SpacingConfiguration?
}
