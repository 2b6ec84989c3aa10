package com.google.android.gms.ads;

import android.app.Activity;

// Stand-in for the Google Mobile Ads SDK (not served here):  the activity that shows full-screen ads.
public class AdActivity extends Activity {
}
