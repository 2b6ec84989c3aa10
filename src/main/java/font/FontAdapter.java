/*
 * Feeds a fixed list of three font file names to a list widget. Each row is a TextView whose label
 * is the file name without .ttf and whose typeface is loaded from that file under assets/fonts.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The fonts of assets/fonts, each name shown in its own font. */
public class FontAdapter extends BaseAdapter {
    public final String[] fontNames = {"DejaVuSansMono-Oblique.ttf", "DejaVuSansMono-BoldOblique.ttf", "DejaVuSerifCondensed-Bold.ttf"};
    private final Context context;

    public FontAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return fontNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView only when it is a TextView. The padding is in pixels, and
        // setTextSize without a unit is in sp.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(24, 24, 24, 24);
        view.setTextSize(18);
        view.setText(fontNames[position].replace(".ttf", ""));
        // Example: position 0 loads fonts/DejaVuSansMono-Oblique.ttf and shows
        // DejaVuSansMono-Oblique. A new Typeface is created on every call, and an absent asset
        // makes createFromAsset throw.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames[position]));
        return view;
    }
}
