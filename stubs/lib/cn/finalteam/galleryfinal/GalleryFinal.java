// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal): picking and cropping a photo.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Picks and crops photos without a gallery screen. Picking takes the newest image file in the
 * device's pictures folder (Environment.DIRECTORY_PICTURES, its subfolders included). Cropping
 * cuts the centre of the image to the asked aspect (a square when width and height are equal),
 * scales it to the asked size and writes it as JPEG to the app's cache folder. Both answer at once,
 * on the calling thread, through the callback: a one-item list on success, onHanlderFailure with a
 * message when there is no picture or it cannot be read or written.
 */
public class GalleryFinal {
  private static final String[] IMAGE_ENDINGS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};

  public interface OnHanlderResultCallback {
    void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

    void onHanlderFailure(int requestCode, String errorMsg);
  }

  private GalleryFinal() {
  }

  /** Picks the newest image of the pictures folder. */
  public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
    File newest = newestImage(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), null);
    if (newest == null) {
      callback.onHanlderFailure(requestCode, "没有找到图片");
    } else {
      callback.onHanlderSuccess(requestCode, Collections.singletonList(new PhotoInfo(newest.getAbsolutePath())));
    }
  }

  /**
   * Crops the centre of photoPath to width x height pixels (a square of the shorter side when
   * either is 0 or less) into a new file in the context's cache folder.
   */
  public static void openCrop(Context context, int requestCode, String photoPath, int width, int height,
                              OnHanlderResultCallback callback) {
    File out = new File(new File(context.getCacheDir(), "crop"), "crop_" + System.currentTimeMillis() + ".jpg");
    String error = crop(photoPath, width, height, out);
    if (error != null) {
      callback.onHanlderFailure(requestCode, error);
    } else {
      callback.onHanlderSuccess(requestCode, Collections.singletonList(new PhotoInfo(out.getAbsolutePath())));
    }
  }

  private static File newestImage(File dir, File best) {
    File[] files = dir == null ? null : dir.listFiles();
    if (files == null) {
      return best;
    }
    for (File file : files) {
      if (file.getName().startsWith(".")) {
        continue;
      }
      if (file.isDirectory()) {
        best = newestImage(file, best);
      } else if (isImage(file) && (best == null || file.lastModified() > best.lastModified())) {
        best = file;
      }
    }
    return best;
  }

  private static boolean isImage(File file) {
    String name = file.getName().toLowerCase();
    for (String ending : IMAGE_ENDINGS) {
      if (name.endsWith(ending)) {
        return true;
      }
    }
    return false;
  }

  private static Bitmap decode(String path, BitmapFactory.Options options) {
    try (InputStream stream = new FileInputStream(path)) {
      return BitmapFactory.decodeStream(stream, null, options);
    } catch (IOException e) {
      return null;
    }
  }

  /** Writes the crop to out; returns null, or the reason it failed. */
  private static String crop(String photoPath, int width, int height, File out) {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    decode(photoPath, bounds);
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
      return "无法读取图片";
    }
    boolean sized = width > 0 && height > 0;
    float aspect = sized ? (float) width / height : 1f;
    // The largest centre region of that aspect, in source pixels
    int regionWidth = Math.min(bounds.outWidth, Math.round(bounds.outHeight * aspect));
    int regionHeight = Math.min(bounds.outHeight, Math.round(regionWidth / aspect));
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    if (sized) {
      while (regionWidth / (options.inSampleSize * 2) >= width && regionHeight / (options.inSampleSize * 2) >= height) {
        options.inSampleSize *= 2;
      }
    }
    Bitmap source = decode(photoPath, options);
    if (source == null) {
      return "无法读取图片";
    }
    int cropWidth = Math.max(1, Math.min(source.getWidth(), regionWidth / options.inSampleSize));
    int cropHeight = Math.max(1, Math.min(source.getHeight(), regionHeight / options.inSampleSize));
    Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
        (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
    Bitmap result = sized ? Bitmap.createScaledBitmap(cropped, width, height, true) : cropped;
    File dir = out.getParentFile();
    if (!dir.isDirectory() && !dir.mkdirs()) {
      return "无法保存图片";
    }
    try (OutputStream stream = new FileOutputStream(out)) {
      if (!result.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
        return "无法保存图片";
      }
    } catch (IOException e) {
      return "无法保存图片";
    }
    return null;
  }
}
