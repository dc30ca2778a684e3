/*
 * Encodes the content as a square QR code using UTF-8, error correction H and a one-module margin.
 * It copies the code into ARGB pixels and can draw a logo over a centred square.
 */
package app.chat.net;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws text as a QR code with ZXing; the logo, if any, covers the middle fifth, which the
 * highest error correction level still reads through.
 */
public class QrCodeEncoder {

    public static Bitmap encode(String content, int size, int foreground, int background, Bitmap logo) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // The size comes from the matrix, not from the requested size, because ZXing can return a
        // larger matrix when the code needs more modules.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index y*width+x, which matches the stride of width passed to
                // setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // For example, width 500 gives side 100 and left (500-100)/2 = 200, so the logo fills
            // 200..300 on both axes.
            int side = width / 5;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            // A null source rect draws the whole logo, scaled into the target square. A null paint
            // draws it plainly.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }
}
