/*
 * Decodes, downsamples and saves bitmaps: it takes a still frame from a video, decodes a byte
 * array to at most about 720 by 1280 in RGB_565, and writes a much reduced JPEG to a file. Both
 * decoders use two passes, one reading only the bounds to pick a sample size and one decoding with
 * it. Failures are swallowed, so callers see null or simply no file.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {
	/**
	 * Returns null when the source cannot be read or has no duration metadata, because those
	 * exceptions are caught and ignored.
	 */
	public static Bitmap getVideoFrame(String videoPath) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(videoPath);
			String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			long parseLong = Long.parseLong(time);
			// The duration is in milliseconds and getFrameAtTime takes microseconds; a 10000 ms
			// video gives 10,000,000 µs and a frame at 1,937,500 µs.
			long toMS = parseLong * 1000;
			Log.i("TAG", "time = " + toMS);
			// frame at 31/160 of the duration
			bitmap = retriever.getFrameAtTime(toMS*31/160);
		}
		catch (IllegalArgumentException ex) {

		}
		catch (RuntimeException ex) {

		}
		finally {
			try {
				// release sits in finally so the retriever's native resources are freed on every
				// path.
				retriever.release();
			}
			catch (RuntimeException | java.io.IOException ex) {

			}
		}
		return bitmap;
	}
    @SuppressWarnings("resource")
	public static Bitmap decodeSampledBitmap(byte[] bis) {
        InputStream fis = new ByteArrayInputStream(bis);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // The bounds pass returns no bitmap and only fills outWidth and outHeight; it consumes the
        // stream, so a fresh one is made for the real decode.
        BitmapFactory.decodeStream(fis, null, opts);
        opts.inJustDecodeBounds = false;
        
        int s = 1;
        float maxWidth = 720f;
        float maxHeight = 1280f;
        
        // For 3000 by 2000, the width exceeds 720 and s = (int)(3000 / 720) = 4, giving about 750
        // by 500; a square image matches neither branch and keeps s = 1 whatever its size.
        if (opts.outWidth > opts.outHeight && opts.outWidth > maxWidth) {
            s = (int) (opts.outWidth / maxWidth);
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > maxHeight) {
            s = (int) (opts.outHeight / maxHeight);
        }
        if (s <= 0) {
            s = 1;
        }
        opts.inSampleSize = s;
        // RGB_565 stores two bytes per pixel and drops alpha, halving memory against ARGB_8888.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream isForReal = null;
		isForReal = new ByteArrayInputStream(bis);
        Bitmap result = BitmapFactory.decodeStream(isForReal, null, opts);
        return result;
    }

	public static void saveCompressedBitmap(Bitmap bmp, String filePath, String fileName) {
		OutputStream fOut = null;
		try {
			File pathFile = new File(filePath);
			if (!pathFile.exists()) {
				pathFile.mkdirs();
			}
			File file = new File(filePath, fileName);
			// If the file already exists, createNewFile returns false, fOut stays null and
			// compressToLimit encodes but writes nothing.
			if (file.createNewFile()) {
				fOut = new FileOutputStream(file);
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// A quality-100 encode over 100 KB is redone at quality 50 before the bounds pass, so
			// the second decode reads fewer bytes.
			if (baos.toByteArray().length > 100 * 1024) {
				baos.reset();
				bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
			}
			InputStream isForReal = null;
			isForReal = new ByteArrayInputStream(baos.toByteArray());
			BitmapFactory.Options opts = new BitmapFactory.Options();
			
			opts.inJustDecodeBounds = true;
	        BitmapFactory.decodeStream(isForReal, null, opts);
	        opts.inJustDecodeBounds = false;

			int s = 1;
			float maxWidth = 180f;
			float maxHeight = 360f;

			// For 1080 by 1920, the height exceeds 360 and s = (int)(1920 / 360) = 5.
			if (opts.outWidth > opts.outHeight && opts.outWidth > maxWidth) {
				s = (int)(opts.outWidth / maxWidth);
			} else if (opts.outWidth < opts.outHeight && opts.outHeight > maxHeight) {
				s = (int)(opts.outHeight / maxHeight);
			}
			if (s <= 0) {
				s = 1;
			}
			opts.inSampleSize = s;
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			isForReal = new ByteArrayInputStream(baos.toByteArray());
			Bitmap inSampleSizeBm = BitmapFactory.decodeStream(isForReal, null, opts);

			compressToLimit(inSampleSizeBm, fOut);
		}
		catch (IOException ex) {}
		finally {
			if (fOut != null) {
				try {
					fOut.close();
				}
				catch (Throwable ex) {}
			}
		}
	}


	/**
	 * Steps quality down by 10 from 100 until the encoded size is at most 30 KB or quality reaches 0, then encodes once
	 * more at that quality into fOut.
	 */
	private static void compressToLimit(Bitmap bmp, OutputStream fOut) throws FileNotFoundException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// lower the quality until the JPEG fits in 30 KB or quality reaches 0
		while (baos.toByteArray().length > 30 * 1024 && options > 0) {
			baos.reset();
			options -= 10;
			bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		if (fOut != null) {
			// The loop only measured sizes in memory; this final encode writes the file at the
			// quality it settled on, which may be 0.
			bmp.compress(Bitmap.CompressFormat.JPEG, options, fOut);
		}

	}
}
