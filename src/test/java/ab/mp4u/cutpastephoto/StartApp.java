/*
 * Finds the launcher activity by scanning the merged manifest whose path the test configuration
 * properties give, then builds it under Robolectric on a fixed phone-sized screen with native
 * graphics. It follows at most five explicitly started activities, letting the main looper run
 * five simulated seconds before each hop. It then draws the last window into a PNG and walks its
 * view tree for visible texts. Koin is stopped afterwards so its global container does not outlive
 * the run.
 */
package ab.mp4u.cutpastephoto;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import testsupport.AppTestSupport;

/**
 * The README's start command (build/start.sh): boots the launcher activity that the manifest
 * names, follows the screens it opens while it settles, saves target/screen.png and prints the
 * activity on screen with its visible texts. Not part of the test run (no Test in its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @After
    public void stopServices() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void start() throws Exception {
        Properties config = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        String manifest = Files.readString(Paths.get(config.getProperty("android_merged_manifest")));
        // DOTALL lets the pattern span lines, and the tempered (?!</activity>). stops each match
        // at its own closing tag. Group 1 is therefore the android:name of the activity that
        // itself lists the LAUNCHER category, and Class.forName later needs that name fully
        // qualified.
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"[^>]*>(?:(?!</activity>).)*android.intent.category.LAUNCHER",
                Pattern.DOTALL).matcher(manifest);
        if (!m.find()) fail("The manifest names no launcher activity");
        String launcher = m.group(1);
        Class<? extends Activity> launcherClass;
        try {
            launcherClass = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            fail("The launcher activity " + launcher + " does not exist yet, so the app cannot start");
            // This line is never reached, since fail throws; it only lets the compiler treat
            // launcherClass as assigned.
            return;
        }

        AppTestSupport.createManifestProviders();
        Activity current = Robolectric.buildActivity(launcherClass).setup().get();
        for (int hop = 0; hop < 5; hop++) {
            settle();
            Intent next = shadowOf(current).getNextStartedActivity();
            // A missing intent, or an implicit one without a component, ends the chain. For
            // example, a splash that opens an intro which opens nothing stops on the second hop.
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is passed on so the new activity sees its extras.
            current = Robolectric.buildActivity(nextClass, next).setup().get();
        }
        settle();

        View root = current.getWindow().getDecorView().getRootView();
        // Math.max keeps both sides at least 1, since createBitmap rejects a zero size from a
        // window that was never laid out.
        Bitmap screen = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        Files.createDirectories(Paths.get("target"));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + current.getClass().getName() + " (saved target/screen.png)");
        printTexts(root);
    }

    /**
     * Ten 500 ms idle steps advance the paused main looper by five seconds, running each message
     * when its time comes, including messages posted by earlier ones.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static void printTexts(View view) {
        // A hidden or fully clipped view is skipped with its whole subtree, so only texts the
        // screenshot could show are printed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
