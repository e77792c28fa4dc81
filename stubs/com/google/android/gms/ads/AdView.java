// Stand-in for the ad SDK's banner: a plain view that serves no ad and logs each request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    /**
     * The SDK's AdView reads its ad size and unit id from these XML attributes; this stub passes
     * them only to View.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "ad requested");
    }
}
