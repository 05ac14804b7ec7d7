/*
 * Shows the photos picked for a book as a two-row, sideways-scrolling grid and lets each photo be
 * dragged out onto the book. A checkbox sets the shared flag ConstantUtil.isHide, which chooses
 * between listing every picked photo and listing only those not yet placed on a page. Both modes
 * build the list on a new thread and hand it to the Handler, which swaps the contents of
 * galleryImageList and refreshes the adapter. Touches on grid items go to a gesture detector and a
 * move check, and either one starts the drag. pictureAdd and pictureRemove change single entries
 * in the list.
 */
package com.sytarel.timeprints.editbook.fragment;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.MyDragShadowBuilder4;
import com.sytarel.timeprints.editbook.adapter.PhotoBottomVerticalAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.utils.BookManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the list, the last touched item and the gesture state in fields, so the touch callback,
 * the gesture listener and the list loaders all share them.
 */
public class EditBookTab3Fragment extends Fragment{
    RecyclerView editLvPage;
    LinearLayout llPhoto;
    PhotoBottomVerticalAdapter adapterPage;
    /**
     * The adapter is built around this one list object, and the handler changes it only with clear
     * and addAll, so the adapter always sees the current contents.
     */
    private List<ImageBeanData> galleryImageList = new ArrayList<>();
    /**
     * Filled by the worker thread in checkedChosen, which reads the selections through it.
     */
    HashMap<String, ImageBeanData> selectMap;

    /**
     * Background threads below only send a message here, and the list update and adapter refresh
     * run in handleMessage on the Looper of the thread that built this Handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Messages from pictureAdd and pictureRemove, or from a loader whose result list was
            // null, carry no List, so they only refresh the adapter.
            if (message.obj instanceof List) {
                galleryImageList.clear();
                galleryImageList.addAll((List<ImageBeanData>) message.obj);
            }
            if (adapterPage != null) {
                adapterPage.notifyDataSetChanged();
            }
        }
    };

    public void setCheckStates(){
        if (ConstantUtil.isHide) {
            checkedChosen();
        }else {
            notCheckedChosen();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_edit_book_tab3, null, false);
        initView(viewGroup);
        return viewGroup;
    }
    private ViewGroup viewGroup;

    private void initView(ViewGroup view) {
        editLvPage = (RecyclerView) view.findViewById(R.id.edit_lv_page);
        llPhoto = (LinearLayout) view.findViewById(R.id.ll_photo);

        CheckBox chose = (CheckBox) view.findViewById(R.id.chose);
        // The box is checked before the listener is attached, so this does not trigger a load, and
        // setCheckStates below does the first load itself.
        chose.setChecked(ConstantUtil.isHide);
        chose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Storing the choice in the shared static flag means pictureRemove and later
                // setCheckStates calls act on the same mode.
                ConstantUtil.isHide = b;
                if (ConstantUtil.isHide) {
                    checkedChosen();
                }else {
                    notCheckedChosen();
                }
            }
        });
        setCheckStates();

        initPageLayout();
    }

    GestureDetectorCompat mGestureDetector;
    /**
     * rawX and rawY are the screen point of the last ACTION_DOWN, and imageData and itemView are
     * the last touched item, which onLongPress reads later.
     */
    int rawY, rawX;
    ImageBeanData imageData;
    View itemView;
    private void initPageLayout() {
        adapterPage = new PhotoBottomVerticalAdapter(getActivity(), galleryImageList);
        adapterPage.setOnClick(new PhotoBottomVerticalAdapter.Click() {
            @Override
            public void onClick(View view, MotionEvent event, ImageBeanData imageBeanData) {
                imageData = imageBeanData;
                itemView = view;
                // Every event goes to the detector first, so it can see a finger held still and
                // report a long press.
                mGestureDetector.onTouchEvent(event);

                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        rawY = (int) event.getRawY();
                        rawX = (int) event.getRawX();
                        break;
                    // For example, a press at rawY 500 that moves to y 460 gives 500 - 460 = 40,
                    // which is more than 30, so the drag starts; a move of exactly 30 does not
                    // start one.
                    case MotionEvent.ACTION_MOVE:
                        // Start dragging once the finger has moved more than 30px in any direction
                        int y = (int) event.getRawY();
                        int x = (int) event.getRawX();
                        if ((rawY - y) > 30) {
                            startDrag(imageData, itemView);
                        }else if (y - rawY > 30){
                            startDrag(imageData, itemView);
                        }else if ((rawX - x) > 30){
                            startDrag(imageData, itemView);
                        }else if (x - rawX > 30){
                            startDrag(imageData, itemView);
                        }
                        break;
                }
            }
        });
        // Two spans with horizontal orientation give two rows that scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        editLvPage.setLayoutManager(layoutManager);
        editLvPage.setAdapter(adapterPage);
        initGestureDetector();
    }

    private void initGestureDetector(){
        // The detector is made once per fragment, so building the grid again reuses the first one.
        if (null != mGestureDetector) {
            return;
        }

        /**
         * 设置点击手势监听
         */
        mGestureDetector = new GestureDetectorCompat(getActivity(), new EditBookTab3Fragment.ItemTouchHelperGestureListener());
    }
    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Starts a drag only after a touch through the adapter has recorded an item and its
            // view.
            if (imageData != null && itemView != null) {
                startDrag(imageData, itemView);
            }

        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }
    }

    /**
     * The photo travels as an Intent extra under the key "imageBeanData" inside ClipData labeled
     * "value", so a drop target has to read it back from the clip's intent; there is no local
     * state and the flags are 0.
     */
    public void startDrag(ImageBeanData data, View view) {
        Intent intent = new Intent();
        intent.putExtra("imageBeanData", data);
        ClipData clip = ClipData.newIntent("value", intent);
        MyDragShadowBuilder4 shadowBuilder = new MyDragShadowBuilder4(view);
        view.startDrag(clip, shadowBuilder, null, 0);
    }

    /**
     * 往前插入图片
     * @param imgData
     */
    public void pictureAdd(ImageBeanData imgData) {
        // A photo that is null or has an empty URL is ignored.
        if (null == imgData || TextUtils.isEmpty(imgData.getUrl())){
            return;
        }

        // The list gets the instance held in the select map for this URL if there is one, else
        // imgData; it is looked up before addSelect registers imgData.
        ImageBeanData imageBeanData = MDImageManager.getInstance(getActivity()).getSelectMap().get(imgData.getUrl());
        // If any page already uses this URL, the photo is neither listed nor added to the select
        // map.
        if (getPageImg(imgData.getUrl())){
            return;
        }
        // Inserting at index 0 puts the newest photo at the start of the grid.
        galleryImageList.add(0, imageBeanData != null ? imageBeanData : imgData);

        // An empty message just makes the handler refresh the adapter.
        handler.sendMessage(handler.obtainMessage());
        MDImageManager.getInstance(getActivity()).addSelect(imgData.getUrl(), imgData);
    }

    public void pictureRemove(ImageBeanData imgData) {
        // The photo is taken out of the list only in hide mode; otherwise the list stays as it is.
        if (ConstantUtil.isHide)   {
            galleryImageList.remove(imgData);
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public void notCheckedChosen() {
        new Thread(){
            @Override
            public void run() {
                // The result list is copied before it is sent, so the handler gets its own list;
                // if the manager returns null, the message has no obj and the current list stays.
                ArrayList<ImageBeanData> imageLists = MDImageManager.getInstance(getActivity()).getResultList();
                Message msg = handler.obtainMessage();
                msg.what = 0;
                if (null != imageLists) {
                    msg.obj = new ArrayList<>(imageLists);
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Checks the image list of every page in order and returns true at the first entry with a
     * non-empty URL equal to imgPath; it returns false when there are no pages or no match.
     */
    public boolean getPageImg(String imgPath) {
        ArrayList<BookData> mPageList= BookManager.getInstance().getPageList();
        for (int j = 0; j < mPageList.size(); j++){
            List<ImageBeanData> arrayList = mPageList.get(j).getImgBeanList();

            for (int i = 0; i < arrayList.size(); i++){
                ImageBeanData data = arrayList.get(i);
                if (!TextUtils.isEmpty(data.getUrl())){
                    if (data.getUrl().equals(imgPath)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void checkedChosen() {
        new Thread(){
            @Override
            public void run() {
                ArrayList<ImageBeanData> imageLists = MDImageManager.getInstance(getActivity()).getResultList();
                Message msg = handler.obtainMessage();
                msg.what = 0;
                if (null != imageLists) {
                    // Works on a copy so the manager's result list is not changed while placed
                    // photos are removed.
                    ArrayList<ImageBeanData> newList = new ArrayList<>(imageLists);
                    selectMap = MDImageManager.getInstance(getActivity()).getSelectMap();
                    ArrayList<BookData> mPageList= BookManager.getInstance().getPageList();
                    for (int j = 0; j < mPageList.size(); j++){
                        List<ImageBeanData> arrayList = mPageList.get(j).getImgBeanList();

                        for (int i = 0; i < arrayList.size(); i++){
                            ImageBeanData data = arrayList.get(i);
                            // For each photo on a page whose URL is in the select map, the
                            // instance stored under that URL is removed from the copy. For
                            // example, with results [A, B, C] and B's URL on a page, the list
                            // becomes [A, C]. A URL on two pages removes one entry, since the
                            // second remove finds nothing.
                            if (selectMap.containsKey(data.getUrl())){
                                newList.remove(selectMap.get(data.getUrl()));
                            }
                        }
                    }
                    msg.obj = newList;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Does nothing beyond the base class.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }
}
