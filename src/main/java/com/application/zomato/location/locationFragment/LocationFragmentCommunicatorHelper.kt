package com.application.zomato.location.locationFragment

/**
 * Links the home screen with the location fragments it hosts. The home screen keeps one for its
 * life.
 */
class LocationFragmentCommunicatorHelper
