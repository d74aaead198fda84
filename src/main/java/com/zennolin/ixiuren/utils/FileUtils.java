package com.zennolin.ixiuren.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

  /**
   * A copy of the file in the app's upload folder (cache/upload), where it stays while it is
   * uploaded; the file itself when it cannot be copied.
   */
  public static File getUploadFile(Context context, File file) {
    File dir = new File(context.getCacheDir(), "upload");
    File copy = new File(dir, file.getName());
    if (!dir.isDirectory() && !dir.mkdirs()) {
      return file;
    }
    try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return copy;
    } catch (IOException e) {
      return file;
    }
  }

  /** The whole content of the file. */
  public static byte[] read(String path) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (InputStream in = new FileInputStream(path)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    }
    return out.toByteArray();
  }
}
