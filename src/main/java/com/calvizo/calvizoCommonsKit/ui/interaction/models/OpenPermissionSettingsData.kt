package com.calvizo.calvizoCommonsKit.ui.interaction.models

import java.io.Serializable

/**
 * The action that opens the app's system settings, where a permission denied for good can be granted.
 */
class OpenPermissionSettingsData : Serializable
