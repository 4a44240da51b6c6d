// Adapter: graphics.ImagePainter = AndroidImageBitmap, an ImageBitmap over an android.graphics.Bitmap
// (n1.e_2 is one): bitmap, and the real ImageBitmap.
package graphics;

public class ImagePainter {
    public final android.graphics.Bitmap bitmap;
    public final androidx.compose.ui.graphics.ImageBitmap real;

    public ImagePainter(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
        this.real = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
    }
}
