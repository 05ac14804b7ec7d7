/*
 * Builds the page-grouping screen of a photo book editor, where images picked elsewhere are placed
 * onto page cards in a GridLayout. Pages sit in a fixed order: four fixed pages at children 0 to
 * 3, inner pages after them, and two closing pages as the last two children. Images arrive by
 * EventBus or by drag: onDrop checks the target page, then updateImageHolder builds an image item
 * and updatePageStatus adds it and marks full pages. Selection state (selectPageLayout,
 * selectGridLayout) and drag state (page_tag, img_tag, mysBuilder) are shared fields across these
 * handlers. getPagesData reads the grid back into BookData in page order.
 */
package com.sytarel.timeprints.editbook.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.sytarel.timeprints.MDAppcofig;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.MyDragShadowBuilder2;
import com.sytarel.timeprints.editbook.PhotoPickerActivity;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.PageUtil;
import com.sytarel.timeprints.event.DeletePageEvent;
import com.sytarel.timeprints.event.FocusEvent;
import com.sytarel.timeprints.event.NoOrYesEvent;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.MyGridLayout;
import com.sytarel.timeprints.mview.MyPageLayout;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.MDMyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加图片到书页
 */
public class AddPicFragment extends BaseFragment implements View.OnClickListener{
	private ScrollView scrollView;
	private GridLayout myPage;
	private View view;
	private ImageView add_page;	//添加页
	/**
	 * Edit mode toggled by the title's right button; while true, delete icons show on removable
	 * pages and on newly added images.
	 */
	private boolean switch_edit = false;
	private MyTitle myTitle;
	
	/**
	 * Currently selected page and its grid, set by page clicks and FocusEvent and cleared by
	 * resetAll; drops from ImageBeanData events go here.
	 */
	private MyGridLayout selectGridLayout; //将所按页码GridLayout
	private MyPageLayout selectPageLayout;
	
	private MyDragShadowBuilder2 mysBuilder = null;	//重写的拖拽类
	
	//长按拖拽时保存原图片信息
	private String page_tag;	//原页的tag
	/**
	 * Both tags are recorded on long press in setDrag and read later by onDrop and
	 * deleteOriginalPage to find and remove the dragged image from its source page.
	 */
	private String img_tag;		//原图片的tag
	
	//放置到新页的图片信息，这几个参数属于拖拽tag
	ImgHolder imgHolder = new ImgHolder();
	
	/**
	 * 内页布局相关的参数
	 */
	private int pageWidth;				
	/**
	 * pageWidth and pageHeight start as the full card size; initPage later shrinks both by 6dp,
	 * and the smaller pageWidth is what dynamicDimensionAddImage passes on.
	 */
	private int pageHeight;
	private int imgMargin;						//图片间的间距
	/**
	 * Threshold used in updatePageStatus to choose between plain and re-laid-out additions.
	 */
	private int maxPageImgCount = 9;		//内页最多添加图片数量9
	private int minPage;						//内页最小值
	private int maxPage;						//内页最大值
	private RelativeLayout.LayoutParams pageLayoutParams;	//内页布局参数
	private RelativeLayout.LayoutParams imageLayoutParams; //当前要放到page页的layout_params参数	
	
	/**
	 * True whenever ConstantUtil.craftId is not 1; it blocks drops onto type 3 grids in onDrop.
	 */
	private boolean isBarky = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflation, event registration and page setup happen only the first time; later calls
		// return the cached view, so the EventBus register runs once per fragment instance.
		if(view == null){
			view = View.inflate(getActivity(), R.layout.add_pic_to_book, null);		
			isBarky = ConstantUtil.craftId == 1?false:true; 
			initView(view);
			EventBus.getDefault().register(this);
		}
		return view;
	}
	
	/**
	 * The order matters: page sizes must be known before pages are created, and pages must exist
	 * before the first one is selected.
	 */
	public void initView(View view){
		initDimension();
		initPage();
		setMyTitle();
	}
	
	/**
	 * 计算书页宽高，宽度取整为三列图片加间距
	 */
	private void initDimension(){
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels - MDMyUtils.dipToPx(getActivity(), 24);
		pageWidth = (int) (1.0f*width/2);
		imgMargin = DisplayUtil.dip2px(getActivity(), 5);
		pageWidth = pageWidth - imgMargin*4;
		if(pageWidth % 3 != 0){
			pageWidth = (pageWidth/3)*3;
		}
		pageWidth = pageWidth + 4*imgMargin;
		pageHeight = pageWidth + 5;
		pageLayoutParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
	}

	/**
	 * @Title: initPage
	 * @Description: 初始化书页布局
	 * @return void
	 */
	private void initPage() {
		scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
		
		myPage = (GridLayout) view.findViewById(R.id.myPage);
		PageUtil.addFourPage(getActivity(),myPage, pageLayoutParams,isBarky);//添加四个固定不可删除页面
		pageWidth = pageWidth-DisplayUtil.dip2px(getActivity(), 6);
		pageHeight = pageHeight-DisplayUtil.dip2px(getActivity(), 6);
		int imgWidth = (pageWidth-4*imgMargin)/3;
		//图片的LayoutParams
		imageLayoutParams= new RelativeLayout.LayoutParams(imgWidth, imgWidth);
		
		add_page = (ImageView) view.findViewById(R.id.add_page);
		add_page.setOnClickListener(this);
		Log.e("HLJ", "addFourPage ");
		// Click listeners must be attached before the performClick below, otherwise selecting the
		// first page would do nothing.
		setOnClickPageListener();
		minPage = ConstantUtil.minPage;
		maxPage = ConstantUtil.maxPage;
		myPage.getChildAt(0).performClick();	//默认第一页选中（封面）
	}
	
	/**********删除占位*********************************************************************************************************************************************************************************************/
	/**
	 * @Description: 删除占位页
	 * @return void
	 */
	@Subscribe
	public void onEventDelete(DeletePageEvent dto) {
		if(checkSmallerThanMinpage()){	//书页数量不能少于最小页数
			MyCustomDialogManager.showMCD1(getActivity(), "\u9700\u8981\u4fdd\u7559\u6700\u5c0f\u4e66\u9875\u6570\u91cf\uff0c\u4e0d\u80fd\u518d\u5220\u9664\u4e86\u5462^.^");
			return;
		}
		add_page.setVisibility(View.INVISIBLE);
		int index = getBookIndexByTag(dto.getPageTag());
		if(index != -1){
			myPage.removeViewAt(index - 1);	//UI去除该页
			myPage.removeViewAt(index - 1);
		}else{
			return;
		}
		refreshBottomStr();
		setOnClickPageListener();
		// If the selected page was one of those removed it has no parent any more, so selection
		// falls back to the first page.
		if(selectPageLayout != null && selectPageLayout.getParent() == null){
			myPage.getChildAt(0).performClick();
		}
		add_page.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				add_page.setVisibility(View.VISIBLE);
			}
		}, 600);
	}
	
	/**
	 * @Title: checkSmallerThanMinpage
	 * @Description: UI内页数量小于最小页
	 * @return boolean
	 */
	private boolean checkSmallerThanMinpage(){
		int myPageCount = myPage.getChildCount();
		int insideCount = myPageCount - 2 - 4; //除去4个固定页和版权页、后折页
		if(insideCount < minPage){
			return true;
		}
		return false;
	}
	
	/**
	 * @Title: checkBiggerThanMaxPage
	 * @Description: UI内页数量达到最大页
	 * @return boolean
	 */
	private boolean checkBiggerThanMaxPage(){
		int myPageCount = myPage.getChildCount();
		if(myPageCount > maxPage + 2){
			return true;
		}
		return false;
	}
	
	/**
	 * @Title: refreshBottomStr
	 * @Description: 刷新页码
	 * @return void
	 */
	private void refreshBottomStr(){
		int count = myPage.getChildCount();
		for(int i = 4;i < count;i ++){
			MyPageLayout layout = (MyPageLayout) myPage.getChildAt(i);
			layout.setBottomText("\u4e66\u9875" + (i - 2));
			if(i == myPage.getChildCount() - 2){
				layout.setBottomText("\u7248\u6743\u9875");
			}
			if(i == myPage.getChildCount() - 1){
				layout.setBottomText("\u540e\u6298\u9875");
			}
		}
	}
	
	//滑动到指定页
	@Subscribe
	public void onEventFocus(FocusEvent dto) {
		int index = dto.getIndex();
		float totalHeight = (myPage.getChildAt(index)).getY();
		scrollView.smoothScrollTo(0,(int) totalHeight);

		//选中指定页
		MyPageLayout newSelectPage = (MyPageLayout) myPage.getChildAt(index);
		selectPageLayout = newSelectPage;
		MyGridLayout newGridLayout = newSelectPage.getGridLayout();
		selectGridLayout = newGridLayout;
		if(newGridLayout.getChildCount() == 0){
			newSelectPage.showToastTv("\u8bf7\u9009\u62e9\u56fe\u7247");
		}else{
			newSelectPage.showToastTv("\u76ee\u524d\u53ea\u652f\u6301"+newGridLayout.getAlternativeDesp()+"\u5f20\u56fe\u7247");
		}
	}

	/**********设置选中页*********************************************************************************************************************************************************************************************/
	private void setOnClickPageListener() {
		int myPageCount = myPage.getChildCount();
		for(int i = 0;i < myPageCount;i ++){
			MyPageLayout pageLayout = (MyPageLayout) myPage.getChildAt(i);
			final int finalI = i;
			pageLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectPageLayout = pageLayout;
					selectGridLayout = pageLayout.getGridLayout();
					updateSelectState(finalI);
				};
			});
		}
	}
	
	/**
	 * @Description: 图片暂存在内存中，添加到GridLayout
	 * @return void 
	 */
	@Subscribe
	public void onEventClickDrop(ImageBeanData dto) {
		if(selectGridLayout != null && selectPageLayout != null){
			//先滚动到选中的布局，再添加图片
			float totalHeight = selectPageLayout.getY();
			scrollView.smoothScrollTo(0,(int) (totalHeight));
			onDrop(selectGridLayout);
		}
	}
	
	/**
	 * @Title: updateSelectState
	 * @Description: 更新选中状态
	 * @param position 选中页的下标
	 * @return void
	 */
	private void updateSelectState(int position) {
		int myPageCount = myPage.getChildCount();
		for(int i = 0;i < myPageCount;i ++){
			MyPageLayout pageLayout = (MyPageLayout) myPage.getChildAt(i);
			MyGridLayout gridLayout = pageLayout.getGridLayout();
			gridLayout.setBackgroundResource(R.drawable.page);
			if(i == position){
				gridLayout.setBackgroundResource(R.drawable.bg_page_solid_line);
			}
		}
		
	}

	/**
	 * @Title: setMyTitle
	 * @Description: 设置标题栏
	 * @return void
	 */
	private void setMyTitle() {
		 myTitle = (MyTitle) view.findViewById(R.id.title);
		 myTitle.setTitleName("\u5206\u7ec4");
		 myTitle.setBackButton(-1,new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Back is not handled locally: a NoOrYesEvent(false) is posted for another
					// subscriber to act on.
					EventBus.getDefault().post(new NoOrYesEvent(false));
				}
			});
		 myTitle.setRightButton(getString(R.string.edit),new View.OnClickListener() {
			 	@Override
			 	public void onClick(View v) {
			 		if (!switch_edit) {
			 			showDelete();
			 			myTitle.setRightBtnText("\u5b8c\u6210");
					} else {
						hideDelete();
						myTitle.setRightBtnText("\u7f16\u8f91");
					}
			 		switch_edit = !switch_edit;
			 	}
		 	});
	}
	
	/**
	 * A delete icon appears only on inner pages at odd indices, one per pair of inner pages; fixed
	 * pages, the two closing pages and even indices never get one.
	 */
	private void showDelete(){
		int count = myPage.getChildCount();
		for(int i = 0;i < count;i ++){
			MyPageLayout pageLayout = (MyPageLayout) myPage.getChildAt(i);
			if(i < 4 || i == myPage.getChildCount() - 2 || i == myPage.getChildCount() - 1 || i % 2 == 0){ //固定页、版权页、后折页和偶数下标的页不显示
				pageLayout.showDelete(false);
			}else{
				pageLayout.showDelete(true);
			}
		}
	}

	private void hideDelete(){
		int count = myPage.getChildCount();
		for(int i = 0;i < count;i ++){
			MyPageLayout pageLayout = (MyPageLayout) myPage.getChildAt(i);
			pageLayout.hideDelete();
		}
	}
	
	/**********放置图片*********************************************************************************************************************************************************************************************/
	/**
	 * @Description: 触发点，被拖拽到的目标
	 * @return void
	 */
	public void onDrop(MyGridLayout targetLayout) {
		if(targetLayout.getTag() == null){
			return;
		}
		String targetTag = (String) targetLayout.getTag();
		targetLayout.hideDescription();
		
		int type = targetLayout.getType();
		if(type == 3 && isBarky){//巴客
		
			if(selectGridLayout != null){
				selectPageLayout.showToastTv("\u8be5\u5de5\u827a\u6ca1\u6709\u6298\u9875\uff0c\u8bf7\u7f16\u8f91\u5176\u4ed6\u9875\u9762~");
			}
			return;
		}else if(type == 5){
			return;
		}else if(type == 2){	//排除版权页
			if(selectGridLayout != null){
				selectPageLayout.showToastTv("\u7248\u6743\u9875\u548c\u540e\u6298\u9875\u4e0d\u53ef\u4ee5\u653e\u56fe\u7247");
			}
			return;
		}else if(type == 4){	//排除后折页
			if(selectGridLayout != null){
				selectPageLayout.showToastTv("\u7248\u6743\u9875\u548c\u540e\u6298\u9875\u4e0d\u53ef\u4ee5\u653e\u56fe\u7247");
			}
			return;
		}
		//拖拽书页中已有的图片
		if (MDAppcofig.dragType == 2) {	
			if (page_tag.equals(targetTag)) {// 不允许图片存在自己所属的页
				return;
			}
			if (checkExceed(targetLayout)) {
				return;
			}
			addImageToPage(targetLayout);
			deleteOriginalPage();//原页删除图片
		} else if (MDAppcofig.dragType == 1) {
			if (checkExceed(targetLayout)) {
				return;
			}
			addImageToPage(targetLayout);
		}
	}
	
	/**
	 * @Title: deleteOriginalPage
	 * @Description: 拖拽成功，需要删除原页该图片
	 * @return void
	 */
	private void deleteOriginalPage() {
		Log.e("HLJ", "deleteOriginalPageTag=================" + page_tag);
		Log.e("HLJ", "deleteOriginalImgTag=================" + img_tag);
		MyPageLayout oriPageLayout = getBookPageLayoutByTag(page_tag);
		MyGridLayout gridLayout = oriPageLayout.getGridLayout();
		gridLayout.delImageByTag(img_tag);
		dynamicDimensionAddImage(gridLayout);
		if(gridLayout.getChildCount() < gridLayout.getMaxImageCount()){
			gridLayout.setCurrentStatus(0);
		}
	}

	/**
	 * @Title: checkExceed
	 * @Description: 判断此手放置是否正常合理，同时提示
	 * @param targetLayout 目标页
	 * @return boolean 超出数量返回true
	 */
	private boolean checkExceed(MyGridLayout targetLayout) {
		if(targetLayout.getType() == 6){
			if(targetLayout.getChildCount() == 0){	
				if(selectGridLayout != null){
					selectPageLayout.showToastTv("\u6249\u9875\u7528\u6587\u5b57\u6a21\u677f\u6548\u679c\u66f4\u597d\u54e6^.^");
				}
			}
		}
		if(targetLayout.getCurrentStatus() == 1){
			if(selectGridLayout != null){
				selectPageLayout.showToastTv("\u6700\u591a\u53ea\u80fd\u653e"+targetLayout.getMaxImageCount()+"\u5f20\u56fe\u7247");
			}
			return true;
		}
		return false;
	}
	
	/**
	 * @Description: 拖拽到目标布局
	 * @return void
	 */
	private void addImageToPage(MyGridLayout targetLayout) {
		updateImageHolder(targetLayout);
		updatePageStatus(targetLayout);
	}
	
	/**
	 * @Description: 更新Holder数据
	 */
	private void updateImageHolder(MyGridLayout targetImg) {
		// Each placed image gets a fresh UUID tag. It is written to the item view, the source
		// ImageBeanData and a clone stored on the image, so delImageByTag and the long-press drag
		// can identify it later.
		final String targetTag = (String) targetImg.getTag();
		final String imgTag = UUID.randomUUID().toString();

		imgHolder.itemImgView = (RelativeLayout) View.inflate(getActivity(), R.layout.item_page_grid_drag, null);
		imgHolder.itemImg = (ImageView) imgHolder.itemImgView.findViewById(R.id.img);
		imgHolder.itemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The bitmap and the data come from the picker adapter for a normal drag (dragType 1) and
		// from the drag shadow builder for a long press.
		if(MDAppcofig.dragType == 1){		//普通拖拽
			imgHolder.itemImg.setImageBitmap(activity.adapter.getItemBitmap());
		}else if(MDAppcofig.dragType == 2){	//长按
			imgHolder.itemImg.setImageBitmap(mysBuilder.getBit());
		}

		ImageBeanData imageBeanData;
		if(MDAppcofig.dragType == 1){		//普通拖拽
			imageBeanData = activity.adapter.getItemPosition(activity.adapter.getPos());
		}else{												//长按
			imageBeanData = mysBuilder.getInfo();
		}
		imgHolder.itemImgView.setTag(imgTag);			//RelativeLayout tag
		imageBeanData.setImgTag(imgTag);				//ImageBeanData 生成tag
		ImageBeanData clone = (ImageBeanData) imageBeanData.clone();
		clone.setImgTag(imgTag);						//克隆的ImageBeanData生成tag
		imgHolder.itemImg.setTag(R.id.pic_img_data,clone);		//这几个参数属于拖拽tag
		imgHolder.itemImg.setTag(R.id.pic_page_tag,targetTag);
		imgHolder.itemImg.setTag(R.id.pic_img_tag,imgTag);
		imgHolder.itemImgDelete = (ImageView) imgHolder.itemImgView.findViewById(R.id.img_delete);
		imgHolder.itemImgDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener captures this grid and this image's tag, so it keeps working after
				// imgHolder is reused for later images. After removal the grid is re-laid out, and
				// the picker is told if its choose box is checked.
				targetImg.delImageByTag(imgTag);	//去除tag对应的子view，数据和child同步
				if(targetImg.getChildCount() < targetImg.getMaxImageCount()){
					targetImg.setCurrentStatus(0);
					if(selectGridLayout == targetImg){	//如果删除图片的gridLayout是选中的，就将边框改成选中样式
						targetImg.setBackgroundResource(R.drawable.bg_page_solid_line);
					}
				}
				dynamicDimensionAddImage(targetImg);
				PhotoPickerActivity pickerActivity = (PhotoPickerActivity) getActivity();
				if(pickerActivity.choseBox.isChecked()){
					pickerActivity.checkedChosenAfterDeleteInGroup();
				}
			}
		});
	}
	
	/**
	 * @Description: 更新选中页的状态，添加图片后按图片数量更新尺寸，达到最大数量时标记为已满
	 */

	private void updatePageStatus(MyGridLayout targetLayout) {
		if(targetLayout.getChildCount() < maxPageImgCount && targetLayout.getMaxImageCount() >= 1){	//最多放置9张
			normalAddImage(targetLayout);	//1.尺寸默认值
		}else if(targetLayout.getMaxImageCount() >= maxPageImgCount && targetLayout.getChildCount() >= maxPageImgCount){
			normalAddImage(targetLayout);	//2.尺寸默认值
			dynamicDimensionAddImage(targetLayout);//动态尺寸
		}
		if(targetLayout.getChildCount() >= targetLayout.getMaxImageCount()){
			targetLayout.setCurrentStatus(1);
		}
		if(switch_edit){
			imgHolder.itemImgDelete.setVisibility(View.VISIBLE);
		}
		
		PhotoPickerActivity pickerActivity = (PhotoPickerActivity) getActivity();
		if(pickerActivity.choseBox.isChecked()){
			pickerActivity.checkedChosen();
		}
	}
	
	/**
	 * @Title: normalAddImage
	 * @Description: 按照一般大小添加Iamge
	 * @return void
	 */
	private void normalAddImage(MyGridLayout targetLayout){
		// Uses the default square image size computed in initPage, with the margin on the left and
		// top only.
		GridLayout.LayoutParams lp_add = new GridLayout.LayoutParams();//创建一个GridLayout的布局参数
		lp_add.width = imageLayoutParams.width;
		lp_add.height = imageLayoutParams.height;
		lp_add.leftMargin = imgMargin;
		lp_add.topMargin = imgMargin;
		targetLayout.addImage(imgHolder.itemImgView,lp_add);
	}
	
	/**
	 * @Description: 动态尺寸添加图片
	 */
	private void dynamicDimensionAddImage(MyGridLayout targetLayout) {
		List<RelativeLayout> list = new ArrayList<RelativeLayout>();
		int size = targetLayout.getChildCount();
		for(int i = 0;i < size;i ++){
			list.add((RelativeLayout) targetLayout.getChildAt(i));
		}
		targetLayout.removeAllViews();
		GridLayout.LayoutParams lp = PageUtil.getImageLayoutParams(targetLayout,imageLayoutParams.width,pageWidth,size,imgMargin);
		for(int i = 0;i < size;i ++){	//再重新添加到GridLayout中
			GridLayout.LayoutParams lp_add = new GridLayout.LayoutParams();//创建一个GridLayout的布局参数
			lp_add.width = lp.width;
			lp_add.height = lp.height;
			lp_add.leftMargin = imgMargin;
			lp_add.topMargin = imgMargin;
			(list.get(i)).setLayoutParams(lp_add);
			targetLayout.addView(list.get(i));
		}
	}

	/**
	 * @Title: getBookPageLayoutByTag
	 * @Description: 根据tag查找书页
	 * @param targetTag 拖拽目标的tag
	 * @return MyPageLayout
	 */
	private MyPageLayout getBookPageLayoutByTag(String targetTag) {
		int myPageCount = myPage.getChildCount();
		for(int i = 0;i < myPageCount;i ++){
			MyPageLayout bookPageLayout = (MyPageLayout) myPage.getChildAt(i);
			String tag = (String) bookPageLayout.getTag();
			if(tag.equals(targetTag)){
				return bookPageLayout;
			}
		}
		return null;
	}
	
	private int getBookIndexByTag(String targetTag){
		int myPageCount = myPage.getChildCount();
		for(int i = 0;i < myPageCount;i ++){
			MyPageLayout bookPageLayout = (MyPageLayout) myPage.getChildAt(i);
			String tag = (String) bookPageLayout.getTag();
			if(tag.equals(targetTag)){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * @Title: setDrag
	 * @Description: 设置拖拽重写的CLICK和LongClick触发
	 * @return void
	 */
	public void setDrag(final ImageView child){
		if(child == null){
			return;
		}
		child.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//短按，选中图片所在的页
				String tagPage = (String) v.getTag(R.id.pic_page_tag);
				int index = getBookIndexByTag(tagPage);
				myPage.getChildAt(index).performClick();
			}
		});
		child.setOnLongClickListener(new View.OnLongClickListener() {	//长按
			@Override
			public boolean onLongClick(View v) {
				MDAppcofig.dragType = 2;
				page_tag = (String) v.getTag(R.id.pic_page_tag);
				img_tag = (String) v.getTag(R.id.pic_img_tag);
				mysBuilder= new MyDragShadowBuilder2(v,(ImageBeanData)v.getTag(R.id.pic_img_data));
				v.startDrag(null, mysBuilder, null, 0);
				return true;
			}
		});
	}
	
	/**********添加页*********************************************************************************************************************************************************************************************/
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_page:
			// Adding is refused once the total child count exceeds maxPage + 2.
			if(!checkBiggerThanMaxPage()){	//添加书页不能超过maxPage
				addPage();	
			}else{
				MyCustomDialogManager.showMCD1(getActivity(), "\u5230\u8fbe\u4e66\u9875\u6570\u91cf\u4e0a\u9650\uff0c\u4e0d\u80fd\u518d\u589e\u52a0\u4e86\u5462^.^");
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * @Title: addPage
	 * @Description: 添加书页
	 * @return void
	 */
	private void addPage() {
		final MyPageLayout copyRight = (MyPageLayout) myPage.getChildAt(myPage.getChildCount() - 2);
		final MyPageLayout backFold = (MyPageLayout) myPage.getChildAt(myPage.getChildCount() - 1);
		myPage.removeViewAt(myPage.getChildCount() - 1);	//先移除版权页、后折页，添加内页后再加回
		myPage.removeViewAt(myPage.getChildCount() - 1);
		PageUtil.addNormalPage(getActivity(), myPage, pageLayoutParams);
		myPage.post(new Runnable() {
			@Override
			public void run() {
				myPage.addView(copyRight);
				myPage.addView(backFold);		//添加内页后再添加版权页、后折页
				if(switch_edit){
					showDelete();
				}else{
					hideDelete();
				}
				setOnClickPageListener();
			}
		});
	}
	
	/**
	 * 重置所有页面
	 */
	public void resetAll() {
		BookManager.getInstance().clearAll();
		for(int i = 0;i < myPage.getChildCount();i ++){
			MyPageLayout pageLayout = (MyPageLayout) myPage.getChildAt(i);
			pageLayout.hideInfoLayout();
			if(pageLayout.getGridLayout().getType() != 5 && pageLayout.getGridLayout().getType() != 2 && pageLayout.getGridLayout().getType() != 4){	//除了图书书脊 版权页 后折页均为可添加页
				pageLayout.showDescription();
			}else {
				pageLayout.hideDescription();
			}
			MyGridLayout gridLayout = pageLayout.getGridLayout();
			gridLayout.setBackgroundResource(R.drawable.page);
			gridLayout.removeAllViews();
			gridLayout.setCurrentStatus(0);
			pageLayout.hideDelete();
			selectPageLayout = null;
			selectGridLayout = null;
		}
		myPage.getChildAt(0).performClick();
	}

	@Override
	public void onDestroy() {
		// Image views are removed before unregistering, so the page grids are emptied as the
		// fragment is destroyed.
		recycleAllImage();		//回收所有图片
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 处理校准过的Page数据
	 * @return 所有书页的数据
	 */
	public ArrayList<BookData> getPagesData(){
		if(myPage == null){
			return new ArrayList<BookData>();
		}
		ArrayList<BookData> list = new ArrayList<BookData>();
		//固定页按顺序：封面0、折页1、书脊2、扉页3
		BookData fengmian = new BookData();
		fengmian.setType(1);
		fengmian.setPageType(0);
		fengmian.setImgBeanList(getPageImageList(0));
		fengmian.setBottomStr("\u5c01\u9762");
		
		BookData zhehu = new BookData();
		zhehu.setType(3);
		zhehu.setPageType(0);
		zhehu.setImgBeanList(getPageImageList(1));
		zhehu.setBottomStr("\u6298\u9875");
		
		BookData shuji = new BookData();
		shuji.setType(5);
		shuji.setPageType(0);
		shuji.setImgBeanList(getPageImageList(2));
		shuji.setBottomStr("\u4e66\u810a");
		
		BookData banquan = new BookData();
		banquan.setType(6);
		banquan.setPageType(0);
		banquan.setImgBeanList(getPageImageList(3));
		banquan.setBottomStr("\u6249\u9875");
		
		list.add(fengmian);		//0
		list.add(zhehu);		//1
		list.add(shuji);		//2
		list.add(banquan);		//3
		
		int count = myPage.getChildCount()-6;//除去4个固定页和版权页、后折页
		for(int i=0;i<count/2;i++){
			BookData data1 = new BookData();
			data1.setType(7);
			data1.setPageType(2);
			data1.setImgBeanList(getPageImageList(4+i*2));
			data1.setBottomStr((i*2+2)+"");
			
			BookData data2 = new BookData();
			data2.setType(7);
			data2.setPageType(3);
			data2.setImgBeanList(getPageImageList(4+i*2+1));
			data2.setBottomStr((i*2+3)+"");
			list.add(data1);//4、6、8...
			list.add(data2);//5、7、9...
		}
		
		BookData fengdi = new BookData();
		fengdi.setType(2);
		fengdi.setImgBeanList(getPageImageList(myPage.getChildCount()-2));
		fengdi.setBottomStr("\u7248\u6743\u9875");
		
		BookData banquan_end = new BookData();
		banquan_end.setType(4);
		banquan_end.setImgBeanList(getPageImageList(myPage.getChildCount()-1));
		banquan_end.setBottomStr("\u540e\u6298\u9875");
		
		list.add(fengdi);//...倒数第2个
		list.add(banquan_end);//...末尾
		return list;
	}
	
	/**
	 * Returns the grid's own image data list as given by getImageDataList; the empty list created
	 * first is replaced.
	 */
	private List<ImageBeanData> getPageImageList(int pageIndex){ //0-3固定页，4-X为内页，
		List<ImageBeanData> list = new ArrayList<ImageBeanData>();
		MyPageLayout pageLayout = (MyPageLayout) myPage.getChildAt(pageIndex);
		MyGridLayout gridLayout = pageLayout.getGridLayout();
		list = gridLayout.getImageDataList();
		return list;
	}
	
	/**
	 * 回收所有Image
	 */
	public void recycleAllImage(){
		int myPageCount = myPage.getChildCount();
		for(int i = 0;i < myPageCount;i ++){
			MyPageLayout bookPageLayout = (MyPageLayout) myPage.getChildAt(i);
			MyGridLayout myGridLayout = bookPageLayout.getGridLayout();
			myGridLayout.removeAllViews();
		}
	}
	
	/**
	 * Views of the most recently built image item; updateImageHolder overwrites it on every
	 * placement.
	 */
	private class ImgHolder{
		public ImageView itemImg;
		public ImageView itemImgDelete;
		public RelativeLayout itemImgView;
	}
	
}
