// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), the image picker. Instead of the picker
// screens it hands back the image files found in the folder named by the system property
// "gallery.dir", as a device's gallery or camera would.
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.galleryfinal.a.PhotoInfo;

/**
 * Opens the gallery or the camera and reports the picked photos on the main thread.
 */
public class GalleryFinal {

    public static void openGallery(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliver(requestCode, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        deliver(requestCode, callback);
    }

    /** The image files of the folder, sorted by name; failure with "no photo" when there are none. */
    private static void deliver(final int requestCode, final OnHanlderResultCallback callback) {
        final List<PhotoInfo> photos = new ArrayList<>();
        String dir = System.getProperty("gallery.dir");
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp"))) {
                    PhotoInfo info = new PhotoInfo();
                    info.setPhotoPath(file.getAbsolutePath());
                    photos.add(info);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (photos.isEmpty()) {
                    callback.onHanlderFailure(requestCode, "no photo");
                } else {
                    callback.onHanlderSuccess(requestCode, photos);
                }
            }
        });
    }

    /** Result of a pick. */
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
