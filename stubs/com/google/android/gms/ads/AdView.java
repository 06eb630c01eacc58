// Stand-in for Google Mobile Ads' AdView: the banner of activity_prepare.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import ads.AdRequestData;
import ads.BannerView;

public class AdView extends BannerView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        load(new AdRequestData(request));
    }
}
