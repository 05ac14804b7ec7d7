/*
 * Hosts a text fragment and a photo fragment that share one Dynamic. The Dynamic is rebuilt from
 * the launching intent's extras. The first fragment shown depends on whether a share URL was
 * passed, and later switches come back through the swich callback. Switching hides and shows
 * fragments rather than replacing them. goToDynamicPreviewActivity fetches the book from the
 * server before opening the preview screen.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.bean.book.Book;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.editbook.fragment.BookPhotoFragment;
import com.sytarel.timeprints.editbook.fragment.BookTextFragment;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.BookResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.ToastUtils;

public class BookTextActivity extends BaseActivity implements BookPhotoFragment.onTabSwitch, BookTextFragment.onTabSwitch {
    private FragmentManager mManager;
    BookTextFragment homeFragment;
    BookPhotoFragment photoFragment;

    /**
     * Built once in onCreate and handed to both fragments under the "dynamic" key.
     */
    Dynamic dynamic;
    /**
     * The fragment currently shown; switchFragment hides it before showing the target.
     */
    private Fragment mFragmentBefor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_text);
        dynamic = getDynamic();
        initFragments();
    }

    /**
     * Missing numeric extras become 0, a missing "like" becomes false and a missing "shareUrl"
     * stays null. Only the user id is filled in on the attached UserWithFollow.
     */
    public Dynamic getDynamic() {
        Intent intent = getIntent();
        BookWithFrontCover book = (BookWithFrontCover) intent.getSerializableExtra("book");
        long id = intent.getLongExtra("userId", 0);
        int bookId = intent.getIntExtra("bookId", 0);
        int userdynamicId = intent.getIntExtra("userdynamicId", 0);
        String shareUrl = intent.getStringExtra("shareUrl");
        boolean favorite = intent.getBooleanExtra("like", false);

        Dynamic dynamic = new Dynamic();
        dynamic.setBookId(bookId);
        dynamic.setDynamicId(userdynamicId);
        dynamic.setShareUrl(shareUrl);
        dynamic.setBook(book);
        dynamic.setIsFavorite(favorite);

        UserWithFollow userWithFollow = new UserWithFollow();
        userWithFollow.setUserId(id);
        dynamic.setUser(userWithFollow);

        return dynamic;
    }

    private void initFragments() {
        mManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mManager.beginTransaction();

        homeFragment = new BookTextFragment();
        mFragmentBefor = homeFragment;
        // The same Bundle instance is given to both fragments as their arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("dynamic", dynamic);
        homeFragment.setArguments(bundle);

        photoFragment = new BookPhotoFragment();
        photoFragment.setArguments(bundle);

        // An intent with no "shareUrl" extra yields null, and TextUtils.isEmpty(null) is true. So
        // only the photo fragment is added, and mFragmentBefor is moved to match it.
        if (TextUtils.isEmpty(dynamic.getShareUrl())) {
            mFragmentBefor = photoFragment;
            fragmentTransaction.add(R.id.container, photoFragment).commit();
        } else {
            fragmentTransaction.add(R.id.container, homeFragment).commit();
        }
    }

    /**
     * Does nothing if the target is already current. On its first use the target is added, later
     * it is only shown, so each fragment keeps its state. An exception from the transaction is
     * printed, and if it is thrown before the assignment the current fragment stays unchanged.
     */
    private void switchFragment(Fragment toFragment) {
        try {
            if (mFragmentBefor != toFragment) {
                FragmentTransaction transaction = mManager.beginTransaction();
                if (!toFragment.isAdded()) {
                    transaction.hide(mFragmentBefor).add(R.id.container, toFragment).commit();
                } else {
                    transaction.hide(mFragmentBefor).show(toFragment).commit();
                }
                mFragmentBefor = toFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToDynamicPreviewActivity(Dynamic dynamic) {
        //点击进入预览图

        //动态和书不存在自己家,通过接口获取

        if (UserDataManeger.getInstance().getUserInfo() == null) {
            ToastUtils.showShort("账户信息不存在，请重新登录");
            return;
        }

        showWaitDialog();
        int currentUserId = (int) UserDataManeger.getInstance().getUserInfo().getUserId();
        // The wait dialog is hidden on both error and response. A response without a book opens
        // nothing. The "userId" extra comes from the Dynamic's book, not from the fetched one.
        BookRequest.selectBook(currentUserId, dynamic.getBookId(), new OkHttpClientManager.ResultCallback<BookResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(BookResponse response) {
                hideWaitDialog();
                if (response.getBook() != null) {
                    Book book = response.getBook();
                    Intent intent = new Intent(BookTextActivity.this, DynamicPreviewActivity.class);
                    intent.putExtra("book", book);
                    intent.putExtra("userId", dynamic.getBook().getUserId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void swich(boolean photoOrText) {
        if (photoOrText) {
            switchFragment(homeFragment);
        } else {
            switchFragment(photoFragment);
        }
    }
}
