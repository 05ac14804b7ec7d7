/*
 * Keeps the book's pages as one shared list behind a lazily created singleton. Instance methods
 * edit pages and their image and text slots by index, and save delegates to the page's own save.
 */
package com.sytarel.timeprints.utils;

import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.book.TextBeanData;

import java.util.ArrayList;
import java.util.List;

public class BookManager {
	private static ArrayList<BookData> pageList;
	
	private BookManager(){}
	
	
	private static BookManager bookManager;
	
	public static BookManager getInstance(){

        // The list is created only in the same locked block as the first instance, so later calls
        // see whatever setPageList last stored.
        if(bookManager==null){
			synchronized (BookManager.class) {
				if (bookManager == null) {
					bookManager = new BookManager();
				}
				if (pageList == null) {
					pageList = new ArrayList<BookData>();
				}
			}
		}
		
		return bookManager;
	}

	public ArrayList<BookData> getPageList() {
		return pageList;
	}
	
	public void addPage(BookData bd){
		pageList.add(bd);
	}
	//图片更新（增加、删除、替换、编辑）
	public void updateImageBeanData(int pageIndex,int imgIndex,ImageBeanData data){
		List<ImageBeanData> imgBeanList = pageList.get(pageIndex).getImgBeanList();
		// An image index at or past the end is ignored, while a bad page index throws from get.
		if(imgIndex<imgBeanList.size()){
			imgBeanList.set(imgIndex, data);
		}
	}
	//删除一张图片
	public void deleteImageBeanData(int pageIndex,int imgIndex){
		List<ImageBeanData> imgBeanList = pageList.get(pageIndex).getImgBeanList();
		if(imgIndex<imgBeanList.size()){
			// Deleting puts an empty ImageBeanData in the slot instead of removing it, so later
			// image indices keep their positions.
			imgBeanList.set(imgIndex, new ImageBeanData());
		}
	}
	//文字修改
	public void updateTextBeanData(int pageIndex,int txtIndex,TextBeanData data){
		List<TextBeanData> txtBeanList = pageList.get(pageIndex).getTextBeanList();
		// There is no range check here, so an out-of-range text index throws
		// IndexOutOfBoundsException.
		txtBeanList.set(txtIndex, data);
	}
	
	public void updatePage(BookData bd,int pageIndex) {
		pageList.set(pageIndex, bd);
		
	}
	public static void setPageList(ArrayList<BookData> mList) {
		BookManager.pageList = mList;
	}
	
	public void save(int index){
		pageList.get(index).save();
	}
	
	public void clearAll(){
		pageList.clear();
	}
	
}
