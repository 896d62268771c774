/*
 * Handles the payment API reply. It parses the reply into the fragment's mapCache and, when the
 * message contains "Successful", opens the payLink through the shared ticketsIntent; otherwise it
 * shows a custom toast with an error icon.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;

class PaymentCallback2 implements ApiCallback {
    final DashboardFragment owner;
    PaymentCallback2(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onFailure2(String _tag, String _message) {
        
    }
    
    @Override
    public void onSuccess(String _tag, String _result, HashMap<String, Object> _responseHeaders) {
        try{
            owner.mapCache = new Gson().fromJson(_result, new PaymentResponseType(this).getType());
            // A missing message or payLink key makes toString throw NullPointerException, which
            // the catch below absorbs.
            if(owner.mapCache.get("message").toString().contains("Successful")){
                // Strips JSON escape backslashes, so a value such as a\/b becomes a/b before it is
                // parsed as a Uri.
                final String complete = owner.mapCache.get("payLink").toString().replace("\\", "");
                owner.ticketsIntent.setAction(Intent.ACTION_VIEW);
                owner.ticketsIntent.setData(Uri.parse(complete));
                owner.startActivity(owner.ticketsIntent);
            }else {
                View toastView = owner.getActivity().getLayoutInflater().inflate(R.layout.toast, null);
                TextView toastText = toastView.findViewById(R.id.toast_text);
                ImageView toastImg = toastView.findViewById(R.id.toast_icon);
Toast toast = Toast.makeText(owner.getContext().getApplicationContext(), "", 800);
toast.setView(toastView);
toast.show();
                toastText.setText("Something went wrong. Please contact https://community.example/official. ");
              toastImg.setImageResource(R.drawable.x_mark);
            }
            // Reached only when nothing above threw, so a failed parse leaves the loading dialog
            // open.
            owner.loadingDialog.dismiss();
        }catch(Exception error){
        }
    }

}
