/*
 * Shows the user's saved addresses in a ListView and handles each row's actions: edit, pick, make
 * default and delete. Each getView binds name, phone, area plus direction and the default radio
 * button from the shared list, and attaches click listeners that capture that row's position.
 * Default and delete change the local list and call notifyDataSetChanged at once, then send the
 * request through MineRequest; a finished delete asks the hosting AddressManageActivity to reload.
 * The flag given to the constructor decides whether tapping a row hands the address back to the
 * caller or opens it for editing.
 */
package com.sytarel.timeprints.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.AddAddressActivity;
import com.sytarel.timeprints.mine.AddressManageActivity;
import com.sytarel.timeprints.model.Address;
import com.sytarel.timeprints.mview.mydialog.MineDialog;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class AddressAdapter extends BaseAdapter {

	private Activity mActivity;
	private List<Address> mListsData;
	/**
	 * Compared with "EnsureOrderActivity" and "SettingFlag" in the row click; any other value,
	 * including null, makes tapping the row do nothing.
	 */
	private String flag;
	/**
	 * Holds the most recently shown delete dialog so that its confirm listener can dismiss it.
	 */
	private MineDialog cacheSureDialog;

	public AddressAdapter(Activity act, List<Address> listsData,String flag) {
		mActivity = act;
		mListsData = listsData;
		this.flag=flag;

	}

	@Override
	public int getCount() {
		return mListsData.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Result code sent back with the chosen address when the adapter was created with the
	 * EnsureOrderActivity flag.
	 */
	private int resultCode=0x00000012;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(mActivity, R.layout.list_address_item,
					null);
			holder.relative_address_item_content = (RelativeLayout) convertView
					.findViewById(R.id.relative_address_item_content);
			holder.list_address_item_person_name = (TextView) convertView
					.findViewById(R.id.list_address_item_person_name);
			holder.list_address_item_tel = (TextView) convertView
					.findViewById(R.id.list_address_item_tel);
			holder.list_address_item_address_name = (TextView) convertView
					.findViewById(R.id.list_address_item_address_name);
			holder.radiobutton_address_item_defaddress = (RadioButton) convertView
					.findViewById(R.id.radiobutton);
			holder.tv_edit = (TextView) convertView
					.findViewById(R.id.tv_edit);
			holder.tv_del = (TextView) convertView
					.findViewById(R.id.tv_del);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.list_address_item_person_name.setText(mListsData.get(position)
				.getAddressee());
		holder.list_address_item_tel.setText(mListsData.get(position)
				.getPhoneNo());
		holder.list_address_item_address_name.setText(mListsData.get(position)
				.getAreaName()+" "+mListsData.get(position).getDirection());
		holder.radiobutton_address_item_defaddress.setChecked(mListsData.get(position)
				.getIsDefault());
		// Listeners are set again on every bind, so a recycled row drops the listeners that
		// captured its previous position.
		holder.tv_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The Address travels as a Serializable under the key "address"; the row click
				// below uses the same key.
				bundle.putSerializable("address", mListsData.get(position));
				Intent intent = new Intent(mActivity,AddAddressActivity.class);
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}
		});
		holder.relative_address_item_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("address", mListsData.get(position));
				Intent intent = new Intent(mActivity,
						AddAddressActivity.class);
				intent.putExtras(bundle);
				// Here the intent only carries the result: the host returns it with resultCode and
				// finishes, and AddAddressActivity is not started.
				if ("EnsureOrderActivity".equals(flag)) {
					mActivity.setResult(resultCode,intent);
					mActivity.finish();
				} else if("SettingFlag".equals(flag)){
					mActivity.startActivity(intent);
				}
			}
		});
		holder.radiobutton_address_item_defaddress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears every flag before setting this row's, so at most one address shows as
				// default; the list changes before the server replies, and the reply is not read.
				for(int i=0;i<mListsData.size();i++){
					mListsData.get(i).setIsDefault(false);
				}
				mListsData.get(position).setIsDefault(true);
				setAsDefAddress(mListsData.get(position).getAddressId());
				notifyDataSetChanged();
			}
		});
		holder.tv_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//删除地址
				showDialog(position, mListsData.get(position).getAddressId());
			}
		});
		return convertView;
	}
	
	/**
	 * 设置为默认地址
	 */
	private void setAsDefAddress(int addressId) {
		MineRequest.setAsDefAddress(addressId,
				new MDBaseResponseCallBack<BaseResponse>() {
					@Override
					public void onError(Exception e) {
						// Failures are only printed; the local default flag set by the caller is
						// left as it is.
						if (e != null)
							e.printStackTrace();
					}

					@Override
					public void onResponse(BaseResponse response) {

					}
				});
	}
	
	/**
	 * 删除地址
	 */
	private void delAddress(int addressId,final int position) {
		MineRequest.delAddress(addressId,
				new MDBaseResponseCallBack<BaseResponse>() {
					@Override
					public void onError(Exception e) {
						if (e != null)
							e.printStackTrace();
					}

					@Override
					public void onResponse(BaseResponse response) {
						// The cast expects the adapter to live in AddressManageActivity; in any
						// other host the ClassCastException is caught and printed, and no reload
						// happens.
						try {
							((AddressManageActivity)mActivity).onRefresh();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	class Holder {
		RelativeLayout relative_address_item_content;
		TextView list_address_item_person_name;
		TextView list_address_item_tel;
		TextView list_address_item_address_name;
		RadioButton radiobutton_address_item_defaddress;
		TextView tv_edit;
		TextView tv_del;
	}
	
	/**
	 * 显示删除确认弹出框
	 */
	private void showDialog(final int position, final int addressId) {
		// A new dialog each time: its listener holds this row's position and address id.
			cacheSureDialog = new MineDialog(mActivity, "确定要删除此收货地址吗？", null,
					null, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The row leaves the list and the view before delAddress runs, so the
							// request uses the captured addressId rather than reading the list
							// again.
							mListsData.remove(position);
							notifyDataSetChanged();
							cacheSureDialog.dismiss();
							delAddress(addressId, position);
						}
					});
		cacheSureDialog.showDialog();
	}
}
