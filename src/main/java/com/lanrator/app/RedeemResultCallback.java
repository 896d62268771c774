/*
 * Handles the redeem-code reply on RedeemcodeActivity. The body is parsed as a list of maps, and
 * only the first entry is read. If that entry's status contains "success", the winner dialog
 * opens, with an icon and text chosen by reward_type. Any other status shows a custom warning
 * toast. A failure only closes the loading dialog that RedeemSubmitClickListener opened.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;

class RedeemResultCallback implements ApiCallback {

    final RedeemcodeActivity activity;

    RedeemResultCallback(RedeemcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            // Dismissed first so the dialog closes even when the parsing below throws.
            activity.loadingDialog.dismiss();
            activity.adsList = new Gson().fromJson(response, new RedeemResultTypeToken(this).getType());

            // This is a substring test on the status. An empty array throws here and the catch
            // shows an error toast.
            if (activity.adsList.get(0).get("status").toString().contains("success")) {
                // The dialog is shown before its text and icon are set; the views update in place
                // while it is open.
                activity.errorDialog = new AlertDialog.Builder(activity).create();
                View dialogView = activity.getLayoutInflater().inflate(R.layout.winner, null);
                activity.errorDialog.setView(dialogView);

                TextView rewardText = dialogView.findViewById(R.id.textview2);
                ImageView rewardIcon = dialogView.findViewById(R.id.imageview1);
                View claimBtn = dialogView.findViewById(R.id.cardview1);

                activity.errorDialog.setCancelable(true);
                activity.errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.errorDialog.show();

                // reward_type must match exactly. If reward_amount is the JSON number 50, Gson
                // gives the Double 50.0, so the text reads "Success!50.0 Stars added to your
                // wallet." There is no space after "Success!". An unknown type returns early and
                // leaves the dialog open with the layout's default text.
                String rewardType = activity.adsList.get(0).get("reward_type").toString();
                String suffix;
                int iconRes;
                if (rewardType.equals("Star")) {
                    iconRes = R.drawable.ic_sol_star;
                    suffix = activity.adsList.get(0).get("reward_amount").toString().concat(" Stars added to your wallet.");
                } else if (rewardType.equals("X-Card")) {
                    iconRes = R.drawable.ic_sol_card;
                    suffix = activity.adsList.get(0).get("reward_amount").toString().concat("X cards  added to your wallet.");
                } else if (rewardType.equals("Tickets")) {
                    iconRes = R.drawable.ic_solr_ticket;
                    suffix = activity.adsList.get(0).get("reward_amount").toString().concat("Tickets added to your wallet.");
                } else {
                    return;
                }
                rewardIcon.setImageResource(iconRes);
                rewardText.setText("Success!".concat(suffix));
            } else {
                View warningView = activity.getLayoutInflater().inflate(R.layout.collect_success, null);
                TextView warningText = warningView.findViewById(R.id.collect_collect_tv);
                ImageView warningIcon = warningView.findViewById(R.id.collect_collect_iv);
                Toast warningToast = Toast.makeText(activity.getApplicationContext(), "", 800);
                warningToast.setView(warningView);
                warningToast.show();
                // Set after show(); the custom view updates in place, and the empty text passed to
                // makeText is replaced by that view.
                warningText.setText("\u274c\ufe0f Code is wrong.");
                warningIcon.setImageResource(R.drawable.ic_sol_warning);
            }
        } catch (Exception e) {
            // Also reached on malformed JSON or a missing status key, and both end with this
            // toast.
            Toast.makeText(activity.getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failure closes the loading dialog.
     */
    @Override
    public void onFailure2(String tag, String error) {
        activity.loadingDialog.dismiss();
    }
}
