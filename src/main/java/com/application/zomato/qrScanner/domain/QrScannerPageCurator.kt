package com.application.zomato.qrScanner.domain

/**
 * The scanner page's curator, handed to the view model with the page's repository.
 */
class QrScannerPageCurator
