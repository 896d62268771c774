package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Fills the payout totals from a JSON object reply.
 */
class StatusCallback implements ApiCallback {

    final CryptoPayoutActivity activity;

    StatusCallback(CryptoPayoutActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onSuccess(String tag, String responseMessage, HashMap<String, Object> responseHeaders) {
        try {
            activity.payoutData = new Gson().fromJson(responseMessage, new PayoutMapToken(this).getType());

            // Gson reads untyped numbers as Double, so these casts hold. A missing key unboxes
            // null and throws, which skips the remaining fields.
            activity.showAmount(activity.totalEarnView, ((double) activity.payoutData.get("total_earn")));
            activity.showAmount(activity.finalUsdtView, ((double) activity.payoutData.get("final_usdt")));
            activity.showFee(activity.totalFeeView, ((double) activity.payoutData.get("total_fee")));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String code, String message) {
    }
}
