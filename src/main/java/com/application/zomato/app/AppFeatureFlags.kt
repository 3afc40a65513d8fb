/*
 * Exposes the app's remotely configured switches and numbers as read-only properties, each bound
 * by Kotlin delegation to a flag object that featureDelegate creates from a string key and a
 * default value. The keys and most defaults live in the companion, so a property, its key constant
 * and its default must be edited together. Construction runs property initializers and the two
 * init blocks strictly top to bottom, which makes declaration order matter. A few properties are
 * computed instead: the notification permission gate combines a flag, a modulo filter and the
 * stored user id, and the two dynamic app icon getters combine private flags with constructor
 * arguments and the build type. The companion also offers a static helper that sends a named event
 * with up to four values to the tracker.
 */
package com.application.zomato.app

import com.application.zomato.network.NetworkPreferences
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.common.CommonLib
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.feature.ZomatoFeatureDelegate

/**
 * defaultVernacEnabled is only a constructor parameter: it feeds the defaults of three flags
 * during construction and is not kept afterwards. forceEnabled and debugMode are stored because
 * the icon getters at the bottom read them on every access, and forceEnabled also feeds one flag
 * default.
 */
class AppFeatureFlags(
    delegate: ZomatoFeatureDelegate,
    private val forceEnabled: Boolean,
    defaultVernacEnabled: Boolean,
    private val debugMode: Boolean,
) {
    /**
     * Declared before every delegated property because initializers run top to bottom, so a flag
     * placed above this line would reach the field before it is assigned.
     */
    private val featureDelegate: ZomatoFeatureDelegate = delegate
    /**
     * This flag and the next both take defaultVernacEnabled as their default, so the constructor
     * argument decides the default of both at once.
     */
    val isVernacStringsEnabled by featureDelegate.BooleanFlag(VERNAC_STRINGS_ENABLED_V_2, defaultVernacEnabled)
    val isDynamicLoaderMessagesEnabled by featureDelegate.BooleanFlag(
        IS_DYNAMIC_LOADER_MSG_ENABLED_V_2,
        defaultVernacEnabled,
    )
    val shouldEnableSizeDrivenImageLoading by featureDelegate.BooleanFlag(ENABLE_SIZE_DRIVEN_IMAGE_LOADING, true)
    val shouldLogoutIfUserIsEmpty by featureDelegate.BooleanFlag(LOGOUT_IF_USER_EMPTY, false)
    val isDynamicOAuthRenewTokenFlowEnabled by featureDelegate.BooleanFlag(USE_DYNAMIC_OAUTH_TOKEN_RENEW_FLOW_V_2, true)
    val isParsingTimeLoggingEnabled by featureDelegate.BooleanFlag(IS_PARSING_TIME_LOGGING_ENABLED, true)

    /**
     * Pairs with isDynamicOAuthRenewTokenFlowEnabled above but with the opposite default: that one
     * defaults to true, this one to false.
     */
    val dynamicOAuthRenewTokenFlowShouldLogoutUser by featureDelegate.BooleanFlag(
        USE_LOGOUT_USER_DYNAMIC_OAUTH_TOKEN_RENEW_FLOW_V_2,
        false,
    )

    val shouldRetryFailedRequestsWithFallbackToken by featureDelegate.BooleanFlag(
        SHOULD_RETRY_FAILED_REQUEST_WITH_FALLBACK_TOKEN_V_2,
        true,
    )
    /**
     * The default is one comma-separated string naming two hosts; it stays a single string here,
     * and any splitting is left to whoever reads the property.
     */
    val dynamicRenewTokenSupportedHosts by featureDelegate.StringFlag(
        DYNAMIC_RENEW_TOKEN_SUPPORTED_HOSTS_V_2,
        "api.service.example,apibeta.service.example",
    )
    val shouldDismissProgressDialogAfterLogin by featureDelegate.BooleanFlag(
        SHOULD_DISMISS_PROGRESS_DIALOG_AFTER_LOGIN,
        false,
    )
    val shouldSendOAuthRefreshTokenInAllApiCalls by featureDelegate.BooleanFlag(
        SHOULD_SEND_OAUTH_REFRESH_TOKEN_IN_ALL_API_CALLS_V_2,
        true,
    )
    val shouldShowSavedOrdersAndBookings by featureDelegate.BooleanFlag(SHOULD_SHOW_SAVED_ORDERS_AND_BOOKINGS, true)
    /**
     * Defaults to Long.MAX_VALUE, the largest Long, whereas the next interval flag defaults to 1.
     */
    val showPeriodicNotificationsInactiveUsersInterval by featureDelegate.LongFlag(
        SHOW_PERIODIC_NOTIFICATIONS_INACTIVE_USERS_INTERVAL_V_2,
        Long.MAX_VALUE,
    )
    val showPeriodicBackgroundNotificationsInterval by featureDelegate.LongFlag(
        SHOW_PERIODIC_BACKGROUND_NOTIFICATIONS_INTERVAL,
        1L,
    )
    /**
     * The three percentage-named Long flags in this class (this one and the custom exo cache and
     * MQTT ones) all default to 0, and each is handed back as a raw Long with no range check here.
     */
    val percentageJankReportingUserbase by featureDelegate.LongFlag(
        PERCENTAGE_JANK_REPORTING_USERBASE,
        0L,
    )
    val isAerobarCallsOptimisationV1Enabled by featureDelegate.BooleanFlag(
        IS_AEROBAR_CALLS_OPTIMISATION_V1_ENABLED,
        false,
    )
    val enableTipSnippetFooterInGenericCart by featureDelegate.BooleanFlag(
        ENABLE_TIP_SNIPPET_FOOTER_GENERIC_CART,
        false
    )
    /**
     * The default "{}" is the text of an empty JSON object, so a reader that parses it gets an
     * object with no fields rather than an empty string.
     */
    val inAppUpdatePayload by featureDelegate.StringFlag(
        DYNAMIC_IN_APP_UPDATE_PAYLOAD,
        "{}"
    )

    val shouldUseLoginCookieJarV2 by featureDelegate.BooleanFlag(
        SHOULD_USE_LOGIN_COOKIE_JAR_V_2,
        true
    )
    val isDynamicAppUpdateEnabled by featureDelegate.BooleanFlag(
        IS_DYNAMIC_APP_UPDATE_ENABLED,
        true
    )
    val flexibleAppUpdateReminderInterval by featureDelegate.LongFlag(
        FLEXIBLE_APP_UPDATE_REMINDER_INTERVAL,
        7L
    )
    val shouldShowNotifPermissionFullScreen by featureDelegate.BooleanFlag(
        SHOULD_SHOW_NOTIFICATION_PERMISSION_FULL_SCREEN_DIALOG,
        true
    )
    /**
     * Private; its only reader in this class is showNotificationPermissionScreen.
     */
    private val filterUserOnModuloForNotificationScreen by featureDelegate.LongFlag(
        USER_ID_FILTER_BY_MODULO_FOR_NOTIFICATION_PERMISSION_SCREEN,
        1L
    )

    /**
     * The full screen permission page is offered when the flag is on and the user id falls in the
     * configured share (uid modulo the filter is 0; a filter of 1 or less takes everyone).
     */
    val showNotificationPermissionScreen: Boolean
        get() {
            // Checked first, so when the flag is off neither the filter flag nor the stored uid is
            // read.
            if (!shouldShowNotifPermissionFullScreen) return false
            val modulo = filterUserOnModuloForNotificationScreen
            // This test also keeps 0 and negative filters away from the remainder below; a Long
            // remainder by 0 would throw ArithmeticException.
            if (modulo <= 1L) return true
            // A missing uid reads as 0, and 0 % m is 0, so such users pass whenever the flag is
            // on. Example with a filter of 3: uid 9 gives 0 and the screen is offered, while uid 7
            // gives 1 and it is not.
            return BasePreferencesManager.getInt("uid", 0).toLong() % modulo == 0L
        }
    val shouldEnableImageRequestOptimizationWithLayoutParams by featureDelegate.BooleanFlag(
        SHOULD_ENABLE_IMAGE_REQUEST_OPTIMIZATION_WITH_LAYOUT_PARAMS,
        false
    )
    val shouldSendLocationMetaDataAsEventHeader by featureDelegate.BooleanFlag(
        SHOULD_SEND_LOCATION_META_DATA_EVENT_HEADER,
        false,
    )
    val notificationPermissionAppOpenCount by featureDelegate.LongFlag(
        NOTIFICATION_PERMISSION_APP_OPEN_COUNT,
        2L
    )
    val isAutoSuggestionCatalogFlowEnabled by featureDelegate.BooleanFlag(
        IS_AUTO_SUGGESTION_CATALOG_FLOW_ENABLED,
        false,
    )
    val shouldTriggerWebViewFallbackForSupport by featureDelegate.BooleanFlag(
        SHOULD_TRIGGER_WEB_VIEW_FALLBACK_FOR_SUPPORT,
        true,
    )
    val shouldUseGenericFormActivityV2 by featureDelegate.BooleanFlag(
        SHOULD_USE_GENERIC_FORM_ACTIVITY_V2,
        false,
    )
    val shouldUseUserDetailsApi by featureDelegate.BooleanFlag(
        SHOULD_USE_USER_DETAILS_API,
        true
    )
    val shouldAddDataAndTypeInShareIntent by featureDelegate.BooleanFlag(
        SHOULD_ADD_DATA_AND_TYPE_IN_SHARE_INTENT,
        false,
    )
    /**
     * The Glide disk cache strategy id and the sizes below take their defaults from companion
     * constants (4, -1, 250, 150, 100), so changing a default means editing the constant, not this
     * call.
     */
    val glideDiskCacheStrategy by featureDelegate.LongFlag(
        GLIDE_DISK_CACHE_STRATEGY,
        DEFAULT_DISK_CACHE_STRATEGY_ID
    )
    val glideDiskCacheSize by featureDelegate.LongFlag(
        GLIDE_DISK_CACHE_SIZE,
        DEFAULT_DISK_CACHE_SIZE
    )

    val glideDiskCacheSizeHigh by featureDelegate.LongFlag(
        GLIDE_DISK_CACHE_SIZE_HIGH,
        GLIDE_DISK_CACHE_SIZE_HIGH_DEFAULT
    )
    val glideDiskCacheSizeAverage by featureDelegate.LongFlag(
        GLIDE_DISK_CACHE_SIZE_AVERAGE,
        GLIDE_DISK_CACHE_SIZE_AVERAGE_DEFAULT
    )
    val glideDiskCacheSizeLow by featureDelegate.LongFlag(
        GLIDE_DISK_CACHE_SIZE_LOW,
        GLIDE_DISK_CACHE_SIZE_LOW_DEFAULT
    )

    val imageSizeLimit by featureDelegate.LongFlag(
        MEDIA_SIZE_LIMIT_IMAGE,
        DEFAULT_IMAGE_SIZE_LIMIT_MB
    )
    @Suppress("UnusedPrivateMember")
    private val videoSizeLimit by featureDelegate.LongFlag(
        MEDIA_SIZE_LIMIT_VIDEO,
        DEFAULT_VIDEO_SIZE_LIMIT_MB
    )
    val shouldEnableNewHomeShimmer by featureDelegate.BooleanFlag(
        SHOULD_ENABLE_NEW_HOME_SHIMMER,
        true
    )
    val useTabsShimmerLayout by featureDelegate.BooleanFlag(USE_TABS_SHIMMER_LAYOUT, false)
    val shouldLogMediaSizeErrors by featureDelegate.BooleanFlag(SHOULD_LOG_MEDIA_SIZE_ERRORS, false)
    val detectArCoreFunctionalityInBg by featureDelegate.BooleanFlag(DETECT_AR_CORE_FN_IN_BG, true)
    private val shouldDisableDoomsdaySwitch by featureDelegate.BooleanFlag(
        SHOULD_DISABLE_DOOMSDAY_SWITCH,
        false,
    )

    /**
     * Runs after every property declared above it is initialized and before any declared below, so
     * the property it reads must stay above this block.
     */
    init {
        // Reads the media size error flag once while the flags are being set up
        shouldLogMediaSizeErrors
    }

    val shouldUseCustomExoDataSource by featureDelegate.BooleanFlag(
        SHOULD_USE_CUSTOM_EXO_DATASOURCE,
        true
    )
    /**
     * Defaults to 0; the ms suffix in the key and name is the only unit information shown.
     */
    val sendClevertapUserProfileDelayMs by featureDelegate.LongFlag(
        SEND_CLEVERTAP_USER_PROFILE_DELAY_MS,
        0L
    )

    val percentageEnableCustomExoCacheDataSource by featureDelegate.LongFlag(
        SHOULD_USE_CUSTOM_EXO_CACHE_DATASOURCE,
        0L
    )

    val shouldEnableHorizontalListOverlayOptimisation by featureDelegate.BooleanFlag(
        SHOULD_ENABLE_HORIZONTAL_LIST_OVERLAY_OPTIMISATION,
        false
    )
    val percentageEnableMqttBg2FgLogicalChangesV2 by featureDelegate.LongFlag(
        ENABLE_PERCENTAGE_MQTT_BG_TO_FG_LOGIC_V_2,
        0L
    )
    /**
     * The default is forceEnabled || defaultVernacEnabled: with false and true the default is
     * true, and it is false only when both arguments are false.
     */
    val isNetworkKitIntegrationInAuthEnabled by featureDelegate.BooleanFlag(
        SHOULD_ENABLE_NETWORK_KIT_INTEGRATION_IN_AUTH,
        forceEnabled || defaultVernacEnabled,
    )
    val shouldEnableCustomisationCarouselV2 by featureDelegate.BooleanFlag(
        SHOULD_ENABLE_CUSTOMISATION_CAROUSEL_V2,
        true,
    )

    val shouldShowAlreadyUnlockedSnackbar by featureDelegate.BooleanFlag(
        SHOULD_SHOW_ALREADY_UNLOCKED_SNACKBAR,
        false,
    )

    val jumboNodeSize by featureDelegate.LongFlag(
        JUMBO_NODE_SIZE_FOR_SYNC,
        JUMBO_NODE_SIZE_FOR_SYNC_DEFAULT
    )
    val shouldDisableJumboLogs by featureDelegate.BooleanFlag(
        SHOULD_DISABLE_JUMBO_LOGS,
        false,
    )

    val shouldRunNavigateToHomeOnUIThread by featureDelegate.BooleanFlag(
        SHOULD_RUN_NAVIGATE_TO_HOME_ON_UI_THREAD,
        true
    )
    /**
     * Unlike most flags here, the names of this flag and the next say disable, and both default to
     * true.
     */
    val shouldDisableGenericListingURLFlow by featureDelegate.BooleanFlag(
        IS_GENERIC_LISTING_URL_FLOW_DISABLED,
        true
    )
    val shouldDisablePathFlowForCollectionsV2 by featureDelegate.BooleanFlag(
        SHOULD_DISABLE_PATH_FLOW_FOR_COLLECTION_V2,
        true
    )

    val shouldShowPriceOnAerobar by featureDelegate.BooleanFlag(
        SHOULD_SHOW_PRICE_ON_AEROBAR,
        false
    )

    /**
     * Private; this flag and the next are read only through isDynamicAppIconEnabled and
     * isDynamicAppAltModeEnabled at the bottom, which can turn the result on even when the flag is
     * false.
     */
    private val shouldEnableDynamicAppIcon by featureDelegate.BooleanFlag(SHOULD_ENABLE_DYNAMIC_APP_ICON, false)
    private val shouldEnableDynamicAppAltMode by featureDelegate.BooleanFlag(SHOULD_ENABLE_DYNAMIC_APP_ICON_ALT_MODE, false)

    val shouldFlattenMenuGroupsDuringFetching by featureDelegate.BooleanFlag(SHOULD_FLATTEN_MENU_GROUPS, true)
    val shouldOpenDirectDeeplinkHomeResCardClick by featureDelegate.BooleanFlag(
        SHOULD_OPEN_DIRECT_DEEPLINK_HOME_RES_CARD_CLICK,
        true
    )

    val shouldUseMapStylesV2 by featureDelegate.BooleanFlag(IS_CRYSTAL_MAP_STYLE_V_2_ENABLED, false)

    val shouldClearTabbedHomeQueryParams by featureDelegate.BooleanFlag(
        SHOULD_CLEAR_TABBED_HOME_QUERY_PARAMS,
        false
    )
    val shouldPrefetchMenu by featureDelegate.BooleanFlag(
        SHOULD_PREFETCH_MENU,
        true
    )
    val shouldPrefetchMenuV2 by featureDelegate.BooleanFlag(
        SHOULD_PREFETCH_MENU_V_2,
        true
    )
    val isO2MenuAnchorEnabled by featureDelegate.BooleanFlag(
        IS_O_2_MENU_ANCHOR_ENABLED,
        true
    )

    /**
     * Reading the network preferences throws when they cannot be set up, and then the whole
     * constructor fails. Every property declared after this block is never initialized in that
     * case, so moving flags across it changes which ones exist when it throws.
     */
    init {
        // Fails if the network preferences instance is missing
        NetworkPreferences
    }

    val shouldUseParsingLogicV2 by featureDelegate.BooleanFlag(
        SHOULD_USE_PARSING_LOGIC_V_2,
        true
    )

    val shouldUsePolylineFlickeringOptimisationLogic by featureDelegate.BooleanFlag(
        SHOULD_USE_POLYLINE_FLICKERING_OPTIMISATION_LOGIC,
        false
    )

    val shouldUseCrystalNanFixLogic by featureDelegate.BooleanFlag(
        SHOULD_USE_CRYSTAL_NAN_FIX_LOGIC,
        false
    )

    val shouldUseMastheadRefreshOptimisationLogic by featureDelegate.BooleanFlag(
        SHOULD_USE_MASTHEAD_REFRESH_OPTIMISATION_LOGIC,
        false
    )

    val shouldDisableFisFix by featureDelegate.BooleanFlag(
        DISABLE_FIS_FIX,
        false
    )

    val shouldDisableShimmerForBelowAndroid7 by featureDelegate.BooleanFlag(
        SHOULD_DISABLE_SHIMMER_FOR_BELOW_ANDROID_7,
        false,
    )

    val enableMqttAndroidClientV2Logic by featureDelegate.BooleanFlag(
        ENABLE_MQTT_ANDROID_CLIENT_V2_LOGIC,
        true
    )

    val shouldRemoveMalformedJumboEvents by featureDelegate.BooleanFlag(
        REMOVE_MALFORMED_JUMBO_EVENTS,
        true
    )

    val enableNotExportedFlagForGpsReceiver by featureDelegate.BooleanFlag(
        ENABLE_NOT_EXPORTED_FLAG_FOR_GPS_RECEIVER,
        true
    )

    /**
     * A named companion: its non-private constants can be referenced from other code as
     * AppFeatureFlags.NAME, while private keys and defaults are visible only inside this class.
     */
    companion object FeatureFlagDefaults {
        /**
         * Sends [name] with its values (the first four go to extras05..08) to the app's event
         * tracking.
         */
        @JvmStatic
        fun logEvent(name: String, vararg values: String) {
            // Builds a fresh tracker event per call and sends it right away; getOrNull leaves a
            // slot null when fewer values are passed. Example: logEvent("e", "a", "b") sets
            // extras05 to a and extras06 to b, leaves extras07 and extras08 null, and any fifth or
            // later value is dropped.
            ZConsumerTracker.newBuilder().apply {
                eventName = name
                extras05 = values.getOrNull(0)
                extras06 = values.getOrNull(1)
                extras07 = values.getOrNull(2)
                extras08 = values.getOrNull(3)
            }.send()
        }

        // The string value, not the constant name, is the key handed to the flag delegate, so
        // renaming a constant is harmless but editing its text points the property at a different
        // flag.
        const val VERNAC_STRINGS_ENABLED_V_2 = "vernac_strings_enabled_v2"
        // The version marker sits at the start of this key, unlike the _v2 endings of its
        // neighbours, so text matching must follow it exactly.
        const val IS_DYNAMIC_LOADER_MSG_ENABLED_V_2 = "v2_is_dynamic_loader_msg_enabled"
        private const val ENABLE_SIZE_DRIVEN_IMAGE_LOADING = "should_enable_size_driven_image_loading"
        const val LOGOUT_IF_USER_EMPTY = "should_logout_if_user_is_empty"
        const val USE_DYNAMIC_OAUTH_TOKEN_RENEW_FLOW_V_2 = "use_dynamic_oauth_token_renew_flow_v2"
        const val IS_PARSING_TIME_LOGGING_ENABLED = "is_parsing_time_logging_enabled"
        const val USE_LOGOUT_USER_DYNAMIC_OAUTH_TOKEN_RENEW_FLOW_V_2 =
            "use_logout_user_dynamic_oauth_token_renew_flow_v2"
        const val SHOULD_RETRY_FAILED_REQUEST_WITH_FALLBACK_TOKEN_V_2 =
            "should_retry_failed_requests_with_fallback_token_v2"
        const val DYNAMIC_RENEW_TOKEN_SUPPORTED_HOSTS_V_2 = "dynamic_renew_token_supported_hosts_v2"
        const val SHOULD_DISMISS_PROGRESS_DIALOG_AFTER_LOGIN = "should_dismiss_progress_dialog_after_login"
        const val SHOULD_SEND_OAUTH_REFRESH_TOKEN_IN_ALL_API_CALLS_V_2 = "should_send_oauth_refresh_token_in_all_api_calls_v2"
        const val SHOULD_SHOW_SAVED_ORDERS_AND_BOOKINGS = "should_show_saved_orders_and_bookings"
        private const val SHOW_PERIODIC_NOTIFICATIONS_INACTIVE_USERS_INTERVAL_V_2 = "show_periodic_notifications_inactive_users_interval_v2"
        private const val SHOW_PERIODIC_BACKGROUND_NOTIFICATIONS_INTERVAL = "show_periodic_background_notifications_interval"
        private const val PERCENTAGE_JANK_REPORTING_USERBASE = "percentage_jank_reporting_userbase"
        private const val IS_AEROBAR_CALLS_OPTIMISATION_V1_ENABLED = "is_aerobar_calls_optimisation_v1_enabled"
        private const val ENABLE_TIP_SNIPPET_FOOTER_GENERIC_CART = "enable_tip_snippet_footer_in_generic_cart"
        private const val DYNAMIC_IN_APP_UPDATE_PAYLOAD = "dynamic_in_app_update_payload"
        const val SHOULD_USE_LOGIN_COOKIE_JAR_V_2 = "should_use_login_cookie_jar_v2"
        private const val IS_DYNAMIC_APP_UPDATE_ENABLED = "is_dynamic_app_update_enabled"
        private const val FLEXIBLE_APP_UPDATE_REMINDER_INTERVAL = "flexible_app_update_reminder_interval"

        private const val SHOULD_SHOW_NOTIFICATION_PERMISSION_FULL_SCREEN_DIALOG = "should_show_notification_permission_full_screen_dialog"
        private const val NOTIFICATION_PERMISSION_APP_OPEN_COUNT = "notification_permission_app_open_count"
        private const val SHOULD_ENABLE_IMAGE_REQUEST_OPTIMIZATION_WITH_LAYOUT_PARAMS = "should_enable_image_request_optimization_with_layout_params"
        private const val SHOULD_SEND_LOCATION_META_DATA_EVENT_HEADER = "should_send_location_metadata_event_header"
        const val IS_AUTO_SUGGESTION_CATALOG_FLOW_ENABLED = "is_auto_suggestion_catalog_flow_enabled"
        const val SHOULD_TRIGGER_WEB_VIEW_FALLBACK_FOR_SUPPORT = "should_trigger_fallback_web_view_for_support"
        const val SHOULD_USE_GENERIC_FORM_ACTIVITY_V2 = "should_use_generic_form_activity_v2"
        const val SHOULD_USE_USER_DETAILS_API = "should_use_user_details_api"
        const val SHOULD_ADD_DATA_AND_TYPE_IN_SHARE_INTENT = "should_add_data_and_type_in_share_intent"

        private const val USER_ID_FILTER_BY_MODULO_FOR_NOTIFICATION_PERMISSION_SCREEN = "user_id_filter_by_modulo_for_notification_permission_screen"

        private const val GLIDE_DISK_CACHE_STRATEGY = "glide_disk_cache_strategy_id"
        private const val DEFAULT_DISK_CACHE_STRATEGY_ID = 4L

        private const val GLIDE_DISK_CACHE_SIZE = "glide_disk_cache_size"
        private const val DEFAULT_DISK_CACHE_SIZE = -1L

        private const val GLIDE_DISK_CACHE_SIZE_HIGH = "glide_disk_cache_size_high"
        private const val GLIDE_DISK_CACHE_SIZE_HIGH_DEFAULT = 250L
        private const val GLIDE_DISK_CACHE_SIZE_AVERAGE = "glide_disk_cache_size_average"
        private const val GLIDE_DISK_CACHE_SIZE_AVERAGE_DEFAULT = 150L
        private const val GLIDE_DISK_CACHE_SIZE_LOW = "glide_disk_cache_size_low"
        private const val GLIDE_DISK_CACHE_SIZE_LOW_DEFAULT = 100L

        private const val MEDIA_SIZE_LIMIT_IMAGE = "media_size_limit_image"
        // These two constants are the defaults for imageSizeLimit and videoSizeLimit; the MB
        // suffix on the constant names is the only unit information in this class.
        private const val DEFAULT_IMAGE_SIZE_LIMIT_MB = 500L
        private const val MEDIA_SIZE_LIMIT_VIDEO = "media_size_limit_video"
        private const val DEFAULT_VIDEO_SIZE_LIMIT_MB = 15L
        private const val SHOULD_ENABLE_NEW_HOME_SHIMMER = "should_enable_new_home_shimmer"
        private const val USE_TABS_SHIMMER_LAYOUT = "use_tabs_shimmer_layout"
        private const val SHOULD_LOG_MEDIA_SIZE_ERRORS = "should_log_media_size_errors"
        private const val DETECT_AR_CORE_FN_IN_BG = "should_detect_ar_core_functionality_in_bg"
        private const val SHOULD_DISABLE_DOOMSDAY_SWITCH = "should_disable_doomsday_switch"
        private const val SHOULD_USE_CUSTOM_EXO_DATASOURCE = "should_use_custom_exo_datasource"
        private const val SEND_CLEVERTAP_USER_PROFILE_DELAY_MS = "send_clevertap_user_profile_delay_ms"
        private const val SHOULD_USE_CUSTOM_EXO_CACHE_DATASOURCE = "should_use_custom_exo_cache_datasource"
        private const val SHOULD_ENABLE_HORIZONTAL_LIST_OVERLAY_OPTIMISATION = "should_enable_horizontal_list_overlay_optimisation"
        private const val ENABLE_PERCENTAGE_MQTT_BG_TO_FG_LOGIC_V_2 = "enable_percentage_mqtt_bg_to_fg_logic_v2"
        private const val SHOULD_ENABLE_NETWORK_KIT_INTEGRATION_IN_AUTH = "should_enable_network_kit_integration_in_auth"
        private const val SHOULD_ENABLE_CUSTOMISATION_CAROUSEL_V2 = "should_enable_customisation_carousel_V2"
        private const val SHOULD_SHOW_ALREADY_UNLOCKED_SNACKBAR = "should_show_already_unlocked_snackbar"
        private const val JUMBO_NODE_SIZE_FOR_SYNC = "jumbo_node_size_for_sync"
        private const val JUMBO_NODE_SIZE_FOR_SYNC_DEFAULT = 50L
        private const val SHOULD_DISABLE_JUMBO_LOGS = "should_disable_jumbo_logs"
        private const val SHOULD_RUN_NAVIGATE_TO_HOME_ON_UI_THREAD = "should_run_navigate_to_home_on_ui_thread"
        private const val IS_GENERIC_LISTING_URL_FLOW_DISABLED = "is_generic_listing_url_flow_disabled"
        private const val SHOULD_DISABLE_PATH_FLOW_FOR_COLLECTION_V2 = "should_disable_path_flow_for_collection_v2"
        private const val SHOULD_SHOW_PRICE_ON_AEROBAR = "should_show_price_on_aerobar"
        private const val SHOULD_ENABLE_DYNAMIC_APP_ICON = "should_enable_dynamic_app_icon"
        private const val SHOULD_ENABLE_DYNAMIC_APP_ICON_ALT_MODE = "should_enable_dynamic_app_icon_alt_mode"

        private const val SHOULD_FLATTEN_MENU_GROUPS = "should_flatten_menu_groups"
        private const val SHOULD_OPEN_DIRECT_DEEPLINK_HOME_RES_CARD_CLICK = "should_open_direct_deeplink_home_res_card_click"
        private const val IS_CRYSTAL_MAP_STYLE_V_2_ENABLED = "crystal_map_style_v2_enabled"
        private const val SHOULD_CLEAR_TABBED_HOME_QUERY_PARAMS = "should_clear_tabbed_home_query_params"
        private const val SHOULD_PREFETCH_MENU = "should_prefetch_menu"
        private const val SHOULD_PREFETCH_MENU_V_2 = "should_prefetch_menu_v2"
        private const val IS_O_2_MENU_ANCHOR_ENABLED = "is_o2_menu_anchor_enabled"
        private const val SHOULD_USE_PARSING_LOGIC_V_2 = "should_use_parsing_logic_v2"
        private const val SHOULD_USE_POLYLINE_FLICKERING_OPTIMISATION_LOGIC = "should_use_polyline_flickering_optimisation_logic"
        private const val SHOULD_USE_CRYSTAL_NAN_FIX_LOGIC = "should_use_crystal_nan_fix"
        private const val SHOULD_USE_MASTHEAD_REFRESH_OPTIMISATION_LOGIC = "should_use_masthead_refresh_optimisation_logic"
        private const val DISABLE_FIS_FIX = "should_disable_fis_fix"
        private const val SHOULD_DISABLE_SHIMMER_FOR_BELOW_ANDROID_7 = "should_disable_shimmer_for_below_android_8"

        private const val ENABLE_MQTT_ANDROID_CLIENT_V2_LOGIC = "enable_mqtt_android_client_v2_logic"
        private const val REMOVE_MALFORMED_JUMBO_EVENTS = "should_remove_malformed_jumbo_events"
        private const val ENABLE_NOT_EXPORTED_FLAG_FOR_GPS_RECEIVER = "enable_not_exported_flag_for_gps_receiver"
    }

    /**
     * A custom getter with no backing field, so the four-way OR is re-evaluated on each read and
     * isInternalBuild is called only when the first three are false. Example: flag false,
     * forceEnabled false, debugMode true gives true without consulting the build type.
     */
    val isDynamicAppIconEnabled get() = shouldEnableDynamicAppIcon || forceEnabled || debugMode || CommonLib.isInternalBuild()

    /**
     * Same rule as isDynamicAppIconEnabled but driven by the alt-mode flag; forceEnabled or
     * debugMode alone turns both getters on regardless of the flag values.
     */
    val isDynamicAppAltModeEnabled get() = shouldEnableDynamicAppAltMode || forceEnabled || debugMode || CommonLib.isInternalBuild()
}
