/*
 * Hashes a string to the hex text of its MD5 digest.
 */
package com.zennolin.ixiuren.net.sign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HMacMd5 {

  /** The MD5 digest of the text's UTF-8 bytes, as 32 lower-case hex digits. */
  public static String md5Digest(String src) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        // Masking with 0xff maps the signed byte to 0..255, so byte -1 prints as ff; %02x pads, so
        // 10 prints as 0a.
        hex.append(String.format("%02x", b & 0xff));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
      // Java requires MD5 and UTF-8 on every platform, so these exceptions are rethrown unchecked.
      throw new IllegalStateException(e);
    }
  }
}
