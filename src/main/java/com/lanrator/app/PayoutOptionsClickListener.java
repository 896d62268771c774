/*
 * Handles a tap on the withdraw card. Below the minimum amount it shows a custom error toast.
 * Otherwise, for users whose stored region is "MM", it opens a dialog with three payout methods.
 * The dialog is kept in activity.dialog, and each method's listener reads it from there to dismiss
 * it after starting MmpayoutActivity.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

class PayoutOptionsClickListener implements View.OnClickListener {
	
	final IncomeActivity activity;
	
	PayoutOptionsClickListener(IncomeActivity activity){this.activity = activity;}
	
	@Override
	public void onClick(View _view) {
		activity._bounceclick(activity.withdrawCard);
				// For example, an amountValue of 19 shows the toast, while exactly 20 fails this
				// test and goes on to the region check.
				if (activity.amountValue < 20) {
					View l = activity.getLayoutInflater().inflate(R.layout.one_line_alarm,null);
					TextView t = (TextView) l.findViewById(R.id.text);
					ImageView img = (ImageView) l.findViewById(R.id.img);
					// The text and icon are set after show(), which still works because the toast
					// displays the same inflated view l.
					Toast x = Toast.makeText(activity.getApplicationContext(),"", 800);
					x.setView(l);
					x.show();
					t.setText("\u274c\ufe0f အနည်းဆုံးထုတ်ယူမှုသည် $20 ဖြစ်သည်။");
					img.setImageResource(R.drawable.ic_error);
				}
				else {
					// If the region is missing or is anything other than "MM", the else branch
					// does nothing at all, so the tap produces no visible result.
					if (activity.dataPrefs.contains("region")) {
						if (activity.dataPrefs.getString("region", "").equals("MM")) {
							
							// This must be assigned before the option listeners are attached,
							// because they call dismiss() on activity.dialog.
							activity.dialog = new AlertDialog.Builder(activity).create();
							View v = activity.getLayoutInflater().inflate(R.layout.bottom_sheet,null);
							activity.dialog.setView(v);
							LinearLayout kbz = (LinearLayout) v.findViewById(R.id.methodKpay);
							LinearLayout aya = (LinearLayout) v.findViewById(R.id.methodAyapay);
							LinearLayout wave = (LinearLayout) v.findViewById(R.id.methodWavepay);
							activity.dialog.setCancelable(true);
							// The transparent window background lets the bottom_sheet layout's own
							// background show at the dialog's edges.
							activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
							activity.dialog.show();
							
							aya.setOnClickListener(new AyaPayoutClickListener(PayoutOptionsClickListener.this));
							
							
							wave.setOnClickListener(new WavePayoutClickListener(PayoutOptionsClickListener.this));
							
							
							kbz.setOnClickListener(new KbzPayoutClickListener(PayoutOptionsClickListener.this));
						}
					}
				}
	}
}
