package com.zomato.zdatakit.restaurantModals

/**
 * The sheets the restaurant page opens.
 */
enum class BottomSheetType {
    MAP,
}
