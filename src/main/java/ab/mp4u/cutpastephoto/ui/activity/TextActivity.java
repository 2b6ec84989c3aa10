/*
 * Edits one piece of text and returns its settings. Tabs swap the options panel between fonts,
 * colours and textures. Listeners created here with the activity read and change its public
 * fields, and applyColor keeps the preview and the text field in step with the chosen fill or
 * outline colour. done packs the text, font, fill, outline and any texture into the result intent
 * and closes the screen.
 */
package ab.mp4u.cutpastephoto.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.FontItemClickListener;
import app.handlers.ItemClickListener;
import app.handlers.KeyboardLayoutListener;
import app.handlers.SearchTextWatcher;
import app.handlers.TextColorClickListener;
import app.handlers.TextColorPickerClickListener;
import app.handlers.TextDrawableItemClickListener;
import app.handlers.TextItemSelectListener;
import app.handlers.TextSizePickerClickListener;
import font.FontAdapter;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/**
 * The text screen: the text, its font, its fill (a colour or a texture) and a second colour.
 * Done hands the text back to the editor.
 */
public class TextActivity extends AppCompatActivity {
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_FONT = "font";
    public static final String EXTRA_COLOR = "color";
    public static final String EXTRA_OUTLINE = "outline";
    public static final String EXTRA_TEXTURE = "texture";
    /**
     * The ten swatches that both colour grids offer.
     */
    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.rgb(123, 63, 228), Color.MAGENTA};
    /**
     * Textures are drawables named text_1 to text_4.
     */
    public static final int TEXTURES = 4;

    public EditText textInput;
    public TextView hintView;
    public String fontName;
    public View optionsPanel;
    /**
     * selectTab sets it when it hides the keyboard.
     */
    public boolean keyboardClosed = true;
    public View selectedTab;
    public View previewContainer;
    public ImageView previewImage;
    /** The fill colour; 0 while a texture fills the text. */
    public int selectedColor = Color.BLACK;
    /** The texture's drawable name, or "0" for a colour. */
    public String selectedName = "0";
    /** The second colour, the text's outline. */
    public int textSize = Color.WHITE;

    /**
     * Each row pairs a tab id with its panel id; showLayout walks the rows to pick the one to
     * show.
     */
    private int[][] tabsAndPanels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        textInput = findViewById(R.id.textInput);
        hintView = findViewById(R.id.hintView);
        optionsPanel = findViewById(R.id.optionsPanel);
        previewContainer = findViewById(R.id.previewContainer);
        previewImage = findViewById(R.id.previewImage);
        tabsAndPanels = new int[][] {{R.id.fontTab, R.id.fontPanel}, {R.id.colorTab, R.id.colorPanel}, {R.id.textureTab, R.id.texturePanel}};

        textInput.addTextChangedListener(new SearchTextWatcher(this));
        textInput.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));

        FontAdapter fontAdapter = new FontAdapter(this);
        ListView fontList = findViewById(R.id.fontPanel);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new FontItemClickListener(this, fontAdapter));

        ArrayAdapter<Integer> fillColors = colorAdapter();
        GridView fillGrid = findViewById(R.id.fillColors);
        fillGrid.setAdapter(fillColors);
        fillGrid.setOnItemClickListener(new TextItemSelectListener(this, fillColors));
        ArrayAdapter<Integer> outlineColors = colorAdapter();
        GridView outlineGrid = findViewById(R.id.outlineColors);
        outlineGrid.setAdapter(outlineColors);
        outlineGrid.setOnItemClickListener(new ItemClickListener(this, outlineColors));
        findViewById(R.id.fillPicker).setOnClickListener(new TextColorPickerClickListener(this));
        findViewById(R.id.outlinePicker).setOnClickListener(new TextSizePickerClickListener(this));
        previewImage.setOnClickListener(new TextColorClickListener(this));

        GridView textureGrid = findViewById(R.id.texturePanel);
        Integer[] textures = new Integer[TEXTURES];
        for (int i = 0; i < TEXTURES; i++) {
            // getIdentifier returns 0 when no drawable has that name, so the name pattern and
            // TEXTURES must match the resources.
            textures[i] = getResources().getIdentifier("text_" + (i + 1), "drawable", getPackageName());
        }
        textureGrid.setAdapter(new ArrayAdapter<Integer>(this, 0, textures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                // Layout sizes here are raw pixels, not dp.
                view.setLayoutParams(new GridView.LayoutParams(120, 120));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageResource(getItem(position));
                return view;
            }
        });
        textureGrid.setOnItemClickListener(new TextDrawableItemClickListener(this));

        for (int[] tabAndPanel : tabsAndPanels) {
            findViewById(tabAndPanel[0]).setOnClickListener(this::selectTab);
        }
        selectedTab = findViewById(R.id.fontTab);
        findViewById(R.id.doneButton).setOnClickListener(v -> done());
        findViewById(R.id.closeButton).setOnClickListener(v -> finish());
        // Applies the default fill so the preview and the text show black from the start.
        applyColor(selectedColor, 2);
    }

    /**
     * The adapter's layout resource 0 is never inflated because getView builds each swatch itself;
     * recycled views are reused.
     */
    private ArrayAdapter<Integer> colorAdapter() {
        Integer[] colors = new Integer[COLORS.length];
        // A boxed copy, since ArrayAdapter needs Integer objects rather than the int array.
        for (int i = 0; i < COLORS.length; i++) colors[i] = COLORS[i];
        return new ArrayAdapter<Integer>(this, 0, colors) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView : new View(getContext());
                view.setLayoutParams(new GridView.LayoutParams(72, 72));
                view.setBackgroundColor(getItem(position));
                return view;
            }
        };
    }

    private void selectTab(View tab) {
        selectedTab = tab;
        keyboardClosed = true;
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the panel is shown, so the panel takes its place.
        keyboard.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        showLayout(tab.getId());
    }

    /** Shows the panel of a tab, or the keyboard's room for R.id.laykeyboard, and hides the others. */
    public void showLayout(int viewId) {
        boolean keyboard = viewId == R.id.laykeyboard;
        findViewById(R.id.laykeyboard).setVisibility(keyboard ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the panel's space in the layout while the keyboard is
        // up.
        optionsPanel.setVisibility(keyboard ? View.INVISIBLE : View.VISIBLE);
        for (int[] tabAndPanel : tabsAndPanels) {
            // Only the matching pair is shown and marked selected; any other id, such as the
            // keyboard's, hides every panel.
            boolean shown = tabAndPanel[0] == viewId;
            findViewById(tabAndPanel[1]).setVisibility(shown ? View.VISIBLE : View.GONE);
            findViewById(tabAndPanel[0]).setSelected(shown);
        }
    }

    /** Mode 2 sets the fill colour, in place of a texture; mode 1 the second colour. */
    public void applyColor(int value, int mode) {
        // Choosing a colour drops any texture by resetting the name to "0" and clearing the
        // preview image.
        if (mode == 2) {
            selectedName = "0";
            selectedColor = value;
            previewImage.setImageBitmap(null);
            previewImage.setBackgroundColor(value);
            previewImage.setVisibility(View.VISIBLE);
            textInput.setTextColor(value);
        } else {
            textSize = value;
            // A shadow of radius 6 with no offset draws as a glow around the letters, which serves
            // as the outline.
            textInput.setShadowLayer(6, 0, 0, value);
        }
    }

    /** A picture decoded at the smallest size that still covers width x height. */
    public Bitmap loadScaledBitmap(Context context, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sample = 1;
        // The sample doubles while the next halving still covers the target. For a 2000x1500
        // picture and a 400x300 target it goes 1, 2, 4 and stops because 2000/8 = 250 < 400, so
        // the picture decodes at 500x375. A zero or negative target keeps a sample of 1.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    private void done() {
        Intent result = new Intent();
        result.putExtra(EXTRA_TEXT, textInput.getText().toString());
        result.putExtra(EXTRA_FONT, fontName);
        result.putExtra(EXTRA_COLOR, selectedColor);
        // The outline is read back from the text field's shadow, the value that applyColor mode 1
        // sets.
        result.putExtra(EXTRA_OUTLINE, textInput.getShadowColor());
        // A texture is sent only when one is chosen; the fill colour is always sent.
        if (!"0".equals(selectedName)) result.putExtra(EXTRA_TEXTURE, selectedName);
        setResult(RESULT_OK, result);
        finish();
    }
}
