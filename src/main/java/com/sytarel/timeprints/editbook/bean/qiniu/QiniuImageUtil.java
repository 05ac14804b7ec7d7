/*
 * Adds a fixed thumbnail-processing suffix to an image URL, then either loads the result into an
 * ImageView through PhotoManager or returns it as a plain string.
 */
package com.sytarel.timeprints.editbook.bean.qiniu;

import android.widget.ImageView;

import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.utils.PhotoManager;

public class QiniuImageUtil {
	
	
	/**
	 * 显示图片
	 * @param image
	 * @param imageBean
	 */
	public static void showQiniu(ImageView image,ImageBean imageBean){
		// Plain string concatenation with no encoding, so a null preview URL turns into the text
		// "null" followed by the suffix.
		String url = imageBean.getPreviewUrl()+ "|imageMogr2/thumbnail/!25p";
		PhotoManager.getInstance().loadImageBox(url,image);
	}
	
	/**
	 * 返回裁减后的未经编码的url
	 * @param thumb
	 * @return
	 */
	public static String getQiniuUrlStr(String thumb){
		 String url = thumb+ "|imageMogr2/thumbnail/!25p";
		 return url;
	}
}
