/*
 * Shows a dialog explaining the X-Card program when its view is clicked. It is built on
 * PostActivity's shared dialogBuilder, with a title, a warning icon, a long message and one
 * acknowledgement button handled by XCardDialogOkListener.
 */
package com.lanrator.app;

import android.view.View;

class XCardInfoClickListener implements View.OnClickListener {
    final PostActivity activity;

    XCardInfoClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The builder is shared, so title, icon, message and positive button are all set again
        // before each create call.
        activity.dialogBuilder.setTitle("X-Card Program က ဘာလဲ?");
        activity.dialogBuilder.setIcon(R.drawable.warning_amber);
        activity.dialogBuilder.setMessage("X-Cards သည် Creator များအတွက် အရည်အသွေးမြင့် Content များမှ တိုက်ရိုက်ဝင်ငွေ (💰 Money) ရရှိစေရန် ဖန်တီးထားသော Premium Feature တစ်ခုဖြစ်ပါသည်။\n\n💳 တန်ဖိုး: X-Card တစ်ခု၏ တန်ဖိုးမှာ $0.14 ဖြစ်ပါသည်။\n\n👀 အလုပ်လုပ်ပုံ: Pay-Per-View စနစ်ဖြင့် အလုပ်လုပ်ပြီး Viewer များသည် သင့်ဗီဒီယိုကို ကြည့်ရန် X-Card တစ်ခု အသုံးပြုရပါမည်။\n\n🔒 Exclusive Access: ဤ Feature ကို ဖွင့်လိုက်သည်နှင့် — • သင့်ဗီဒီယိုသည် Exclusive Content အဖြစ် ပြောင်းလဲသွားမည်။ • X-Card ရှိသူများသာ ကြည့်ရှုနိုင်မည်ဖြစ်ပါသည်။ \ud83d\ude45\u200d\u2642\ufe0f\n\n✅ အတိုချုပ်: 👉 Viewer များ: ဗီဒီယိုကို Unlock လုပ်ပြီး ကြည့်ရန် X-Card တစ်ခု အသုံးပြုရမည်။\n👉 Creator များ: သင့် Content ပေါ် အသုံးပြုသည့် X-Card တိုင်းမှ တိုက်ရိုက်ဝင်ငွေ ရရှိမည်ဖြစ်ပါသည်။ 💵");
        activity.dialogBuilder.setPositiveButton("နားလည်ပါပြီ။", new XCardDialogOkListener(this));
        activity.dialogBuilder.create().show();
    }
}
