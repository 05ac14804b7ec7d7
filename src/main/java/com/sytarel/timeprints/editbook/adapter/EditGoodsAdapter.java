/*
 * Shows a grid of book covers for two kinds of entry: local drafts (LocalAndUploadData) and server
 * books (BookWithFrontCover), which can be mixed in one list. getView binds each row through
 * setLocalData and setViewHolderClickListener. A tap on a draft loads templates and pricing into
 * shared singletons and ConstantUtil, then opens EditBookPageActivity. A tap on a server book
 * opens it for reading, or first offers a choice when isCreate is set. Deletes run through a
 * confirm dialog, either a background local delete that reports back through the handler or a
 * server call. After either delete the row is removed, DeleteCallBack is told and the list
 * refreshed.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.EditBookPageActivity;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.editbook.bean.book.LocalAndUploadData;
import com.sytarel.timeprints.editbook.bean.book.LocalAndUploadImage;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.model.CraftDetailPrice;
import com.sytarel.timeprints.mview.BookCoverView;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.BookTemplateResponse;
import com.sytarel.timeprints.network.response.BookWithTextResponse;
import com.sytarel.timeprints.network.response.ErrResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.MyOpenActivityManager;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.TemplateManager;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type field decides the row's look and behaviour: TYPE1 shows a dark overlay on private
 * books, hides the delete icon and refuses to open private books, while TYPE2 shows the publish
 * switch once the cover has loaded.
 */
public class EditGoodsAdapter extends BaseAdapter {
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;//公开或私密的书
    private static final int TYPE3 = 3;
    /**
     * Set through setIsCreate; when true, a tap on a readable server book shows the bottom choice
     * dialog instead of opening the book directly.
     */
    private boolean isCreate = false;//是否是引导页进来创建书本
    private LayoutInflater inflater;
    /**
     * Owned by the caller and changed in place by both delete paths, so the caller's list shrinks
     * with the adapter.
     */
    private List<Object> bookList;
    private BaseActivity activity;
    private int type;
    private int bookViewWidth;
    DeleteCallBack deleteCallBack;
    /**
     * While true, setLocalData binds only a placeholder and skips cover loading; both delete paths
     * reset it to false before refreshing so covers load again.
     */
    private boolean scrollState = false;
    /**
     * Created with no looper argument, so it runs on the thread that built the adapter and
     * finishes a local delete there once the background thread sends its message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null obj still hides the wait dialog and refreshes; only the removal is skipped.
            if (msg.obj != null)
                bookList.remove(msg.obj);
            if (activity != null)
                activity.hideWaitDialog();
            if (deleteCallBack != null)
                deleteCallBack.updateSize();
            setScrollState(false);
            notifyDataSetChanged();
        }
    };

    /**
     * The cover width is worked out once here and reused for every row and placeholder.
     */
    public EditGoodsAdapter(BaseActivity activity, List<Object> bookList, int type) {
        inflater = activity.getLayoutInflater();
        this.bookList = bookList;
        this.activity = activity;
        bookViewWidth = DisplayUtil.getBookWidth(activity);
        this.type = type;
    }

    public void setScrollState(boolean scrollState) {
        this.scrollState = scrollState;
    }

    public void setIsCreate(boolean isCreate) {
        this.isCreate = isCreate;
    }

    @Override
    public int getCount() {
        return bookList.size();
    }

    /**
     * Returns the position rather than the item, so callers must read bookList directly for the
     * data.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Standard holder reuse: views are looked up once per inflated row and kept in the tag,
        // and recycled rows are rebound below with the item at the new position.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.edit_list_item, null);
            viewHolder.convertView = convertView;
            viewHolder.delImg = (ImageView) convertView.findViewById(R.id.img_del);
            viewHolder.bookCoverView = (BookCoverView) convertView.findViewById(R.id.book_cover);
            viewHolder.iv_switch = (ImageView) convertView.findViewById(R.id.iv_publish);
            viewHolder.flBcv = (FrameLayout) convertView.findViewById(R.id.fl_bcv);
            viewHolder.ivOpenState = (ImageView) convertView.findViewById(R.id.iv_open_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding and listeners are reapplied on every call because a recycled row may still carry
        // an earlier item's state and closures.
        setLocalData(viewHolder, bookList.get(position));
        setViewHolderClickListener(viewHolder, bookList.get(position), position);
        return convertView;
    }

    /**
     * Binds the cover from the item, or only a placeholder while scrolling, then sets the delete
     * icon's visibility by type.
     */
    private void setLocalData(final ViewHolder viewHolder, final Object object) {
        if (!scrollState) {
            if (object instanceof LocalAndUploadData) {
                ArrayList<BookData> bookDataList = ((LocalAndUploadData) object).getLocalData();
                // An empty or null draft page list returns at once, so the cover, the load
                // listener and the delete icon are left as the recycled row had them.
                if (bookDataList == null || bookDataList.size() == 0) {
                    return;
                }
                BookData bookData = bookDataList.get(0);
                viewHolder.bookCoverView.setLocalBookCoverData(bookData, bookViewWidth);
            }
            // Server books draw their cover from the front-cover page; with no front cover, the
            // cover view is left as it was.
            if (object instanceof BookWithFrontCover) {
                BookWithFrontCover b = (BookWithFrontCover) object;
                Page frondCover = b.getFrontCover();
                if (frondCover != null)
                    viewHolder.bookCoverView.setQiniuBookCoverData(frondCover, bookViewWidth);
                // Only TYPE1 sets the overlay; the colours are ARGB, a mostly opaque black for
                // private books and fully transparent for public ones.
                if (type == TYPE1) {
                    if (!b.isPublic()) {// 设置蒙层
                        viewHolder.flBcv.setForeground(new ColorDrawable(Color.parseColor("#C7000000")));
                        viewHolder.ivOpenState.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.flBcv.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
                        viewHolder.ivOpenState.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The tag holds the item only while a placeholder is shown (see the scrolling branch)
            // and is cleared once real cover data is bound.
            viewHolder.bookCoverView.setTag(null);
            // The publish switch is set up only after the cover finishes loading, so it never
            // appears over an empty cover.
            viewHolder.bookCoverView.setLoadBookCompleteListener(new BookCoverView.LoadBookCompleteListener() {

                @Override
                public void loadComplete() {
                    // Assumes a TYPE2 list holds only server books, since the cast fails for a
                    // draft.
                    if (type == TYPE2) {
                        final BookWithFrontCover b = (BookWithFrontCover) object;
                        viewHolder.iv_switch.setSelected(b.isPublic());
                        viewHolder.iv_switch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The switch flips at once, before the request. A failed request
                                // sets it back.
                                final boolean selected = viewHolder.iv_switch.isSelected();
                                viewHolder.iv_switch.setSelected(!selected);
                                // The new state is sent as the inverse of the state read before
                                // the flip; a successful response is not checked further.
                                BookRequest.setBookIsPublish(b.getBookId(), !selected, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                                    @Override
                                    public void onError(Exception e) {
                                        viewHolder.iv_switch.setSelected(selected);
                                    }

                                    @Override
                                    public void onResponse(BaseResponse response) {
                                    }
                                });
                            }
                        });
                        viewHolder.iv_switch.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_switch.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // While the list scrolls, the row keeps its item in the cover's tag and only sizes the
            // placeholder to the book width.
            viewHolder.bookCoverView.setTag(object);
            viewHolder.bookCoverView.setPlaceHolderLayoutparams(bookViewWidth);
        }
        // Runs in both branches, so delete visibility follows the type even during scrolling.
        if (type == TYPE1) {
            viewHolder.delImg.setVisibility(View.GONE);
        } else {
            viewHolder.delImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the row's views; convertView is kept so the whole row can take the open click.
     */
    class ViewHolder {
        ImageView delImg;
        BookCoverView bookCoverView;
        View convertView;
        ImageView iv_switch;

        FrameLayout flBcv;
        ImageView ivOpenState;
    }

    /**
     * Called after a row is removed so the host can refresh whatever shows the number of books.
     */
    public interface DeleteCallBack {
        void updateSize();
    }

    /**
     * Restores the saved image selection for a draft on a background thread, without waiting; the
     * caller continues at once.
     */
    public void getImage(final long uploadId) {
        new Thread() {
            public void run() {
                // The stored value is a JSON array of LocalAndUploadImage; an empty or missing
                // string means nothing is restored.
                String ulodIdData = MySharedpreferences.getString("bookImageList");
                if (!TextUtils.isEmpty(ulodIdData)) {
                    Gson g = new Gson();
                    ArrayList<LocalAndUploadImage> uploadDataList = g.fromJson(ulodIdData, new TypeToken<List<LocalAndUploadImage>>() {
                    }.getType());
                    // Every entry whose id matches is pushed to MDImageManager in turn, so with
                    // duplicates the last match is the one that stays.
                    for (int i = 0; i < uploadDataList.size(); i++) {
                        LocalAndUploadImage item = uploadDataList.get(i);
                        if (item.getBookImageId() == uploadId) {
                            MDImageManager.getInstance(activity).setResultList(item.getImageBeanData());
                        }
                    }
                }
            }

        }.

                start();
    }

    /**
     * 阅读或者查看
     */
    private void setViewHolderClickListener(final ViewHolder viewHolder, final Object object, final int position) {

        // The row tap routes by item kind: drafts go to onItemClick for editing, server books to
        // reading or the choice dialog.
        viewHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (object instanceof LocalAndUploadData) {
                    onItemClick((LocalAndUploadData) object);
                }
                if (object instanceof BookWithFrontCover) {
                    final BookWithFrontCover b = (BookWithFrontCover) object;
                    // In TYPE1 a private book only shows a toast; public books and every book in
                    // other types follow the isCreate choice.
                    if (type == TYPE1) {
                        if (b.isPublic()) {// 公开
                            if (isCreate) {
                                showSelect(b);
                            } else {
                                getBookText(b);
                            }
                        } else {
                            ToastUtils.showShort("当前书没有公开，请查看其他的O(∩_∩)O~");
                        }
                    } else {
                        if (isCreate) {
                            showSelect(b);
                        } else {
                            getBookText(b);
                        }
                    }

                }
            }
        });
        // Delete always asks for confirmation first; the dialog's sure callback does the work.
        viewHolder.delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCustomDialogManager.showMCD3(activity, "确认删除？", new MyCustomDialogManager.IClick3() {
                    @Override
                    public void iclickSure() {
                        // Drafts are deleted off the main thread and the handler finishes the job,
                        // so the wait dialog stays up until removal and refresh are done.
                        if (object instanceof LocalAndUploadData) {
                            activity.showWaitDialog();
                            new Thread() {
                                @Override
                                public void run() {
                                    BookDataUtil.delLocalData(((LocalAndUploadData) object));
                                    // The item travels in the message and is removed by identity
                                    // on the handler's thread before the refresh; its what value
                                    // is ignored.
                                    handler.obtainMessage(0, object).sendToTarget();
                                }
                            }.start();
                        } else if (object instanceof BookWithFrontCover) {
                            // Server books are deleted by id; on error only the wait dialog closes
                            // and the row stays.
                            BookWithFrontCover bwf = ((BookWithFrontCover) object);
                            activity.showWaitDialog();
                            BookRequest.deleteBook(bwf.getBookId(), new OkHttpClientManager.ResultCallback<ErrResponse>() {
                                @Override
                                public void onError(Exception e) {
                                    activity.hideWaitDialog();
                                }

                                @Override
                                public void onResponse(ErrResponse response) {
                                    activity.hideWaitDialog();
                                    activity.showToast("删除成功");
                                    // Removes by the position captured when the row was bound,
                                    // unlike the local path, which removes by the item itself.
                                    bookList.remove(position);
                                    if (deleteCallBack != null) {
                                        deleteCallBack.updateSize();
                                    }
                                    setScrollState(false);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
            }
        });

    }


    /**
     * Bottom sheet with two choices: start a new book from this one, or read its content; both
     * dismiss the dialog before acting.
     */
    private void showSelect(final BookWithFrontCover bookWithFrontCover) {
        final Dialog dialog = new Dialog(activity, R.style.bottomPopupDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_bottom_select, null);
        //创建新作品
        TextView tv_select1 = (TextView) contentView.findViewById(R.id.tv_select1);
        String hintCreate = activity.getString(R.string.create_new_book_hint);
        Spannable wordtoSpan = new SpannableString(hintCreate);
        // Characters from index 5 to the end are shown smaller and grey, so the hint string must
        // be at least five characters long or setSpan throws.
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#9d9d9d")), 5, hintCreate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(activity, 11)), 5, hintCreate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_select1.setText(wordtoSpan);
        //查看作品内容
        TextView tv_select2 = (TextView) contentView.findViewById(R.id.tv_select2);
        tv_select2.setText(R.string.read_book_detail_hint);
        tv_select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                createNewBook(bookWithFrontCover);
            }
        });
        tv_select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getBookText(bookWithFrontCover);
            }
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Anchored to the bottom and stretched to full width to act as a bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.show();
    }

    /**
     * 创建新书
     */
    private void createNewBook(BookWithFrontCover bwc) {
        MyOpenActivityManager.openCreateNewBook(activity, bwc);
    }

    /**
     * Fetches the book's text as the current user and opens the reading screen with the book,
     * share link, owner id, dynamic id and favourite flag.
     */
    public void getBookText(final BookWithFrontCover bwc) {
        activity.showWaitDialog(true);
        // The current user's id is passed as an int and the book id as a string.
        BookRequest.selectShareBookById((int) UserDataManeger.getInstance().getUserInfo().getUserId(), "" + bwc.getBookId(), new OkHttpClientManager.ResultCallback<BookWithTextResponse>() {
            @Override
            public void onError(Exception e) {
                activity.hideWaitDialog();
            }

            @Override
            public void onResponse(BookWithTextResponse response) {
                activity.hideWaitDialog();
                // A response without a book only closes the wait dialog and opens nothing.
                if (response.getBook() != null) {
                    boolean userdynamicState = bwc.isPublic();
                    int userdynamicId = 0;
                    // The dynamic id is cleared only when the current user owns the book and it is
                    // private, for example an own private book passes 0, while anyone else's book
                    // passes its stored id.
                    if (response.getUser().getUserId() == UserDataManeger.getInstance().getUserInfo().getUserId()) {
                        if (userdynamicState) {
                            userdynamicId = bwc.getUserdynamicId();
                        } else {
                            userdynamicId = 0;
                        }
                    } else {
                        userdynamicId = bwc.getUserdynamicId();
                    }
                    MyOpenActivityManager.openBookTextActivity(activity, response.getBook(), response.getBook().getBookId(), response.getShareUrl(), response.getUser().getUserId(), userdynamicId, response.isFavorite());
                }
            }
        });
    }

    /**
     * 点击本地书本进入编辑。
     *
     * @param localBook
     */
    private void onItemClick(final LocalAndUploadData localBook) {
        // Templates for the draft's book type must load before the editor opens; on error nothing
        // else happens.
        activity.showWaitDialog();
        BookRequest.getAllTemplate(localBook.getBookType().getBookType(), new MDBaseResponseCallBack<BookTemplateResponse>() {
            @Override
            public void onError(Exception e) {
                activity.hideWaitDialog();
            }

            @Override
            public void onResponse(BookTemplateResponse response) {
                activity.hideWaitDialog();
                // Templates and the draft's pages are put into singletons so EditBookPageActivity
                // can read them instead of getting them through the Intent.
                TemplateManager.getInstance().setOrginalBookTemplateList(response.getTemplateList());
                BookManager.getInstance();
                BookManager.setPageList(localBook.getLocalData());
                // Image restore starts here but is not awaited before the editor opens.
                getImage(localBook.getBookImageId());
                // A nonzero techniqueId means the draft already has a chosen craft, so its saved
                // craft, paper, film, binding, page limits and prices are copied into ConstantUtil
                // unchanged; otherwise defaults are fetched for craft 1.
                if (localBook.techniqueId != 0) {
                    ConstantUtil.bookType = localBook.getBookType();
                    ConstantUtil.bookId = 0;
                    ConstantUtil.craftId = localBook.techniqueId;
                    ConstantUtil.pagerId = localBook.pagerId;
                    ConstantUtil.filmId = localBook.filmId;
                    ConstantUtil.bindingId = localBook.bindingId;
                    ConstantUtil.minPage = localBook.getMinPage();
                    ConstantUtil.maxPage = localBook.getMaxPage();
                    ConstantUtil.bookName = localBook.getBookName();
                    ConstantUtil.bookNickName = localBook.getBookNickName();
                    ConstantUtil.isUpload = localBook.getIsUpload();
                    ConstantUtil.basePrice = localBook.basePrice;
                    ConstantUtil.paperPvc = localBook.pagerPvc;
                    ConstantUtil.pagePrice = localBook.price;
                    ConstantUtil.bookImageId = localBook.bookImageId;
                    ConstantUtil.isImageSave = localBook.isImageSave();
                    ConstantUtil.isHide = true;
                    Intent intent = new Intent(activity, EditBookPageActivity.class);
                    activity.startActivity(intent);
                } else {
                    //选择默认工艺，1号工艺
                    getBasePrice(1, localBook);
                }
            }
        });
    }

    /**
     * 选择默认工艺，1号工艺
     *
     * @param craftId
     */
    private void getBasePrice(final int craftId, final LocalAndUploadData localBook) {
        // Loads prices for the given craft, then fills ConstantUtil with default ids and opens the
        // editor for the draft's book type.
        activity.showWaitDialog();
        // The craftId argument picks the price list, but the craft, paper, film and binding ids
        // set below are always 1, and paperPvc is always 2.
        BookRequest.getCraftListPrice(craftId, new OkHttpClientManager.ResultCallback<CraftDetailPrice>() {
            @Override
            public void onError(Exception e) {
                activity.hideWaitDialog();
            }

            @Override
            public void onResponse(CraftDetailPrice response) {
                activity.hideWaitDialog();
                //若数据获取成功，依据数据设置料号，工艺，页数
                if (response.getErr().getCode() == 0) {
                    //循环得到要使用的书本尺寸料号，设置其他相关信息
                    for (int i = 0; i < response.getResult().size(); i++) {
                        // Only a result for the draft's own book type opens the editor; with no
                        // match nothing opens, and each matching entry starts the editor again.
                        if (response.getResult().get(i).getBooktypeId() == localBook.getBookType().getBookType()) {
                            ConstantUtil.bookType = localBook.getBookType();
                            ConstantUtil.bookId = 0;
                            ConstantUtil.craftId = 1;
                            ConstantUtil.pagerId = 1;
                            ConstantUtil.filmId = 1;
                            ConstantUtil.bindingId = 1;
                            // A saved limit of 0 falls back to the book type's limit; for example
                            // minPage 0 with a type minimum of 20 gives 20, while a saved 24 stays
                            // 24.
                            ConstantUtil.minPage = localBook.getMinPage() == 0 ? localBook.getBookType().getMinPage() : localBook.getMinPage();
                            ConstantUtil.maxPage = localBook.getMaxPage() == 0 ? localBook.getBookType().getMaxPage() : localBook.getMaxPage();
                            ConstantUtil.bookName = localBook.getBookName();
                            ConstantUtil.bookNickName = localBook.getBookNickName();
                            ConstantUtil.isUpload = localBook.getIsUpload();
                            // Base and page prices come from the first outPrice entry of the
                            // matching result, so that list must not be empty.
                            ConstantUtil.basePrice = response.getResult().get(i).getOutPrice().get(0).getBase();
                            ConstantUtil.pagePrice = response.getResult().get(i).getOutPrice().get(0).getPaper();
                            ConstantUtil.paperPvc = 2;
                            ConstantUtil.bookImageId = localBook.bookImageId;
                            ConstantUtil.isImageSave = localBook.isImageSave();
                            ConstantUtil.isHide = true;
                            Intent intent = new Intent(activity, EditBookPageActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Optional; both delete paths check it for null before calling it.
     */
    public void setDeleteCallBack(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }
}
