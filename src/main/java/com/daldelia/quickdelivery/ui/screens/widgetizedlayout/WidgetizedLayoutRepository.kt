package com.daldelia.quickdelivery.ui.screens.widgetizedlayout

import com.calvizo.commonWidgetizedUiKit.ui.model.CommonWidgetizedRepository

/** The widgets of a quick-delivery widgetized page: the same store as the common widgetized pages. */
typealias WidgetizedLayoutRepository = CommonWidgetizedRepository
