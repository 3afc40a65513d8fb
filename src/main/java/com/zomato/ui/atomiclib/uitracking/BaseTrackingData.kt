package com.zomato.ui.atomiclib.uitracking

import java.io.Serializable

open class BaseTrackingData : Serializable
