/*
 * Robolectric test that launches SplashPage twice against a local AppServer and follows each
 * activity that the current one starts. For each screen it waits until the next activity starts or
 * about five seconds pass, prints the visible texts, and saves a PNG of the decor view under
 * target/screens. Each run ends when a screen starts nothing more.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import com.melriren.luob.ui.SplashPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric against the server stand-in: a fresh start, then the next one. Each
 * screen's texts are printed and its picture saved under target/screens/. Run with
 * {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screen;

    @Test
    public void start() throws Exception {
        // The server is started with port 0, and the port it actually uses is read back with
        // getPort.
        AppServer server = AppServer.start(0);
        // Points the JVM's HTTP proxy properties at the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // mkdirs also creates the parent directories; its false result when the folder already
        // exists is ignored.
        new File("target/screens").mkdirs();
        try {
            for (String start : new String[] {"first start", "next start"}) {
                System.out.println("== " + start);
                // Uses the same MAIN/LAUNCHER intent the system would use to start the app.
                Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                // setup() drives the activity through create, start and resume, so SplashPage's
                // onCreate has already sent its card request.
                Activity activity = Robolectric.buildActivity(SplashPage.class, launcher).setup().get();
                // The loop ends when a screen starts no activity, such as SplashPage when it only
                // shows its failure toast.
                while (activity != null) {
                    activity = show(activity);
                }
            }
        } finally {
            // Stopping in finally closes the server even when a screen throws.
            server.stop();
        }
    }

    /** Prints and saves the activity's screen once it is settled; returns the activity it starts, if any. */
    private Activity show(Activity activity) throws Exception {
        Intent next = null;
        // Up to 100 rounds of 50 ms, about 5 seconds, give the network callback time to arrive;
        // idle runs the tasks posted to the main thread, such as those callbacks.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // For example, the third screen, if it is a WelcomePage, is named 03-WelcomePage. The
        // counter runs across both starts, so file names never repeat.
        String name = String.format("%02d-%s", ++screen, activity.getClass().getSimpleName());
        System.out.println("-- " + name);
        printTexts(root);
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (next == null) {
            return null;
        }
        // The class is loaded from the started intent's component and built with that same intent,
        // so its extras reach getIntent.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
