/*
 * Plain holder for two composite image strings, one used while editing and one used on the shelf
 * or in preview.
 */
package com.sytarel.timeprints.editbook.bean.qiniu;

public class QiniuThumb {

	
	private String edit;		//在编辑书籍的时候展示的拼接图片
	private String small;		//从书架，或预览进去的时候展示的拼接图片
	
	public String getEdit() {
		return edit;
	}
	public void setEdit(String edit) {
		this.edit = edit;
	}
	public String getSmall() {
		return small;
	}
	public void setSmall(String small) {
		this.small = small;
	}
	
	
}
