package com.calvizo.calvizoCommonsKit.ui.interaction.models

/**
 * The action that runs [callback] in the app.
 */
class InvokeCallbackActionData(val callback: () -> Unit)
