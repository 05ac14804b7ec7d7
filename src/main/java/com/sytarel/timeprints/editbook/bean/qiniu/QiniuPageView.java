/*
 * A RelativeLayout that draws one Page as a white, scaled box, with one child view for each image
 * box and text box, and fills those children with content later. Call initViewByPageData or init
 * first. Each stores the page, resets both child lists, picks a fit from the page's real size,
 * works out scaleRatio and the shown size, and then setParams adds the children. setQiniuData then
 * matches new page data to those existing children by index. It passes each child the bookType
 * that setParams worked out from the shown size.
 */
package com.sytarel.timeprints.editbook.bean.qiniu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;
import com.sytarel.timeprints.editbook.utils.MyImageBoxView;
import com.sytarel.timeprints.editbook.utils.MyTextBoxView;

import java.util.ArrayList;
import java.util.List;

public class QiniuPageView extends RelativeLayout{
	
	private Context context;
	private Page pageData;	                    //页面数据
	private List<MyImageBoxView> imageBoxViews;	//一页中的所有图片加载view
	private List<MyTextBoxView> textBoxViews;	//一页中所有文字加载view
	/**
	 * Handed to every child view together with its box data, so the boxes scale by the same factor
	 * as the page.
	 */
	private float scaleRatio;					//缩放倍数:页面真实宽度/屏幕宽度
	private int width;							//展示的View宽度
	private int height;							//展示的view高度
	private int bookType;						//页面纸张类型 0 横版 1 竖版 2方版
	
	private int pageWidth;//屏幕宽度，显示的view的宽度
	private int pageHeight;
	
	public QiniuPageView(Context context) {
		this(context,null);
	}

	public QiniuPageView(Context context, AttributeSet attrs) {
		this(context, attrs,-1);
		// The field is set only on this path, which the one-argument constructor also uses. The
		// three-argument constructor leaves it null, and setParams hands it to every child view.
		this.context = context;
	}

	public QiniuPageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	/**
	 * Chooses the fit from the page's shape. Example: a 2000x1000 page on a 1080x1920 screen is
	 * type 2, landscape, so scaleRatio is about 1.85, and the shown size is 1080 wide by roughly
	 * 540 high after the int cast.
	 */
	public void initViewByPageData(Page data,int screenWidth,int screenHeight){
		if(data == null){
			return;
		}
		this.pageData = data;
		this.pageWidth = screenWidth;
		this.pageHeight = screenHeight;
		this.imageBoxViews = new ArrayList<MyImageBoxView>();
		this.textBoxViews = new ArrayList<MyTextBoxView>();
		int pageRealWidth = pageData.getWidth();
		int pageRealHeight = pageData.getHeight();
		
		int type = checkOrientation(pageRealWidth, pageRealHeight);
		if(type == 0){
			square(pageRealWidth);
		}else if(type == 1){
			portrait(pageRealWidth, pageRealHeight);
		}else if(type == 2){
			landscape(pageRealWidth, pageRealHeight);
		}
	}
	
	/**
	 * 根据page对象渲染,加载页面信息
	 * @param data
	 */
	public void init(Page data,int screenWidth){
		if(data == null){
			return;
		}
		
		pageData = data;
		this.pageWidth = screenWidth;
		imageBoxViews = new ArrayList<MyImageBoxView>();
		textBoxViews = new ArrayList<MyTextBoxView>();
		
		int pageRealWidth = pageData.getWidth();
		int pageRealHeight = pageData.getHeight();
		//设置所需的横版
		landscape(pageRealWidth, pageRealHeight);
	}
	
	/**
	 * 设置为横版展示
	 * pageWidth--在使用时候可以直接传屏幕的宽度
	 * 
	 */
	private void landscape(int pageRealWidth,int pageRealHeight){
		// Fits to the shown width. The height keeps the page's aspect ratio and is truncated by
		// the cast.
		scaleRatio = pageRealWidth*1.0f/pageWidth;//页面真实宽度/展示宽度
		height = (int) (pageRealHeight*1.0f/scaleRatio);
		width = pageWidth;
		setParams();
	}
	
	/**
	 * 设置为竖版展示
	 * 
	 */
	private void portrait(int pageRealWidth,int pageRealHeight){
		// Fits to the screen height. Example: a 1000x2000 page with pageHeight 1600 gives a scale
		// of 1.25 and a width of 800.
		scaleRatio = pageRealHeight*1.0f/pageHeight;
		width = (int) (pageRealWidth*1.0f/scaleRatio);
		height = pageHeight;
		setParams();
	}
	
	/**
	 * 设置为方板展示
	 * 
	 */
	private void square(int pageRealHeight){
		// Uses the smaller screen side for both dimensions. The caller passes the real width,
		// which equals the height for a square page.
		int minWidth = Math.min(pageWidth, pageHeight);
		scaleRatio = pageRealHeight*1.0f/minWidth;
		height = minWidth;
		width = minWidth;
		setParams();
	}
	
	
	/**
	 * 设置布局参数,根据页面展示尺寸进行处理
	 * 
	 */
	private void setParams(){
		this.setLayoutParams(new LayoutParams(width, height));
		this.setBackgroundColor(Color.WHITE);
		// Worked out from the shown size, not the real size. The codes are 0 landscape, 1 portrait
		// and 2 square, which differ from those of checkOrientation.
		if(width == height){ //方板
			bookType = 2;
		}else if(width > height){ //横版
			bookType = 0;
		}else{//竖版
			bookType = 1;
		}
		// Image boxes are added before text boxes, so the text views draw on top of the images.
		addImageBox(context);
		addTextBox(context);
		this.requestLayout();
	}

	/**
	 * 加载所有图片盒子
	 * 
	 */
	private void addImageBox(Context context) {
		// Loops over a copy of the page's image box list, not over the page's own list.
		List<ImageBox> list = new ArrayList<ImageBox>();
		list.addAll(pageData.getImageBoxList());
		for (int i = 0; i < list.size(); i++) {
			addImageBoxView(context,list.get(i));
		}
	}

	/**
	 * 根据数据动态加载图片盒子view
	 * 
	 */
	private void addImageBoxView(Context context, ImageBox imageBox) {
		MyImageBoxView myImageBox = new MyImageBoxView(context).setImageBox(imageBox,scaleRatio);
		addView(myImageBox);
		imageBoxViews.add(myImageBox);
	}

	/**
	 * 加载所有文字盒子
	 * 
	 */
	private void addTextBox(Context context) {
		List<TextBox> list = pageData.getTextBoxList();
		for (int i = 0; i < list.size(); i++) {
			MyTextBoxView myTextBox = new MyTextBoxView(context).setTextBox(list.get(i),scaleRatio);
			myTextBox.setBackgroundResource(R.drawable.selector_txt_bg);
			addView(myTextBox);
			textBoxViews.add(myTextBox);
		}
	}

	
	/**
	 * 将页面数据填充到已创建的图片盒子和文字盒子中
	 * @param data
	 */
	public void setQiniuData(Page data,boolean isScrolling,boolean showPlaceholder) {
		if(data==null){
			return;
		}
		pageData = data;
		List<ImageBox> imgBoxs = pageData.getImageBoxList();
		List<TextBox> textBoxs = pageData.getTextBoxList();
		// These lists stay null until initViewByPageData or init has run.
		if(imageBoxViews != null){
			for (int i = 0; i < imageBoxViews.size(); i++) {
				MyImageBoxView imageBox = imageBoxViews.get(i);
				if (i < imgBoxs.size()){
					ImageBean image = imgBoxs.get(i).getImage();
					String url = null;
					if (image != null) {
						imageBox.setQiniuData(image,bookType);
						url = image.getPreviewUrl();
					}
					// With no image, or an empty preview URL, the box is cleared and shown grey.
					// When showPlaceholder is true it is hidden instead, and nothing in this
					// method makes it visible again.
					if (TextUtils.isEmpty(url)) {
						imageBox.removeAllViews();
						imageBox.setBackgroundResource(R.color.c_c6c6c6);
						if (showPlaceholder)
							imageBox.setVisibility(View.GONE);
					}
				}
			}
		}
		if(textBoxViews != null){
			for (int i = 0; i < textBoxViews.size(); i++) {
				if (i < textBoxs.size())
					textBoxViews.get(i).setQiniuData(textBoxs.get(i),isScrolling,showPlaceholder,bookType);
			}
		}
	}
	
	public List<MyImageBoxView> getImageBoxViews() {
		return imageBoxViews;
	}
	
	public int getShowHeight() {
		return height;
	}
	
	public int getShowWidth() {
		return width;
	}

	/**
	 * Changes only the stored value. The layout params and bookType stay as setParams left them.
	 */
	public void setShowWidth(int showWidth) {
		this.width=showWidth;
	}
	
	public void setShowHeight(int height) {
		this.height=height;
	}
	
	/**
	 * 返回页面对象实体
	 * @return
	 */
	public Page getPageData() {
		return pageData;
	}
	
	/**
	 * 获取当前页面的排版模式
	 * @param width
	 * @param height
	 * @return 0方板 1竖版 2横版
	 */
	private int checkOrientation(int width,int height){
        if (width == height) {  
            return 0;
        } else if (width < height) {
        	return 1;
        } else {  
        	return 2;
        }  
	}
}
