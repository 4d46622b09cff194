/*
 * Static device helpers that do not depend on one another: display size and metrics, a camera
 * feature check, a cache directory, bitmap rotation, network state, and mapping a touch point onto
 * a camera focus area.
 */
package app.imaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

public class DeviceUtils {

	public static DisplayMetrics getDisplayMetrics2(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		return dm;
	}

	// maps a touch point to a focus area in camera coordinates (-1000..1000)
	static public Rect calculateFocusRect(int width, int height,float touchRegion,float x,float y, int w1,int w2,int h1,int h2){
		// w1 to w2 and h1 to h2 are mapped onto -1000 to 1000; with w1 = 0, w2 = 1000, width =
		// 1000, touchRegion 0.2 and x = 500, focusWidth is 200, xRate 0.5, left -200 and right
		// 200.
		int centerWidth = (w1+w2)/2;
		int centerHeight = (h1+h2)/2;
		int focusWidth = (int) (width*touchRegion);
		int focusHeight = (int) (height*touchRegion);
		
		double xRate = (w2-w1)/2000d;
		double yRate = (h2-h1)/2000d;
		
		int left =(int) ((x-focusWidth/2 -centerWidth)/xRate);
		int top =(int) ((y-focusHeight/2 -centerHeight)/yRate);
		// left and top are clamped before right and bottom are derived, so near an edge the area
		// keeps its full size until the far side is clamped too.
		left=DeviceUtils.clamp(left, -1000, 1000);
		top=DeviceUtils.clamp(top, -1000, 1000);
		
		int right = (int) (left + focusWidth/xRate);
		int btm = (int) (top+focusHeight/yRate);
		
		right=DeviceUtils.clamp(right, -1000, 1000);
		btm=DeviceUtils.clamp(btm, -1000, 1000);
		
		return new Rect( left,top,right, btm);
	}
	static public  int clamp(int x, int min, int max) { 
		if (x > max) return max; 
		if (x < min) return min; 
		return x; 
		} 
	public static boolean hasCamera(Context context) {
		boolean hasCameraFeature = false;
		if (context == null)
			return hasCameraFeature;
		PackageManager packageManager = context.getPackageManager();
		hasCameraFeature = packageManager
				.hasSystemFeature(PackageManager.FEATURE_CAMERA);
		return hasCameraFeature;
	}
	/**
	 * With external storage mounted it uses the app's external cache directory, or a fixed path
	 * under the storage root if that is null; otherwise the internal cache directory if it exists,
	 * and null when nothing applies.
	 */
	public static String getCacheDirPath(Context context) {
		String CacheDirPath = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			CacheDirPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ "bbk"
					+ File.separator + "cloudteacher" + File.separator + "db";
			File externalCacheDir = context.getExternalCacheDir();
			if (externalCacheDir != null) {
				CacheDirPath = externalCacheDir.getPath();
			}
		}

		if (CacheDirPath == null) {
			File cache = context.getCacheDir();
			if (cache != null && cache.exists()) {
				CacheDirPath = cache.getPath();
			}
		}

		return CacheDirPath;
	}
	
	public static Bitmap rotateBitmap(Bitmap bmp, int rotation) {
		try {
			if (rotation != 0 && bmp != null) {
				Matrix matrix = new Matrix();
				matrix.setRotate(rotation, bmp.getWidth() / 2.0f, bmp.getHeight() / 2.0f);
				Bitmap temp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
				// createBitmap may return the same object, so the input is recycled only when a
				// new bitmap was made; after a rotation the caller must not use the bitmap it
				// passed in.
				if (bmp != temp) {
					bmp.recycle();
					bmp = temp;
				}
			}
		} catch (OutOfMemoryError ex) {
		}
		return bmp;
	}
	public static final int getScreenHeight(Context context) {
	    return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static final int getScreenWidth(Context context) {
	    return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * True when the device has a connected network (any type).
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network both give false.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

}
