/*
 * Stand-in for Luban (top.zibin:Luban), which is not served here; the served
 * io.github.lucksiege:compress has other listener signatures. JigouInfoJiucuoRActivity calls
 * Luban.with(Context).load(String).filter(CompressionPredicate).setCompressListener(..).launch().
 *
 * This compresses for real, on Luban's terms: on AsyncTask.SERIAL_EXECUTOR it decodes the image
 * with an inSampleSize that halves the long side while it stays at or above 1280 px, writes a
 * JPEG (quality 60) into <external cache dir>/luban_disk_cache (the cache dir when there is no
 * external one), and reports onStart, then onSuccess(File) or onError(Throwable), on the main
 * thread. As in Luban with its defaults, a path the filter refuses, or a file of 100 KB or less,
 * is passed to onSuccess unchanged.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final String DISK_CACHE_DIR = "luban_disk_cache";
    private static final long LEAST_COMPRESS_SIZE = 100 * 1024;
    private static final int LONG_SIDE_LIMIT = 1280;
    private static final int JPEG_QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded path in the background; each one reports to the listener. */
        public void launch() {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            if (paths.isEmpty() && listener != null) {
                listener.onError(new NullPointerException("image file cannot be null"));
            }
            for (final String path : paths) {
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        post(mainHandler, new Runnable() {
                            @Override
                            public void run() {
                                listener.onStart();
                            }
                        });
                        try {
                            final File result = compress(path);
                            post(mainHandler, new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(result);
                                }
                            });
                        } catch (final IOException e) {
                            post(mainHandler, new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                });
            }
            paths.clear();
        }

        private void post(Handler handler, Runnable callback) {
            if (listener != null) {
                handler.post(callback);
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            if (!source.exists() || source.length() <= LEAST_COMPRESS_SIZE) {
                return source;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            while (longSide / (sampleSize * 2) >= LONG_SIDE_LIMIT) {
                sampleSize *= 2;
            }

            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            // The bitmap is not turned by its EXIF orientation here, unlike Luban, which rotates a
            // JPEG upright before writing.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image " + path);
            }

            File target = new File(targetDir(), System.currentTimeMillis()
                    + String.valueOf((int) (Math.random() * 1000)) + ".jpg");
            OutputStream out = new FileOutputStream(target);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("cannot write image " + target);
                }
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        private File targetDir() throws IOException {
            File cacheDir = context.getExternalCacheDir();
            // Falls back to the internal cache dir; Luban itself has no such fallback when there
            // is no external cache dir.
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            File dir = new File(cacheDir, DISK_CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            return dir;
        }
    }
}
