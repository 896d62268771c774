/*
 * Shows the withdrawal rules as a styled dialog built on the activity's shared dialogBuilder. The
 * message is HTML, and Html.fromHtml turns it into styled text before it is set. One
 * acknowledgement button uses DismissDialogListener and needs no extra handling, because the
 * dialog closes itself after that listener returns. The $20 minimum quoted in the text is the same
 * threshold that PayoutOptionsClickListener checks. Nothing enforces that match, so the literal
 * must be changed in both places together.
 */
package com.lanrator.app;

import android.text.Html;
import android.view.View;

class PaymentInfoClickListener implements View.OnClickListener {
	
	final IncomeActivity activity;
	
	PaymentInfoClickListener(IncomeActivity activity){this.activity = activity;}
	
	@Override
	public void onClick(View _view) {
		// dialogBuilder belongs to the activity, so the title, icon and message set here stay on
		// it for any later dialog built from it.
		activity.dialogBuilder.setTitle("ငွေထုတ်ခြင်း စည်းမျဉ်းများနှင့် သတ်မှတ်ချက်များ");
				activity.dialogBuilder.setIcon(R.drawable.nav_paymentmethod);
				// Html.fromHtml treats the embedded \n characters as plain whitespace, so only the
				// <br> tags create visible line breaks. The <b>, <i> and <font color> tags become
				// styled spans. The numbered sections cover the minimum amount, the three payout
				// methods, the Net-30 schedule and fees, in that order.
				activity.dialogBuilder.setMessage(android.text.Html.fromHtml("<b><font color=\"#6c5ce7\">ငွေထုတ်ယူခြင်းဆိုင်ရာ စည်းမျဉ်းများနှင့် လမ်းညွှန်ချက်များ</font></b><br><br>\n" + 
				"<font color=\"#636e72\">ငွေထုတ်ယူခြင်း လုပ်ငန်းစဉ်များ ကြန့်ကြာမှုမရှိဘဲ ချောမွေ့စေရန်အတွက် အောက်ပါစည်းမျဉ်းများကို သေချာစွာ ဖတ်ရှုပြီး လိုက်နာပေးပါရန် အသိပေးအပ်ပါသည်။</font><br><br>\n\n" + 
				
				"<b><font color=\"#2d3436\">၁။ အနည်းဆုံး ငွေထုတ်ယူနိုင်သည့် ပမာဏ</font></b><br>\n" + 
				"လက်ရှိတွင် အနည်းဆုံး ငွေထုတ်ယူနိုင်သည့်ပမာဏကို <b><font color=\"#d63031\">$20</font></b> အဖြစ် သတ်မှတ်ထားပါသည်။ အဆိုပါ ပမာဏအောက် နည်းပါးသော တောင်းဆိုမှုများကို စနစ်မှ လက်ခံဆောင်ရွက်ပေးမည် မဟုတ်ပါ။<br><br>\n\n" + 
				
				"<b><font color=\"#2d3436\">၂။ ငွေပေးချေမှု နည်းလမ်းများ</font></b><br>\n" + 
				"ငွေထုတ်ယူမှုများကို ပြည်တွင်း Mobile Wallet များဖြစ်သော အောက်ပါနည်းလမ်းများဖြင့်သာ ဆောင်ရွက်ပေးမည် ဖြစ်ပါသည် —<br>\n" + 
				"<font color=\"#0984e3\">• KBZ Pay</font> (မြန်မာကျပ်ငွေ)<br>\n" + 
				"<font color=\"#d63031\">• AYA Pay</font> (မြန်မာကျပ်ငွေ)<br>\n" + 
				"<font color=\"#f1c40f\">• Wave Pay</font> (မြန်မာကျပ်ငွေ)<br>\n" + 
				"<i><font color=\"#b2bec3\">ငွေထုတ်ယူရန် တောင်းဆိုရာတွင် မိမိ၏ ငွေလက်ခံမည့် အကောင့်အမည်နှင့် ဖုန်းနံပါတ်ကို တိကျမှန်ကန်စွာ ဖြည့်သွင်းရန် လိုအပ်ပါသည်။</font></i><br><br>\n\n" + 
				
				"<b><font color=\"#2d3436\">၃။ ငွေထုတ်ယူမှု အချိန်ဇယား (Net-30)</font></b><br>\n" + 
				"ငွေထုတ်ယူမှု လုပ်ငန်းစဉ်အားလုံးကို <b><font color=\"#00b894\">Net-30 စနစ်</font></b> ဖြင့် ဆောင်ရွက်ပါသည်။<br>\n" + 
				"• သင် ငွေစတင်ထုတ်ယူရန် တောင်းဆိုသည့်ရက်မှစ၍ (၃၀) ရက် ပြည့်မြောက်သည့်နေ့တွင် ငွေလက်ခံရရှိမည် ဖြစ်ပါသည်။ (ဥပမာ - ဧပြီ ၄ ရက်တွင် တောင်းဆိုပါက၊ မေ ၄ ရက်တွင် ရရှိမည်ဖြစ်ပါသည်။)<br>\n" + 
				"• ပထမ (၁၄) ရက်ကို လုပ်ငန်းစဉ် မှန်ကန်မှုရှိမရှိ စစ်ဆေးချိန် (Audit Period) အဖြစ် သတ်မှတ်ထားပါသည်။<br><br>\n\n" + 
				
				"<b><font color=\"#2d3436\">၄။ ငွေလဲလှယ်နှုန်း</font></b><br>\n" + 
				"ပြည်တွင်း ငွေပေးချေမှုစနစ်များဖြင့် ငွေထုတ်ယူရာတွင် <b>\"ငွေထုတ်ယူရန် စတင်တောင်းဆိုသည့်နေ့\"</b> ၌ သတ်မှတ်ထားသော ငွေလဲလှယ်နှုန်းထား အတိုင်းသာ တွက်ချက်ပြီး လွှဲပြောင်းပေးမည် ဖြစ်ပါသည်။<br><br>\n\n" + 
				
				"<b><font color=\"#2d3436\">၅။ အီးမေးလ်ဖြင့် အတည်ပြုခြင်း</font></b><br>\n" + 
				"ငွေထုတ်ယူမှု တောင်းဆိုချက်တိုင်းအတွက် လုံခြုံရေးအရ သင့် D Lite အကောင့်နှင့် ချိတ်ဆက်ထားသော <b><font color=\"#d63031\">Gmail</font> မှတစ်ဆင့် အတည်ပြုခြင်း</b> ကို မဖြစ်မနေ ပြုလုပ်ရမည် ဖြစ်ပါသည်။<br><br>\n\n" + 
				
				"<b><font color=\"#e17055\">၆။ အသုံးပြုသူ၏ တာဝန်ယူမှု (သတိပေးချက်)</font></b><br>\n" + 
				"မိမိ၏ ငွေလက်ခံမည့် အချက်အလက်များကို မှန်ကန်စွာ ဖြည့်သွင်းရန်မှာ အသုံးပြုသူ၏ တာဝန်သာ ဖြစ်ပါသည်။<br>\n" + 
				"\u26a0\ufe0f <i><font color=\"#d63031\">အသုံးပြုသူဘက်မှ ဖုန်းနံပါတ် သို့မဟုတ် အမည် မှားယွင်းစွာ ဖြည့်သွင်းမိခြင်းကြောင့် ငွေဆုံးရှုံးမှု တစ်စုံတစ်ရာ ဖြစ်ပေါ်လာပါက D Lite အက်ပ်မှ တာဝန်ယူမည် မဟုတ်ပါ။</font></i><br><br>\n\n" + 
				
				"<b><font color=\"#2d3436\">၇။ ဝန်ဆောင်ခများ</font></b><br>\n" + 
				"ငွေလွှဲပြောင်းရာတွင် ကျသင့်မည့် သက်ဆိုင်ရာ ငွေလွှဲဝန်ဆောင်ခ သို့မဟုတ် Platform ဝန်ဆောင်ခများကို သင့်၏ ထုတ်ယူမည့် ပမာဏထဲမှ ဖြတ်တောက်မည် ဖြစ်ပါသည်။"));
		// Passing this gives the listener a reference to its creator, even though the body of
		// DismissDialogListener never reads it.
		activity.dialogBuilder.setPositiveButton("နားလည်ပါသည်။", new DismissDialogListener(PaymentInfoClickListener.this));
		// Each tap builds and shows a new AlertDialog from the builder's current settings rather
		// than reusing an earlier one.
		activity.dialogBuilder.create().show();
	}
}
