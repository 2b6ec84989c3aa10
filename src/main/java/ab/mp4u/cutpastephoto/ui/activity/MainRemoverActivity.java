/*
 * Erases and restores parts of a picture by touch. Touches on the editor view are mapped to bitmap
 * pixels and become either brush strokes or a tapped auto-fill point. Each finished edit goes into
 * parallel undo lists through saveHistory. redrawCanvas rebuilds currentBitmap by clearing it,
 * drawing backupBitmap and replaying the undo entries in order. The canvas field draws into
 * currentBitmap, the same object the editor view shows, so each redraw needs only an invalidate.
 * commitEdit makes the shown pixels the new base and empties the history, so later replays start
 * from there.
 */
package ab.mp4u.cutpastephoto.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import java.util.ArrayDeque;
import java.util.ArrayList;

import app.handlers.BaseAdActivity;
import app.handlers.EditActionListener;
import app.handlers.EditToolbarListener;
import app.handlers.RefreshCanvasTask;
import databinding.ActivityMainRemoverBinding;

/**
 * The background eraser. Brush strokes (erase, restore) and auto fills are kept as four parallel
 * undo lists (paths, paints, modes, sizes) with their redo twins; the shown bitmap is the
 * committed base with the undo entries replayed over it.
 */
public class MainRemoverActivity extends BaseAdActivity {
    /** The picture to erase, handed on by Home and the result screen. */
    public static Bitmap sourceBitmap;

    public static final int MODE_ERASE = 1;
    public static final int MODE_RESTORE = 2;
    public static final int MODE_AUTO = 3;

    /**
     * Nonzero while background work runs; touches on the editor are then refused.
     */
    public int runningTasks;
    public int toolMode = MODE_ERASE;
    /**
     * The last auto-fill tap in bitmap pixels, kept in public fields so code outside this class
     * can read it.
     */
    public int touchX;
    public int touchY;
    /**
     * Set when an edit changed pixels. redrawCanvas keeps its value across the replay, because
     * replayed flood fills set it too.
     */
    public boolean pendingEdit;

    /**
     * The bitmap on screen and the only one the canvas draws into.
     */
    public Bitmap currentBitmap;
    /**
     * An unchanged copy of the source; restore strokes and the restore preview paint from it.
     */
    public Bitmap originalBitmap;
    /**
     * The committed base each redraw starts from; only commitEdit replaces it.
     */
    public Bitmap backupBitmap;

    /**
     * Entry i across the four undo lists is one edit, and saveHistory and clearHistory keep the
     * lists the same length. For auto entries the path is a FillPoint and the paint is null.
     */
    public final ArrayList<Path> undoPaths = new ArrayList<>();
    public final ArrayList<Paint> undoPaints = new ArrayList<>();
    public final ArrayList<Integer> undoModes = new ArrayList<>();
    public final ArrayList<Integer> undoSizes = new ArrayList<>();
    public final ArrayList<Path> redoPaths = new ArrayList<>();
    public final ArrayList<Paint> redoPaints = new ArrayList<>();
    public final ArrayList<Integer> redoModes = new ArrayList<>();
    public final ArrayList<Integer> redoSizes = new ArrayList<>();

    private ActivityMainRemoverBinding binding;
    private Canvas canvas;
    private Paint brushPaint;
    private int brushSize = 40;
    /**
     * The edit being built: a stroke between touch down and up, or an auto fill until it is saved.
     */
    private Path pendingPath;
    private Paint pendingPaint;
    private int pendingMode;
    private int pendingSize;

    public ActivityMainRemoverBinding getBinding() {
        return binding;
    }

    /** A canvas over the bitmap the editor view shows. */
    public Canvas getCanvas() {
        return canvas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainRemoverBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        initAd();
        // Without a source there is nothing to edit, so the screen closes before any bitmap is
        // copied.
        if (sourceBitmap == null) {
            finish();
            return;
        }
        // Three mutable ARGB_8888 copies, so erasing, restoring and committing never write to the
        // shared source or to each other.
        originalBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        backupBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(currentBitmap);
        binding.editorView.setBitmap(currentBitmap);
        binding.undoButton.setEnabled(false);
        binding.redoButton.setEnabled(false);
        // Builds the first brush for the starting erase mode.
        applyToolMode(toolMode);

        // Two listener classes serve eight buttons, and each button is told apart by the index
        // passed with it.
        binding.backButton.setOnClickListener(new EditActionListener(this, 0));
        binding.undoButton.setOnClickListener(new EditActionListener(this, 1));
        binding.applyButton.setOnClickListener(new EditActionListener(this, 2));
        binding.restoreButton.setOnClickListener(new EditActionListener(this, 3));
        binding.resetButton.setOnClickListener(new EditToolbarListener(this, 0));
        binding.redoButton.setOnClickListener(new EditToolbarListener(this, 1));
        binding.eraserButton.setOnClickListener(new EditToolbarListener(this, 2));
        binding.autoButton.setOnClickListener(new EditToolbarListener(this, 3));
        binding.brushSizeBar.setProgress(brushSize);
        binding.brushSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is raised to 1 so the stroke keeps a width. The brush is rebuilt at
                // once so the next stroke uses the new size.
                brushSize = Math.max(1, progress);
                applyToolMode(toolMode);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.editorView.setOnTouchListener(this::onEditorTouch);
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onEditorTouch(View view, MotionEvent event) {
        // Returning false leaves the event unhandled in pan mode or while a task runs, so no
        // stroke starts.
        if (binding.editorView.isPan() || runningTasks != 0) return false;
        // The path uses picture coordinates, while the cursor ring stays in screen coordinates
        // with a radius of half the brush.
        float[] p = binding.editorView.toBitmap(event.getX(), event.getY());
        binding.cursorView.moveTo(event.getX(), event.getY(), brushSize / 2f);
        if (toolMode == MODE_AUTO) {
            // Auto mode acts only when the finger lifts, so each tap fills once.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) autoFillAt(p[0], p[1]);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The brush is sized on screen, so its width in picture pixels follows the zoom.
                applyToolMode(toolMode);
                pendingPath = new Path();
                // Starting with a zero-length segment means a tap without movement still leaves a
                // round dot.
                pendingPath.moveTo(p[0], p[1]);
                pendingPath.lineTo(p[0], p[1]);
                // The paint, mode and size are captured now. A size change mid-stroke builds a new
                // Paint, so it does not alter this stroke.
                pendingPaint = brushPaint;
                pendingMode = toolMode;
                pendingSize = brushSize;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pendingPath != null) pendingPath.lineTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
                // An up whose down was not taken here finds no path and is ignored.
                if (pendingPath == null) return true;
                pendingPath.lineTo(p[0], p[1]);
                pendingEdit = true;
                // The stroke joins the undo list and the redo lists are emptied, which is why redo
                // is switched off.
                saveHistory();
                binding.undoButton.setEnabled(true);
                binding.redoButton.setEnabled(false);
                // The redraw replays the new stroke from the list, so it need not be drawn
                // separately.
                redrawCanvas(false);
                return true;
            default:
                return true;
        }
        // The stroke so far is drawn over the replayed history, so it shows while dragging.
        redrawCanvas(false);
        canvas.drawPath(pendingPath, pendingPaint);
        updateCanvas();
        return true;
    }

    /** A tap in auto mode: the touched colour region becomes transparent, off the touch thread. */
    private void autoFillAt(float x, float y) {
        // Taps outside the picture, including the margins around it, are dropped before any state
        // changes.
        if (x < 0 || y < 0 || x >= currentBitmap.getWidth() || y >= currentBitmap.getHeight()) return;
        touchX = (int) x;
        touchY = (int) y;
        // The fill is recorded only by its tapped pixel; the colour to clear is read again
        // whenever the fill is replayed.
        pendingPath = new FillPoint(touchX, touchY);
        pendingPaint = null;
        pendingMode = MODE_AUTO;
        pendingSize = 0;
        binding.progressLayout.setVisibility(View.VISIBLE);
        // While the flag is set the window takes no touches, so no stroke can interleave with the
        // fill.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Posted to the main looper, so it runs after this touch event has returned.
        new Handler(Looper.getMainLooper()).post(new RefreshCanvasTask(this));
    }

    /** Rebuilds the shown bitmap from the base and the undo entries; restore mode adds its preview unless clean. */
    public void redrawCanvas(boolean clean) {
        boolean pending = pendingEdit;
        // Clearing first is needed because the base may hold transparent pixels, and plain drawing
        // over old content would not bring them back.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(backupBitmap, 0, 0, null);
        for (int i = 0; i < undoPaths.size(); i++) {
            // A replayed fill clears to transparent the connected region that matches the tapped
            // pixel as it is at this step. The result therefore depends on the entries replayed
            // before it.
            if (undoModes.get(i) == MODE_AUTO) {
                FillPoint fill = (FillPoint) undoPaths.get(i);
                Point point = new Point(fill.x, fill.y);
                floodFill(this, currentBitmap, point, currentBitmap.getPixel(point.x, point.y), 0);
            } else {
                canvas.drawPath(undoPaths.get(i), undoPaints.get(i));
            }
        }
        pendingEdit = pending;
        // Restore preview: the original is drawn, tinted green at alpha 150 of 255, and the edited
        // picture is laid over it. Only erased, transparent areas then show the tinted original
        // that a restore stroke would bring back.
        if (!clean && toolMode == MODE_RESTORE) {
            Bitmap copy = currentBitmap.copy(currentBitmap.getConfig(), false);
            canvas.drawBitmap(originalBitmap, 0, 0, null);
            canvas.drawColor(Color.argb(150, 0, 255, 20));
            canvas.drawBitmap(copy, 0, 0, null);
        }
        updateCanvas();
    }

    /** Folds the shown pixels into the base; the history is spent. */
    public void commitEdit() {
        // A copy, not the same object, because currentBitmap keeps being cleared and redrawn.
        backupBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        clearHistory();
        pendingEdit = false;
        binding.undoButton.setEnabled(false);
        binding.redoButton.setEnabled(false);
    }

    /** Appends the pending edit to the undo lists and empties the redo lists. */
    public void saveHistory() {
        // Adding to all four lists together keeps index i pointing at one edit.
        undoPaths.add(pendingPath);
        undoPaints.add(pendingPaint);
        undoModes.add(pendingMode);
        undoSizes.add(pendingSize);
        // A new edit ends any redo chain.
        redoPaths.clear();
        redoPaints.clear();
        redoModes.clear();
        redoSizes.clear();
        // Clearing the path makes later move events of the same gesture do nothing.
        pendingPath = null;
        pendingEdit = false;
    }

    public void updateCanvas() {
        binding.editorView.invalidate();
    }

    public void clearHistory() {
        undoPaths.clear();
        undoPaints.clear();
        undoModes.clear();
        undoSizes.clear();
        redoPaths.clear();
        redoPaints.clear();
        redoModes.clear();
        redoSizes.clear();
    }

    /** The brush of a mode: 1 clears pixels, 2 paints the original back. */
    public void applyToolMode(int mode) {
        // Auto and any other mode have no brush.
        if (mode != MODE_ERASE && mode != MODE_RESTORE) {
            brushPaint = null;
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is set in picture pixels from the on-screen size. A brush of 40 at scale 2
        // gives 20 bitmap pixels, which still looks 40 pixels wide on screen.
        paint.setStrokeWidth(brushSize / binding.editorView.getScale());
        if (mode == MODE_ERASE) {
            // CLEAR makes the stroke set pixels transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            // The shader reads the original at the same coordinates, so a stroke copies back
            // exactly the pixels under it.
            paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        brushPaint = paint;
    }

    /** Auto mode: a tap clears the touched colour region. */
    public void autoErase() {
        // Read before the mode changes, because only restore mode draws the green preview that
        // must now be removed.
        boolean fromRestore = toolMode == MODE_RESTORE;
        toolMode = MODE_AUTO;
        applyToolMode(MODE_AUTO);
        binding.brushOptionsLayout.setVisibility(View.GONE);
        binding.brushSizeLayout.setVisibility(View.GONE);
        binding.editorView.setPan(false);
        binding.cursorView.setMode(0);
        binding.cursorView.invalidate();
        // Redrawing with the mode now set to auto leaves out the restore preview.
        if (fromRestore) redrawCanvas(false);
    }

    /** The history entry of an auto fill: where it was tapped. */
    static final class FillPoint extends Path {
        final int x;
        final int y;

        FillPoint(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Replaces the 4-connected region of pixels equal to target around point with replacement;
     * marks the edit pending when a pixel changed.
     */
    public static void floodFill(MainRemoverActivity activity, Bitmap bitmap, Point point, int target, int replacement) {
        // With equal colours a replaced pixel would still match and be queued again forever, so
        // nothing is done; a replay at an already transparent point stops here.
        if (target == replacement) return;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The whole picture is read into one array, so the fill works on ints and writes back
        // once.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        // Pixels are indexed row by row: in a 100-wide picture, point (3, 2) is 2*100+3 = 203. The
        // point must lie inside the bitmap.
        queue.add(point.y * width + point.x);
        boolean changed = false;
        while (!queue.isEmpty()) {
            int index = queue.poll();
            // A pixel may be queued several times. The check on polling skips it once it is
            // replaced or if it never matched, so each pixel changes at most once and the loop
            // ends.
            if (pixels[index] != target) continue;
            pixels[index] = replacement;
            changed = true;
            // The edge tests keep neighbours inside the picture and stop a step left from wrapping
            // to the end of the previous row.
            int x = index % width;
            int y = index / width;
            if (x > 0) queue.add(index - 1);
            if (x < width - 1) queue.add(index + 1);
            if (y > 0) queue.add(index - width);
            if (y < height - 1) queue.add(index + width);
        }
        // An unchanged bitmap is not written, and pendingEdit keeps its value.
        if (!changed) return;
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        activity.pendingEdit = true;
    }
}
