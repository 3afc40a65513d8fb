/*
 * Lets list data expose its IdentificationData, which names it for later updates.
 */
package com.zomato.ui.atomiclib.data;

public interface IdentificationDataHolder {
    IdentificationData getIdentificationData();
}
