/*
 * Parses the payout summary into activity.dataMap and writes total_earn, final_usdt and total_fee
 * into three text views. The casts to double work because Gson decodes JSON numbers inside Object
 * maps as Double. A missing key throws inside the try, which leaves the remaining fields
 * unwritten.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class StatusCallback implements ApiCallback {

    final CryptoPayoutActivity activity;

    StatusCallback(CryptoPayoutActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onSuccess(String tag, String responseMessage, HashMap<String, Object> responseHeaders) {
        try {
            activity.dataMap = new Gson().fromJson(responseMessage, new PayoutMapToken(this).getType());

            activity.formatAmount(activity.amountText, ((double) activity.dataMap.get("total_earn")));
            activity.formatAmount(activity.statusText, ((double) activity.dataMap.get("final_usdt")));
            activity.formatFee(activity.hintText, ((double) activity.dataMap.get("total_fee")));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String code, String message) {
    }
}
