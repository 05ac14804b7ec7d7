/*
 * Saves bitmaps as PNG files when external storage is mounted, and decodes an image file with an
 * integer sample size so it comes out near a requested width and height. Both save methods open a
 * stream, compress at quality 100, flush only when compress reports success, delete the file if an
 * exception is thrown, and close the stream in finally.
 */
package com.sytarel.timeprints.head.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public final class ImageTools {

	
	/**
	 * 保存图片至SD卡
	 * @param bmp
	 * @param filePath
	 * @param fileName
	 */
	public static void savePhotoToSDCard(Bitmap bmp, String filePath,String fileName) {
		// When storage is not mounted nothing is written and no error reaches the caller.
		if (checkSDCardAvailable()) {
			File file = new File(filePath, fileName);
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(file);
				if (bmp != null) {
					// PNG is lossless, so the quality value of 100 has no effect on the output.
					if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream))
						fileOutputStream.flush();
				}
			} catch (Exception e) {
				// Only an exception removes the file, so a null bitmap still leaves an empty file
				// behind.
				file.delete();
				e.printStackTrace();
			} finally {
				try {
					fileOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

	/***
	 * 压缩成PNG
	 * @param bmp
	 * @param fileName
	 */
	public static void savePhotoToSDCard(Bitmap bmp, String fileName) {
		if (checkSDCardAvailable()) {
			// Here fileName is a full path, and missing parent directories are created first; the
			// three-argument overload does not create filePath.
			File file = new File(fileName);
			File parent = file.getParentFile();
			if(parent != null && !parent.exists()){
				parent.mkdirs();
			}
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(file);
				if (bmp != null) {
					if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream))
						fileOutputStream.flush();
				}
			} catch (Exception e) {
				file.delete();
				e.printStackTrace();
			} finally {
				try {
					fileOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}
	/**
	 * 判断SD卡是否可用
	 */
    public static boolean checkSDCardAvailable() {
		// Only MEDIA_MOUNTED counts, so a read-only mount reports the card as unavailable.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}


	/**
	 * 根据路径返回指定宽高的bitmap
	 */
	public static final Bitmap convertToBitmap(String path, int widthset,
			int heightset) {
		try {
			Bitmap bitmap;
			// 对资源图片进行压缩，采用Options（选项）
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// 加载位图的时候仅仅是为了获取图片的大小，而不是真正加载图片
			opts.inJustDecodeBounds = true;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
			// outHeight.
			BitmapFactory.decodeFile(path, opts);
			int widthSrc = opts.outWidth;
			int heightSrc = opts.outHeight;
			float scaleWidth = 0.f;
			// 按照固定宽高进行缩放
			if (widthSrc > widthset || heightSrc > heightset) {
				// Example: a 4000x3000 file fit into 1000x1000 gives ratios 4.0 and 3.0, so the
				// larger one, 4, becomes the sample size and the decode is about 1000x750.
				scaleWidth = ((float) widthSrc) / widthset;
				float scaleHeight = ((float) heightSrc) / heightset;// 得到宽度比例中的最大值
				float scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;// 设置采样率
				opts.inJustDecodeBounds = false;
				// The cast truncates, so a ratio of 1.5 gives 1 and the image stays larger than
				// the target; the decoder also rounds to a power of two, so 3 acts as 2.
				opts.inSampleSize = (int) scale;
				Bitmap decoded = BitmapFactory.decodeFile(path, opts);
				// A failed decode returns null, whose getWidth call throws into the catch below,
				// so the method returns null.
				bitmap = Bitmap.createBitmap(decoded, 0, 0,
						decoded.getWidth(), decoded.getHeight(), null,
						true);

			} else {// 直接获取，不缩放
				opts.inJustDecodeBounds = false;
				Bitmap decoded = BitmapFactory.decodeFile(path, opts);
				bitmap = Bitmap.createBitmap(decoded, 0, 0,
						decoded.getWidth(), decoded.getHeight(), null,
						true);
			}
			if(bitmap != null){
				return bitmap;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
