/*
 * Shows a book's photos as a three-column grid under a header image, inside the host
 * BookTextActivity. The Dynamic passed in the arguments under "dynamic" drives the screen: the
 * title, whether the menu button shows, the book id for the image request and the preview target.
 * initView wires the views and the menu dialog. initPhotosData then attaches an empty adapter and
 * starts the request whose response fills both the header and the grid. Menu choices go back to
 * the host, which onAttach also casts from the context.
 */
package com.sytarel.timeprints.editbook.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.BookTextActivity;
import com.sytarel.timeprints.editbook.adapter.BookPhotoListAdapter;
import com.sytarel.timeprints.model.BookPhoto;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.DividerGridItemDecoration;
import com.sytarel.timeprints.mview.HeadZoomScrollView;
import com.sytarel.timeprints.mview.mydialog.ModelChooseDialog;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.List;

public class BookPhotoFragment extends Fragment implements View.OnClickListener, ModelChooseDialog.OnContentClickListener {

    private ViewGroup viewGroup;
    TextView textTitle;
    RelativeLayout rl_title, rl_right_btn2;
    ModelChooseDialog modelChooseDialog;
    Dynamic dynamic;
    ImageView iv_head;
    BookTextActivity onTabSwitch;
    BookPhotoListAdapter bookPhotoListAdapter;
    ImageView circle_iv_all;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_book_photo, null, false);
        initView(viewGroup);
        return viewGroup;
    }


    private void initView(ViewGroup viewGroup) {
        Bundle bundle = getArguments();

        // getArguments must hold a Serializable Dynamic under "dynamic"; with no arguments the
        // bundle is null and this line throws.
        dynamic = (Dynamic) bundle.getSerializable("dynamic");

        textTitle = (TextView) viewGroup.findViewById(R.id.textleft);

        String title = ShareManager.getShareTitleFromFrontCover(dynamic.getBook());
        textTitle.setText(title);
        RelativeLayout rl_back_btn1 = (RelativeLayout) viewGroup.findViewById(R.id.back);
        circle_iv_all = (ImageView) viewGroup.findViewById(R.id.circle_iv_all);
        iv_head = (ImageView) viewGroup.findViewById(R.id.iv_head);
        HeadZoomScrollView hsv_book =  (HeadZoomScrollView) viewGroup.findViewById(R.id.hsv);
        rl_title = (RelativeLayout) viewGroup.findViewById(R.id.rl_title);
        rl_right_btn2 = (RelativeLayout) viewGroup.findViewById(R.id.rl_right_btn2);
        rl_right_btn2.setOnClickListener(this);
        // With no share URL the menu button is made INVISIBLE rather than GONE, so it keeps its
        // space in the title bar but cannot be tapped.
        if (TextUtils.isEmpty(dynamic.getShareUrl())){
            rl_right_btn2.setVisibility(View.INVISIBLE);
        }
        rl_back_btn1.setOnClickListener(this);
        modelChooseDialog = new ModelChooseDialog(getActivity(), rl_title);
        modelChooseDialog.setOnContentClickListener(this);
        // This fragment passes 2 and handles choices 1 and 3 in onModelChoose; the text fragment
        // passes 3 and handles 1 and 2.
        modelChooseDialog.setDefault(2);
        initPhotosData();
    }

    public void initPhotosData() {


        RecyclerView rl_photo = (RecyclerView) viewGroup.findViewById(R.id.rl_photo);
        // Three columns with vertical scrolling turned off, and nested scrolling disabled below,
        // so the grid never scrolls on its own and scrolling is left to its parent views.
        GridLayoutManager mGridViewNoScroll = new GridLayoutManager(getActivity(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rl_photo.setNestedScrollingEnabled(false);
        rl_photo.setLayoutManager(mGridViewNoScroll);
        bookPhotoListAdapter = new BookPhotoListAdapter(getActivity(),dynamic);
        rl_photo.setAdapter(bookPhotoListAdapter);
        rl_photo.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        // The request starts only after the adapter is attached, because its response writes into
        // bookPhotoListAdapter.
        getBookImgList(dynamic.getBookId());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:

                getActivity().finish();
                break;

            case  R.id.rl_right_btn2:
                modelChooseDialog.showDialog();
                break;
        }
    }


    public  interface  onTabSwitch {
        void  swich(boolean b);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is BookTextActivity; getBookImgList and
        // onModelChoose cast getActivity to the same type.
        onTabSwitch = (BookTextActivity) context;
    }

    /**
     * Shows the host's wait dialog, and each callback hides it again if it runs while the fragment
     * still has its activity.
     */
    private void getBookImgList(int bookId) {
        ((BookTextActivity)getActivity()).showWaitDialog(true);

        BookRequest.getBookImgList(bookId, new OkHttpClientManager.ResultCallback<BookPhoto>() {
            @Override
            public void onError(Exception e) {
                // The reply can arrive after the fragment is detached; returning here avoids
                // calling into a null activity or touching views that are gone.
                if (getActivity() == null) return;
                ((BookTextActivity)getActivity()).hideWaitDialog();
            }

            @Override
            public void onResponse(BookPhoto bookPhoto) {
               if (getActivity() == null) return;
               ((BookTextActivity)getActivity()).hideWaitDialog();
                List<BookPhoto.ResultBean> result =  bookPhoto.getImgList();
                // Only code 0 with at least one image updates the screen; an error code, a null
                // list or an empty list leaves the header and grid as they were.
                if(bookPhoto.getErr().getCode()==0 && result!=null && result.size()>0) {
                    // The first image's edit URL becomes the header, with bg_default_book passed
                    // as the default drawable; the whole list, that first image included, then
                    // goes to the grid.
                    BookPhoto.Url urls=result.get(0).getUrls();
                    PhotoManager.getInstance().loadPhoto(urls.getEdit(),iv_head, R.drawable.bg_default_book);
                    bookPhotoListAdapter.setlistBookSelected(result);
                }
            }
        });
    }

    @Override
    public void onModelChoose(int position) {
        switch (position) {
            case 1:
                ((BookTextActivity) getActivity()).goToDynamicPreviewActivity(dynamic);
                break;
            case 3:
                onTabSwitch.swich(true);
                break;
        }
        modelChooseDialog.dismiss();
    }
}
