// Stand-in for the Animatoo transition library (com.blogspot.atifsoftwares:animatoolib), which no
// registry here serves. It holds only the calls the app makes, each a real activity transition.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

    public static void animateFade(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void animateSlideLeft(Context context) {
        ((Activity) context).overridePendingTransition(com.lanrator.app.R.anim.slide_in_right, com.lanrator.app.R.anim.slide_out_left);
    }
}
