/*
 * Starts the stub backend and points all four app URLs at it. It builds the welcome screen and
 * accepts the consent dialog only when asked to. It then follows each started activity in turn,
 * building that screen, letting it load and printing its visible texts, and finally saves a PNG of
 * the last screen. The stub is stopped in finally, so a failure at any step still frees it.
 */
package com.zenreria.app.xiaofangproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreria.app.xiaofangproject.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.http.UrlConfig;
import stubserver.BackendStub;

/**
 * The start: runs the app in Robolectric, its host here, against the backend stand-in. Not a test
 * of its own and outside the default test run; the README gives the command. With -Dagree=true it
 * taps "agree" on the first-run privacy dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        // The URLs are replaced before any activity is built, so requests made during the first
        // screen's setup already reach the stub.
        BackendStub.start();
        UrlConfig.baseUrl = BackendStub.baseUrl();
        UrlConfig.oauthUrl = BackendStub.oauthUrl();
        UrlConfig.snsUrl = BackendStub.snsUrl();
        UrlConfig.uploadUrl = BackendStub.uploadUrl();
        try {
            Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            show(activity);
            // This is null when no dialog has been shown, so the consent step is skipped entirely.
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                System.out.println("  dialog: " + texts(consent.getWindow().getDecorView()));
                // Boolean.getBoolean reads a system property. It is true only when "agree" equals
                // "true" (ignoring case), so leaving the flag out leaves the dialog open.
                if (Boolean.getBoolean("agree")) {
                    consent.findViewById(R.id.btnAgree).performClick();
                }
            }
            // This is null when the welcome screen starts nothing within about 3 s. The loop is
            // then skipped and the screenshot shows the welcome screen.
            Intent next = waitForNext(activity);
            while (next != null) {
                Class<? extends Activity> screen =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Each screen is built from the exact intent that started it, so its extras reach
                // it.
                activity = Robolectric.buildActivity(screen, next).setup().get();
                // Waits 1 s of real time, then drains the main looper, so background responses can
                // post their results before the texts are read.
                idle(1000);
                show(activity);
                // getNextStartedActivity removes the intent it returns. The loop ends at the first
                // screen that starts nothing.
                next = shadowOf(activity).getNextStartedActivity();
            }
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory does not exist.
            screenshot(activity, new File("target/screen.png"));
        } finally {
            BackendStub.stop();
        }
    }

    /** Runs the main looper through the welcome timer (2 s on RxJava's clock). */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // 30 rounds of 100 ms give about 3 s of real time, which covers the 2 s timer because no
        // test scheduler replaces RxJava's clock here.
        for (int i = 0; i < 30; i++) {
            idle(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void idle(long millis) throws InterruptedException {
        // The sleep comes first so that real-time timers and background threads can post to the
        // main looper; the idle call then runs what they posted.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("  texts: " + texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so visible
        // children of a hidden parent are never listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Texts are collected depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
