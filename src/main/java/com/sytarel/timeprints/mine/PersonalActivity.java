/*
 * Shows one user's profile page: a blurred background and round portrait from the head image,
 * name, rank badge, follow/fans/collection counts, a follow or edit button, and a paged grid of
 * that user's books. The flow is onResume, then onRefresh and initData, which loads the user
 * detail; on success that detail load calls getDataFirst, and later pages come from getDataNext
 * when the list asks for more. Both book requests report to the single mCallBack, which uses
 * isFirst to choose between replacing and appending. When the page was opened through
 * startSelfForResult, the static requestCode and dynamic carry the follow state back to the caller
 * in onBackPressed.
 */
package com.sytarel.timeprints.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.CommentDetailActivity;
import com.sytarel.timeprints.editbook.adapter.EditGoodsAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.model.UserDetail;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.request.MineSignalRequest;
import com.sytarel.timeprints.network.response.UserBookListResponse;
import com.sytarel.timeprints.network.response.UserInfoDetailResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.BulrBitmap;
import com.sytarel.timeprints.utils.ConstantShow;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends BaseActivity{
	/**
	 * Gates reloading in onResume. It starts true, so the first resume loads data. Opening the
	 * portrait, fans, follow or collection screens from the initView listeners clears it, so
	 * coming back does not reload. Only tapping the edit button on one's own profile sets it true
	 * again.
	 */
	private boolean isRefresh=true;
    private ImageView mImageViewBG;
    private ImageView mImageViewPortrait;
    private ImageView mImgAddFollow;
    private LinearLayout mLayoutFollow;
    private LinearLayout mLayoutFans;
    private LinearLayout mLayoutWorks;
    private LinearLayout mLayoutCollections;
    RelativeLayout rl_head;
    ImageView iv_head_small;
    private TextView mTextViewFollowCount;
    private TextView mTextViewFansCount;
    private TextView mTextViewWorksCount;
    TextView tvName;
    TextView tvRanking;
    /**
     * Static, so it is shared by every instance and outlives the activity until onBackPressed
     * resets it to 0. A value of 0 means the page was not opened for a result.
     */
    private static int requestCode;
    /**
     * The caller's item, held statically so onBackPressed can write the final follow state into it
     * and send it back.
     */
    private static Dynamic dynamic;
    /**
     * Mirrors the server's follow flag from the last detail load. It is flipped locally after each
     * successful follow request.
     */
    private boolean isFollow = false;
    
    /**
     * Plain launch with no result expected; requestCode is left as it is.
     */
    public static void startSelf(Context activity,long userId){
    	Intent intent=new Intent(activity,PersonalActivity.class);
    	intent.putExtra("userId",userId);
    	activity.startActivity(intent);
    }
    
    /**
     * Stores the request code and item in static fields before launching, because onBackPressed
     * reads them from there rather than from the intent.
     */
    public static void startSelfForResult(Dynamic object,Activity activity,long userId,int requCode){
    	PersonalActivity.requestCode= requCode;
    	PersonalActivity.dynamic=object;
    	Intent intent=new Intent(activity, PersonalActivity.class);
    	intent.putExtra("userId",userId);
    	activity.startActivityForResult(intent, requestCode);
    }
    
    /**
     * Both drawables come from lookup tables in ConstantShow: the badge is chosen by rank type and
     * the header background by ranking.
     */
    private void setRank(UserDetail userDetail){
        int resId = ConstantShow.getRankDrawable(userDetail.getRankType());
        iv_head_small.setImageResource(resId);
        int bgResId = ConstantShow.getMyBgDrawable(userDetail.getRanking());
        rl_head.setBackgroundResource(bgResId);
    }

    private MultiColumnListView listView;
    private EmptyView mev;
    private MyTitle personTitle;
    /**
     * Raw list handed to discoverAdapter, which holds this same instance. Items must therefore be
     * cleared and added in place and never reassigned, or the adapter would keep showing the old
     * list.
     */
    private List mListData = new ArrayList();
    private EditGoodsAdapter discoverAdapter;
    private String headUrl;
    /**
     * The long extra is narrowed to int here and passed as an int to every request.
     */
    public int mUserId;
    /**
     * Reset from each page's response, and getNext only fetches while it is true.
     */
    boolean hasMore=true;
    /**
     * Tells mCallBack whether the response it receives belongs to a first-page or a next-page
     * request.
     */
    boolean isFirst = true;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
        // From API 21 the layout is drawn under a transparent status bar, so the header image
        // reaches the top of the screen.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // A missing extra gives user id 0.
        mUserId = (int) getIntent().getLongExtra("userId",0L);
        initView();
        initTitle();
        
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A logged-out user is sent to login and this page finishes without loading. Otherwise the
		// detail and first book page are reloaded.
		if (isRefresh) {
			if(!MySharedpreferences.getBoolean("isLogin")){
				Intent intent = new Intent(PersonalActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}else{
				onRefresh();
			}
		}
		
	}
	
	/**
	 * The title bar is made transparent so the header background shows through it. Its back arrow
	 * goes through onBackPressed so that the result logic runs.
	 */
	private void initTitle() {
		personTitle = (MyTitle) findViewById(R.id.title_personal);
		personTitle.setBackButton(R.drawable.back_arrow_white, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		personTitle.setBackgroundColor(getResources().getColor(R.color.trans));
		
	}

	private void initView() {
        mImageViewBG = (ImageView) findViewById(R.id.iv_portrait_bg);
        mImageViewPortrait = (ImageView) findViewById(R.id.iv_portrait);
        mImgAddFollow = (ImageView) findViewById(R.id.img_add_follow);
        mLayoutFollow = (LinearLayout) findViewById(R.id.ll_follow);
        mLayoutFans = (LinearLayout) findViewById(R.id.ll_fans);
        mLayoutWorks = (LinearLayout) findViewById(R.id.ll_works);
        mLayoutCollections = (LinearLayout) findViewById(R.id.ll_collections);
        rl_head = (RelativeLayout) findViewById(R.id.rl_head);
        iv_head_small = (ImageView) findViewById(R.id.iv_head_small);
        mTextViewFollowCount = (TextView) findViewById(R.id.tv_follow_count);
        mTextViewFansCount = (TextView) findViewById(R.id.tv_fans_count);
        mTextViewWorksCount = (TextView) findViewById(R.id.tv_works_count);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvRanking = (TextView) findViewById(R.id.tv_ranking);
        mTextViewCollectionCount = (TextView) findViewById(R.id.tv_collection_count);
        mev = (EmptyView) findViewById(R.id.ev_works);

        // Passes the portrait's on-screen position and size, with the animation disabled, so
        // BigImageActivity can start its enlarged view from the same spot. headUrl is null until
        // the detail has loaded.
        mImageViewPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	isRefresh=false;
                Intent intent = new Intent(PersonalActivity.this, BigImageActivity.class);
                int[] location = new int[2];
                mImageViewPortrait.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);
                intent.putExtra("width",mImageViewPortrait.getWidth());
                intent.putExtra("height",mImageViewPortrait.getHeight());
                intent.putExtra("url", headUrl);
                startActivity(intent);
                overridePendingTransition(0,0);
            }
        });
        mLayoutFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	isRefresh=false;
                Intent intent = new Intent(PersonalActivity.this,MyFansActivity.class);
                intent.putExtra("searchUserId",mUserId);
                startActivity(intent);
            }
        });

        mLayoutFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	isRefresh=false;
                Intent intent = new Intent(PersonalActivity.this, MyFocusActivity.class);
                intent.putExtra("searchUserId",mUserId);
                startActivity(intent);
            }
        });

        mLayoutCollections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	isRefresh=false;
                Intent intent = new Intent(PersonalActivity.this, MyCollectionActivity.class);
                intent.putExtra("searchUserId",mUserId);
                startActivity(intent);
            }
        });


        listView = (MultiColumnListView) findViewById(R.id.list);
        
        // Called by the list when more items are wanted. Once the last response reports hasMore
        // false, no further requests are sent.
        listView.setDataNextListener(new MultiColumnListView.GetDataNextListener() {
			
			@Override
			public void getNext() {
				
				if (hasMore) {
					getDataNext();
				}
			}
		});
        // The adapter reads mListData directly, so any change to that list needs
        // notifyDataSetChanged to appear.
        discoverAdapter = new EditGoodsAdapter(this,mListData,1);
        listView.setAdapter(discoverAdapter);
    }

    private TextView mTextViewCollectionCount;
    /**
     * Shows the wait dialog, which is hidden on a detail error or exception. On success it stays
     * up until mCallBack handles the first book page, because the first page is requested only
     * after the detail has been applied.
     */
    private void initData() {
        showWaitDialog(true);
        MineRequest.getUserDetail(mUserId, new MDBaseResponseCallBack<UserInfoDetailResponse>() {
            @Override
            public void onError(Exception e) {
                if(e != null) {
                    e.printStackTrace();
                }
                hideWaitDialog();
            }

            @Override
            public void onResponse(UserInfoDetailResponse response) {
                try {
                    // Kept for the portrait click, which hands this URL to the big-image screen.
                    headUrl = response.getUserDetail().getHeadURL();
                    setRank(response.getUserDetail());
                    // The background is the head image run through BulrBitmap.blur. If loading
                    // fails or yields a null bitmap, the bundled default image is blurred instead.
                    ImageLoaderUtil.showPersonBg(response.getUserDetail().getHeadURL(), mImageViewBG,new ImageLoaderUtil.LoadCompleteListener() {
						
						@Override
						public void onLoadingFailed(String imageUri, View view) {
							try {
								mImageViewBG
								.setImageBitmap(BulrBitmap.blur(PersonalActivity.this,BitmapFactory
										.decodeResource(getResources(),R.drawable.defaultimage)));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						@Override
						public void onLoadingComplete(View view, Bitmap loadedImage) {
							try {
								if(loadedImage==null){
									mImageViewBG
									.setImageBitmap(BulrBitmap.blur(PersonalActivity.this,BitmapFactory
											.decodeResource(getResources(),R.drawable.defaultimage)));
								}else{
									mImageViewBG
									.setImageBitmap(BulrBitmap.blur(PersonalActivity.this,loadedImage));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
                    PhotoManager.getInstance().loadClirlcPhoto(response.getUserDetail().getHeadURL(), mImageViewPortrait, R.drawable.head_circle);
                    Log.i("YCS", "onResponse: 个人中心页面头像："+response.getUserDetail().getHeadURL());
                    
                    tvName.setText(response.getUserDetail().getName());
                    int ranking = response.getUserDetail().getRanking();
                    // A ranking of -1 means no rank to show, so the label is hidden. Any other
                    // value, such as 3, produces the rank name, then 第, the value from
                    // ConstantShow.getRanking(3), then 名.
                    if(ranking == -1){
                        tvRanking.setVisibility(View.GONE);
                    }else {
                        tvRanking.setVisibility(View.VISIBLE);
                        tvRanking.setText(response.getUserDetail().getRankName()+"第"+ConstantShow.getRanking(ranking)+"名");
                    }
                    isFollow = response.getUserDetail().isFollow();
                    if(isFollow){
                        mImgAddFollow.setImageResource(R.drawable.personal_followed);
                    }else{
                        mImgAddFollow.setImageResource(R.drawable.personal_follow);
                    }
                    // On one's own profile the follow icon is replaced by an edit button. Editing
                    // sets isRefresh so the changed profile is reloaded on return.
                    if (mUserId == UserDataManeger.getInstance().getUserInfo().getUserId()) {
                    	 mImgAddFollow.setImageResource(R.drawable.bg_revise);
                    	 mImgAddFollow.setOnClickListener(new View.OnClickListener() {

                         	@Override
                          public void onClick(View view) {
                             	isRefresh=true;
                         		Intent intent = new Intent(PersonalActivity.this, UpdateUserInfoActivity.class);
                         		startActivity(intent);
                         	}
                          });
					}else {
						
						 mImgAddFollow.setOnClickListener(new View.OnClickListener() {

	                           @Override
	                           public void onClick(View view) {
	                        	 // One request is used for both follow and unfollow. The outcome
	                        	 // is read from the local isFollow rather than from the response,
	                        	 // and nothing changes on error.
	                        	 HomeRequest.favoriteUser((int) UserDataManeger.getInstance().getUserInfo().getUserId(), mUserId, new MDBaseResponseCallBack<BaseResponse>() {
	                        		 
	                        		 @Override
	                                  public void onError(Exception e) {
	                                      if (e != null) {
	                                          e.printStackTrace();
	                                      }
	                                  }

	                                  @Override
	                                  public void onResponse(BaseResponse response) {
                                          if(!isFollow){
                                              ToastUtils.showShort(getString(R.string.hint_add_follow));
                                              mImgAddFollow.setImageResource(R.drawable.personal_followed);
                                          }else{
                                              ToastUtils.showShort(getString(R.string.hint_cancel_follow));
                                              mImgAddFollow.setImageResource(R.drawable.personal_follow);
                                          }
                                          // Flipped after the toast and icon update, because both
                                          // branches above read the state from before the tap.
                                          isFollow= !isFollow;
	                                  }
	                              });
	                           }
	                       });
					}
                   
                    // These replace the listeners set in initView. Unlike those, they leave
                    // isRefresh untouched, so once the detail has loaded, returning from the
                    // follow or fans list reloads the page.
                    mLayoutFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PersonalActivity.this, MyFocusActivity.class);
                            intent.putExtra("searchUserId",mUserId);
                            startActivity(intent);
                        }
                    });

                    mLayoutFans.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PersonalActivity.this,MyFansActivity.class);
                            intent.putExtra("searchUserId",mUserId);
                            startActivity(intent);
                        }
                    });

                    // userDetail
                    mTextViewFollowCount.setText(response.getUserDetail().getFavoriteNum()+"");
                    mTextViewFansCount.setText(response.getUserDetail().getFansNum()+"");
                    mTextViewCollectionCount.setText(response.getUserDetail().getCollectNum()+"");
                    // Chained here so the book list loads only after a successful detail load.
                    // Every detail reload also restarts paging from the first page.
                    getDataFirst();
                    
                }catch (Exception e){
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }
        });
    }

    public void onRefresh() {
        initData();
    }

	@Override
	public void onBackPressed() {
		// A nonzero requestCode means startSelfForResult opened this page. The caller then
		// receives the follow flag, plus the caller's item updated with that flag when it has a
		// user.
		if (requestCode != 0) {
			Intent intent = new Intent(this, CommentDetailActivity.class);
			intent.putExtra("follow", isFollow);
			if (dynamic != null && dynamic.getUser() != null) {
				dynamic.getUser().setIsFollow(isFollow);
				intent.putExtra("mData", dynamic);
			}
			// The request code is also used as the result code.
			setResult(requestCode, intent);
			// The statics are cleared so a later plain launch through startSelf does not return a
			// result.
			requestCode = 0;
			dynamic = null;
			finish();
		}else {
			finish();
		}

	}
    /**
     * Shows the empty view instead of the grid whenever no items are kept, including when every
     * book on the page lacked a front cover.
     */
    private void updateEmpty() {
        if (mListData.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            mev.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            mev.setVisibility(View.VISIBLE);
            mev.setShow(true);
        }
    }
    

	/**
	 * Resets isToast so the no-more-data hint can appear once for each fresh load.
	 */
	public void getDataFirst() {
		
		isToast = false;
		isFirst = true;
		MineSignalRequest.getInstance().getUserBookListFirst(mUserId,mCallBack);
	}



	/**
	 * isFirst must be false before the request so the shared callback appends instead of
	 * replacing.
	 */
	private void getDataNext() {
		isFirst = false;
		MineSignalRequest.getInstance().getUserBookListNext(mUserId, mCallBack);
	}
	
	
	/**
	 * Limits the no-more-data toast to one per load sequence.
	 */
	boolean isToast =false;
	/**
	 * Shared by the first-page and next-page requests, and tells them apart only by isFirst at the
	 * time the response arrives.
	 */
	OkHttpClientManager.ResultCallback<UserBookListResponse> mCallBack = new OkHttpClientManager.ResultCallback<UserBookListResponse>() {

		@Override
		public void onError(Exception e) {
			if (e != null) {
				e.printStackTrace();
			}
			hideWaitDialog();
		}

		@Override
		public void onResponse(UserBookListResponse response) {
				try {
					hideWaitDialog();
				// The first page clears and refills the list. Books without a front cover are
				// skipped. For example, if 10 books arrive and 2 lack covers, 8 are shown.
				if(isFirst){
					hasMore = response.isHasMore();
					mListData.clear();
					if (response.getResult()==null) {
						updateEmpty();
					}else {
						  for (BookWithFrontCover personWork : response.getResult()) {
				                if (personWork.getFrontCover()!=null) {
									mListData.add(personWork);
								}
				                }
						  updateEmpty();
					}
					
					  // The works count shows the server's total, not the number of items kept, so
					  // skipped books still count.
					  mTextViewWorksCount.setText(response.getTotalCount()+"");
					  discoverAdapter.setScrollState(false);
					  discoverAdapter.notifyDataSetChanged();

					 
				}else{
					// Next pages are appended only while the previous response reported more data.
					// After that, further responses just show the hint once.
					if (hasMore) {
						 hasMore = response.isHasMore();
					
					for (BookWithFrontCover personWork : response.getResult()) {
		                if (personWork.getFrontCover()!=null) {
		                	mListData.add(personWork);
						}
		                }
					updateEmpty();
					 
					 discoverAdapter.notifyDataSetChanged();
					}else if(!isToast){
							ToastUtils.showShort(getString(R.string.hint_no_more_data));
							isToast = true;
						}
				}
				} catch (Exception e) {
					Log.i("YCS", "onResponse: 异常");
					e.printStackTrace();
				}
			
		}
	};
    /**
     * Reads the display height in pixels from the window's default display.
     */
    private static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    /**
     * Looks up the system status_bar_height dimension and returns 0 when the resource id is not
     * found.
     */
    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen",
                "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

}
