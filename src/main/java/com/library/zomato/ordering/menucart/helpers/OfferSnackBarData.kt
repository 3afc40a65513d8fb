package com.library.zomato.ordering.menucart.helpers

/**
 * A snack bar about an offer.
 */
class OfferSnackBarData
