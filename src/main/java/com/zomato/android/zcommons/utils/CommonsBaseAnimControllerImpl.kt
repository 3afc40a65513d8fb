/*
 * Implements CommonsBaseAnimController but overrides nothing, so only the interface's defaults
 * apply.
 */
package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.baseinterface.CommonsBaseAnimController

class CommonsBaseAnimControllerImpl : CommonsBaseAnimController
