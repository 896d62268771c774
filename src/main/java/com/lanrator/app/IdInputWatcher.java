package com.lanrator.app;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the id field of PurchaseSheetFragment (ZoneInputWatcher, the zone field); once the id and
 * the zone are both filled it looks up the nickname, showing the checking label until
 * NicknameLookupCallback answers.
 */
class IdInputWatcher implements TextWatcher {

	final PurchaseSheetFragment fragment;

	IdInputWatcher(PurchaseSheetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable text) {
		if (!fragment.idInput.getText().toString().equals("") && !fragment.zoneInput.getText().toString().equals("")) {
			fragment.isLoading = true;
			fragment.nicknameLabel.setText("Checking...");
			fragment.lookupNickname();
		}
	}
}
