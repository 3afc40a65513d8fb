package com.zomato.ui.atomiclib.data;

/**
 * List data named by its identification data, e.g. the section of a page it belongs to.
 */
public interface IdentifiableData extends IdentificationDataHolder {
}
