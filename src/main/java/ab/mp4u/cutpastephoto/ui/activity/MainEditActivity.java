/*
 * Builds the edited picture from a background, an optional cut-out layer, stickers and text, and
 * passes the rendered result to GoToMainActivity through static fields. onCreate seeds all six
 * background histories with the same base bitmap and both tag lists with OPEN_TAG, so no list
 * starts empty. Each later background or text adds one bitmap or sticker plus one tag. Picker
 * results return through onActivityResult. Saving goes through the static saveImage, which asks
 * for the storage permission where needed before the instance method renders canvasLayout.
 */
package ab.mp4u.cutpastephoto.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

import app.handlers.BackgroundSelectListener;
import app.handlers.BaseAdActivity;
import app.handlers.MainEditMenuListener;
import app.handlers.MainEditToolbarListener;
import app.handlers.SavePermissionCallback;
import app.handlers.StickerLayerListener;
import app.handlers.StickerSelectListener;
import app.stickers.AppAssets;
import app.stickers.ItemAdapter;
import app.stickers.StickerLayer;
import databinding.ActivityMainEditBinding;
import photobackgrounderaser.objectremoval.cropphotoscut.R;
import sticker.StickerView;
import sticker.TextSticker;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The editor: the eraser's cut-out as a layer over a background, stickers and texts. Each kind of
 * background (library, gallery, colour) keeps its own history starting from baseBitmap; the tags
 * say in which order the steps were made.
 */
public class MainEditActivity extends BaseAdActivity implements StickerView.OperationListener {
    /** The cut-out the eraser hands on. */
    public static Bitmap placeholderBitmap;
    /** The base of every background history. */
    public static Bitmap baseBitmap;
    /** The composition the result screen saves. */
    public static Bitmap editBitmap;
    /** The saved picture the result screen shows, shares, deletes or edits again. */
    public static Uri currentImageUri;

    /**
     * These request codes tell the two picker results apart in onActivityResult, so they must
     * differ.
     */
    public static final int REQUEST_GALLERY = 21;
    public static final int REQUEST_TEXT = 22;
    /** The first tag of each tag list: the opening state, which the recency scans leave out. */
    public static final String OPEN_TAG = "open_Ray";

    /**
     * After onCreate every undo and redo list holds baseBitmap as its first entry. Each list gets
     * the same object, not a copy.
     */
    public final ArrayList<Bitmap> galleryUndo = new ArrayList<>();
    public final ArrayList<Bitmap> galleryRedo = new ArrayList<>();
    public final ArrayList<Bitmap> colorUndo = new ArrayList<>();
    public final ArrayList<Bitmap> colorRedo = new ArrayList<>();
    public final ArrayList<Bitmap> libraryUndo = new ArrayList<>();
    public final ArrayList<Bitmap> libraryRedo = new ArrayList<>();
    /**
     * One tag per step, in the order made. After a colour and a text the list is [OPEN_TAG,
     * color_Ray, text_Ray].
     */
    public final ArrayList<String> undoTags = new ArrayList<>();
    public final ArrayList<String> redoTags = new ArrayList<>();
    public final ArrayList<TextSticker> textUndo = new ArrayList<>();
    public final ArrayList<TextSticker> textRedo = new ArrayList<>();
    /**
     * onStickerTouched and resetEditor only show or hide borders of stickers in this list.
     */
    public final ArrayList<StickerView> stickerUndo = new ArrayList<>();
    public final ArrayList<StickerView> stickerRedo = new ArrayList<>();
    /**
     * Views placed over the canvas. The cut-out layer is added here when there is one.
     */
    public final ArrayList<View> layers = new ArrayList<>();
    public StickerLayer selectedLayer;

    private ActivityMainEditBinding binding;
    /**
     * The colour picker opens at this value, and each OK updates it, so the dialog reopens at the
     * last pick.
     */
    private int lastColor = Color.WHITE;

    public ActivityMainEditBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainEditBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        initAd();
        // Decoded again on every onCreate, which replaces the static base shared with the
        // histories.
        baseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_fon1);
        for (ArrayList<Bitmap> history : new ArrayList[] {galleryUndo, galleryRedo, colorUndo, colorRedo, libraryUndo, libraryRedo}) {
            history.add(baseBitmap);
        }
        undoTags.add(OPEN_TAG);
        redoTags.add(OPEN_TAG);
        binding.previewImage.setImageBitmap(baseBitmap);
        if (placeholderBitmap != null) {
            StickerLayer layer = new StickerLayer(this, placeholderBitmap);
            layer.setListener(new StickerLayerListener(this, layer));
            // Index 1 draws the layer above canvasLayout's first child and below any later
            // children.
            binding.canvasLayout.addView(layer, 1);
            layers.add(layer);
            selectedLayer = layer;
            layer.setInEdit(true);
        }

        // One listener class serves several buttons, and the number passed selects the action it
        // takes.
        binding.backButton.setOnClickListener(new MainEditToolbarListener(this, 0));
        binding.saveJpegButton.setOnClickListener(new MainEditToolbarListener(this, 1));
        binding.undoButton.setOnClickListener(new MainEditToolbarListener(this, 2));
        binding.savePngButton.setOnClickListener(new MainEditMenuListener(this, 0));
        binding.clearButton.setOnClickListener(new MainEditMenuListener(this, 1));
        binding.redoButton.setOnClickListener(new MainEditMenuListener(this, 2));
        binding.itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both panels share itemList, so opening one replaces the other's adapter. resetEditor
        // hides the panel.
        binding.backgroundsButton.setOnClickListener(v -> showPanel(new ItemAdapter(AppAssets.backgroundIds, new BackgroundSelectListener(this))));
        binding.stickersButton.setOnClickListener(v -> showPanel(new ItemAdapter(AppAssets.stickerIds, new StickerSelectListener(this))));
        binding.galleryButton.setOnClickListener(v -> {
            // ACTION_PICK on the images collection. The chosen URI returns under REQUEST_GALLERY.
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pick, REQUEST_GALLERY);
        });
        binding.colorButton.setOnClickListener(v -> new AmbilWarnaDialog(this, lastColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                lastColor = color;
                // A solid fill the size of baseBitmap, so a 1080×1920 base gives a 1080×1920
                // colour background.
                Bitmap background = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                background.eraseColor(color);
                // Each OK adds one entry and one tag. Cancel leaves the histories unchanged.
                addBackground(colorUndo, background, "color_Ray");
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show());
        binding.textButton.setOnClickListener(v -> startActivityForResult(new Intent(this, TextActivity.class), REQUEST_TEXT));
    }

    private void showPanel(ItemAdapter adapter) {
        binding.itemList.setAdapter(adapter);
        binding.panel.setVisibility(View.VISIBLE);
    }

    /**
     * Pushes onto the given undo history and undoTags. The redo lists are left as they are.
     */
    private void addBackground(ArrayList<Bitmap> history, Bitmap background, String tag) {
        history.add(background);
        undoTags.add(tag);
        binding.previewImage.setImageBitmap(background);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            addBackground(galleryUndo, getService().loadBitmap(data.getData()), "gallery_Ray");
        } else if (requestCode == REQUEST_TEXT) {
            addText(data);
        }
    }

    /** The text screen's result becomes a text sticker in its font, colour or texture and outline. */
    private void addText(Intent data) {
        String text = data.getStringExtra(TextActivity.EXTRA_TEXT);
        // Null or empty text adds no sticker and no tag.
        if (text == null || text.isEmpty()) return;
        String font = data.getStringExtra(TextActivity.EXTRA_FONT);
        // The font is read from assets/fonts/<name>. Without one the typeface is null.
        Typeface typeface = font == null ? null : Typeface.createFromAsset(getAssets(), "fonts/" + font);
        String texture = data.getStringExtra(TextActivity.EXTRA_TEXTURE);
        // getIdentifier returns 0 for an unknown drawable name, so an unknown texture gives no
        // texture bitmap rather than an error.
        int textureId = texture == null ? 0 : getResources().getIdentifier(texture, "drawable", getPackageName());
        Bitmap textureBitmap = textureId == 0 ? null : BitmapFactory.decodeResource(getResources(), textureId);
        // Colour defaults to black and outline to 0 when the extras are missing.
        TextSticker sticker = new TextSticker(this, text, typeface, data.getIntExtra(TextActivity.EXTRA_COLOR, Color.BLACK),
                data.getIntExtra(TextActivity.EXTRA_OUTLINE, 0), textureBitmap);
        binding.textLayer.addView(sticker);
        // A text step adds a sticker and a tag but no bitmap to the background histories.
        textUndo.add(sticker);
        undoTags.add("text_Ray");
    }

    @Override
    public void onStickerTouched(StickerView sticker) {
        // Shows the border only on the touched sticker and hides it on every other sticker in
        // stickerUndo.
        for (StickerView each : stickerUndo) each.setBorderVisibility(each == sticker);
    }

    /** Takes the selection marks and the panel away before the composition is captured. */
    public void resetEditor() {
        binding.panel.setVisibility(View.GONE);
        for (StickerView each : stickerUndo) each.setBorderVisibility(false);
    }

    /** Renders the composition into editBitmap and opens the result screen, which saves it. */
    public void saveImage(Bitmap.CompressFormat format) {
        View canvasLayout = binding.canvasLayout;
        // createBitmap throws on zero width or height, which canvasLayout has before layout.
        // Math.max turns 0×0 into 1×1.
        editBitmap = Bitmap.createBitmap(Math.max(canvasLayout.getWidth(), 1), Math.max(canvasLayout.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // draw renders canvasLayout with all its children, so background, layers and stickers end
        // up in editBitmap.
        canvasLayout.draw(new Canvas(editBitmap));
        // editBitmap is set before the start because GoToMainActivity reads it in onCreate.
        startActivity(new Intent(this, GoToMainActivity.class));
    }

    /** Saves once writing is allowed: below Android 10 that needs the storage permission. */
    public static void saveImage(MainEditActivity activity, Bitmap.CompressFormat format) {
        // From Android 10 the permission is not checked. Below it, saving goes ahead only when it
        // is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.saveImage(format);
            return;
        }
        // Both answers go to this callback, which decides what follows.
        SavePermissionCallback callback = new SavePermissionCallback(activity, format);
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        callback.invoke(true);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        callback.invoke(false);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request, so the system dialog is shown without a rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }
}
