/*
 * Reads the whole input into memory, because the bytes are decoded twice and read again for EXIF.
 * A bounds-only decode gives the size, and a power-of-two inSampleSize brings the long side within
 * the limit. The full decode, rotation and encode follow in that order. Unreadable input or
 * undecodable bytes raise IOException.
 */
package app.chat.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one image into outFile: halved until its long side is at most 2560 px, turned upright and
 * re-encoded (PNG stays PNG, else JPEG at quality 60). Images of at most ignoreBy KB, GIFs and
 * keepOriginal are copied unchanged.
 */
public class CompressTask {
    private static final int MAX_SIDE = 2560;

    private final InputSource input;
    private final File outFile;
    private final boolean keepOriginal;
    private final int ignoreBy;

    public CompressTask(InputSource input, File outFile, boolean keepOriginal, int ignoreBy) {
        this.input = input;
        this.outFile = outFile;
        this.keepOriginal = keepOriginal;
        this.ignoreBy = ignoreBy;
    }

    public File execute() throws IOException {
        byte[] data = ConvertUtils.inputStream2Bytes(input.open());
        if (data == null) {
            throw new IOException("cannot read the image");
        }
        // ignoreBy is in KB, and the long multiply avoids int overflow; e.g. 100 copies files up
        // to 102400 bytes. GIFs are copied because a Bitmap decode keeps only the first frame. The
        // output name, not the input bytes, decides GIF and PNG.
        if (keepOriginal || data.length <= ignoreBy * 1024L || outFile.getName().endsWith(".gif")) {
            write(data);
            return outFile;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only outWidth and outHeight are filled; no pixels are allocated.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        // e.g. 6000x4000 gives 6000 at 1, 3000 at 2 and 1500 at 4, so it decodes near 1500x1000.
        // If the bounds are unreadable, outWidth is -1 and the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        // Orientation is read from the original bytes and applies equally to the sampled bitmap.
        int degrees = new ExifInterface(new ByteArrayInputStream(data)).getRotationDegrees();
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // For 90 or 270 degrees, width and height swap in the result.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        boolean png = outFile.getName().endsWith(".png");
        try (OutputStream out = new FileOutputStream(outFile)) {
            // PNG is lossless and ignores quality 60; any other extension gets JPEG bytes.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        return outFile;
    }

    private void write(byte[] data) throws IOException {
        try (OutputStream out = new FileOutputStream(outFile)) {
            out.write(data);
        }
    }
}
