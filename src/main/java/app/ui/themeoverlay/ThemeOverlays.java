/*
 * Wraps a view's context in the theme overlay named by its materialThemeOverlay attribute, then
 * reapplies any theme set explicitly on the view so that theme wins over the overlay. The original
 * context comes back unchanged when no overlay is set or the context already uses that overlay.
 */
package app.ui.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.karumi.dexter.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlays {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {photobackgrounderaser.objectremoval.cropphotoscut.R.attr.materialThemeOverlay};

    public static Context wrapWithOverlayTheme(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // Zero means the attribute is set neither in the attribute set nor in the default style.
        int themeOverlayId = array.getResourceId(0, 0);
        array.recycle();
        // Skipping here keeps repeated calls on an already wrapped context from stacking the same
        // overlay.
        boolean isContextThemeWrapper = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

        if (themeOverlayId == 0 || isContextThemeWrapper) {
            return context;
        }

        Context overlayContext = new ContextThemeWrapper(context, themeOverlayId);

        // The framework theme attribute wins; the app theme attribute is the fallback.
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int explicitThemeId = themeArray.getResourceId(0, 0);
        int appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        if (explicitThemeId == 0) {
            explicitThemeId = appThemeId;
        }

        if (explicitThemeId != 0) {
            // Applied with force set to true, so the explicit theme's values replace the overlay's
            // wherever both set them.
            overlayContext.getTheme().applyStyle(explicitThemeId, true);
        }

        return overlayContext;
    }
}
