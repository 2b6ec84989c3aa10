// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the banner view; no ad network is reachable, so it stays empty.
package t5;

import android.content.Context;
import android.view.View;

public final class h_2 extends View {
    private f_2 adSize;
    private String adUnitId;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(e_2 request) {
    }

    /** No ad fills it, so it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }
}
