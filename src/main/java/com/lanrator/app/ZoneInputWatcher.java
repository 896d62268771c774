package com.lanrator.app;

/**
 * Watches the zone field of PurchaseSheetFragment; it does what IdInputWatcher does for the id
 * field, since either field may be the one filled last.
 */
class ZoneInputWatcher extends IdInputWatcher {

	ZoneInputWatcher(PurchaseSheetFragment fragment) {
		super(fragment);
	}
}
