// Stand-in for GalleryFinal's PhotoInfo (cn.finalteam.galleryfinal), under the package the app imports.
package cn.finalteam.galleryfinal.a;

/**
 * One picked photo.
 */
public class PhotoInfo {

    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
