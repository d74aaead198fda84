// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal): one picked or cropped photo.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/** A photo result: the path of an image file on the device. Serializable, so it fits in an Intent. */
public class PhotoInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String photoPath;

  public PhotoInfo(String photoPath) {
    this.photoPath = photoPath;
  }

  public String getPhotoPath() {
    return photoPath;
  }
}
