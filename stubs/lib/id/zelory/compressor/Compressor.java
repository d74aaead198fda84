// Stand-in for the Compressor library (id.zelory.compressor, 1.0 API on RxJava 1): shrinking an image file.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;

/**
 * Scales an image down to fit within the maximum width and height (keeping its proportions, never
 * enlarging) and writes it in the chosen format and quality, under the source's file name, into
 * the destination folder. A relative folder is read from the root, as the app's process sees it on
 * a device; a folder inside /data/data/&lt;package&gt; is the Context's data folder. When the folder
 * cannot be made, the app's cache folder is used. The observable emits the new file, or null when
 * the source cannot be read or the result cannot be written.
 */
public class Compressor {
  private final Context context;
  private float maxWidth = 1280;
  private float maxHeight = 1280;
  private int quality = 80;
  private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
  private String destinationDirectoryPath;

  private Compressor(Context context) {
    this.context = context;
  }

  public Observable<File> compressToFileAsObservable(final File file) {
    return Observable.fromCallable(() -> compressToFile(file));
  }

  private File compressToFile(File file) {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    decode(file, bounds);
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
      return null;
    }
    float scale = Math.min(1f, Math.min(maxWidth / bounds.outWidth, maxHeight / bounds.outHeight));
    int width = Math.max(1, Math.round(bounds.outWidth * scale));
    int height = Math.max(1, Math.round(bounds.outHeight * scale));
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    while (bounds.outWidth / (options.inSampleSize * 2) >= width
        && bounds.outHeight / (options.inSampleSize * 2) >= height) {
      options.inSampleSize *= 2;
    }
    Bitmap bitmap = decode(file, options);
    if (bitmap == null) {
      return null;
    }
    if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
      bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
    File out = new File(destinationDirectory(), file.getName());
    try (OutputStream stream = new FileOutputStream(out)) {
      return bitmap.compress(compressFormat, quality, stream) ? out : null;
    } catch (IOException e) {
      return null;
    }
  }

  private static Bitmap decode(File file, BitmapFactory.Options options) {
    try (InputStream stream = new FileInputStream(file)) {
      return BitmapFactory.decodeStream(stream, null, options);
    } catch (IOException e) {
      return null;
    }
  }

  private File destinationDirectory() {
    File dir;
    if (destinationDirectoryPath == null || destinationDirectoryPath.isEmpty()) {
      dir = new File(context.getCacheDir(), "images");
    } else {
      dir = new File("/", destinationDirectoryPath);
      String appData = new File("/data/data", context.getPackageName()).getPath();
      String path = dir.getPath();
      if (path.equals(appData) || path.startsWith(appData + "/")) {
        dir = new File(context.getApplicationInfo().dataDir + path.substring(appData.length()));
      }
    }
    if (!dir.isDirectory() && !dir.mkdirs()) {
      dir = new File(context.getCacheDir(), "images");
      dir.mkdirs();
    }
    return dir;
  }

  public static class Builder {
    private final Compressor compressor;

    public Builder(Context context) {
      compressor = new Compressor(context);
    }

    public Builder setMaxWidth(float maxWidth) {
      compressor.maxWidth = maxWidth;
      return this;
    }

    public Builder setMaxHeight(float maxHeight) {
      compressor.maxHeight = maxHeight;
      return this;
    }

    public Builder setQuality(int quality) {
      compressor.quality = quality;
      return this;
    }

    public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
      compressor.compressFormat = compressFormat;
      return this;
    }

    public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
      compressor.destinationDirectoryPath = destinationDirectoryPath;
      return this;
    }

    public Compressor build() {
      return compressor;
    }
  }
}
