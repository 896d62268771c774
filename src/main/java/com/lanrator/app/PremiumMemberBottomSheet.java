/*
 * Shows a bottom sheet telling a premium member how many tickets they received, reading the amount
 * from the "data share" preferences. onCreateView inflates the layout, then binds the views and
 * opens the preferences in initializeViews, then styles and fills them in initializeLogic. That
 * order is required because initializeLogic reads the fields that initializeViews sets. onStart
 * clears the sheet container's background so the header's own rounded shape shows.
 */
package com.lanrator.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.FirebaseApp;

public class PremiumMemberBottomSheet extends BottomSheetDialogFragment {
	private LinearLayout headerLayout;
	private LinearLayout buttonLayout;
	private ImageView iconView;
	private LinearLayout footerLayout;
	private LinearLayout actionLayout;
	private TextView messageText;
	private LinearLayout extraLayout;
	private TextView titleText;
	private SharedPreferences prefs;

	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.premium_member_bottomsheet, container, false);
		initializeViews(savedInstanceState, rootView);
		FirebaseApp.initializeApp(getContext());
		initializeLogic();
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			// design_bottom_sheet is the Material container that hosts the layout; without this,
			// its default background shows behind the rounded corners.
			View background = dialog.findViewById(R.id.design_bottom_sheet);
			if (background != null) {
				background.setBackgroundResource(android.R.color.transparent);
			}
		}
	}

	private void initializeLogic() {
		// Both stops are white, so the gradient is a solid white fill.
		int[] colors = {
				Color.parseColor("#ffffff"),
				Color.parseColor("#ffffff")
		};
		GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		// Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left: 76 on the
		// top two corners, square at the bottom.
		gradient.setCornerRadii(new float[]{76, 76, 76, 76, 0, 0, 0, 0});
		// A zero-width stroke draws no border.
		gradient.setStroke(0, Color.parseColor("#000000"));
		headerLayout.setElevation((float) 12);
		headerLayout.setBackground(gradient);
		// The button gets 90px corners in opaque grey (0xFF9E9E9E).
		buttonLayout.setBackground(new RoundedColorDrawable(this).roundedWithColor(90, 0xFF9E9E9E));
		// The stored "amount" is spliced into the fixed message; without it, an empty string takes
		// its place.
		messageText.setText("🎉 ဂုဏ်ယူပါသည်! Premium Member ဖြစ်သည့်အတွက် သင့်အတွက် Tickets ".concat(prefs.getString("amount", "").concat(" ကို လက်ဆောင်ရရှိပါသည်။ \n\nယနေ့ပဲ သင့်အကြိုက်ဆုံး ဗီဒီယိုများကို စတင်ကြည့်ရှုလိုက်ပါ! 📺\nဤဆုလာဘ်များသည် သင့်ပိုင်ဆိုင်မှုဖြစ်ပြီး Subscription ပြီးဆုံးသွားသည့်နောက်လည်း ဆက်လက်အသုံးပြုနိုင်ပါသည်။ 🚀")));
	}

	private void initializeViews(Bundle savedInstanceState, View rootView) {
		headerLayout = rootView.findViewById(R.id.misc);
		buttonLayout = rootView.findViewById(R.id.btn);
		iconView = rootView.findViewById(R.id.check);
		footerLayout = rootView.findViewById(R.id.footer);
		actionLayout = rootView.findViewById(R.id.lnr);
		messageText = rootView.findViewById(R.id.msg);
		extraLayout = rootView.findViewById(R.id.lnr1);
		titleText = rootView.findViewById(R.id.title);
		// getContext() is dereferenced here, which works because onCreateView runs while the
		// fragment is attached.
		prefs = getContext().getSharedPreferences("data share", Activity.MODE_PRIVATE);
	}
}
