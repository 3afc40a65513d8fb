package com.calvizo.calvizoCommonsKit.utils.address.constants

/**
 * The screen an address selection was started from.
 */
enum class AddressSelectionType {
    SOURCE_FEED,
}
