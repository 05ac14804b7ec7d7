/*
 * Declares the selection operations that message-list fragments must implement: select all, clear
 * the selection, switch mode and delete the chosen messages.
 */
package com.sytarel.timeprints.mine;

import androidx.fragment.app.Fragment;

public abstract class MessageFragment extends Fragment {
	/**
	 * 全选
	 */
	public abstract void chooseAll();

	/**
	 * 全不选
	 */
	public abstract void notChooseAll();

	/**
	 * 设置模式
	 */
	public abstract void setMode(int mode);

	/**
	 * 删除选择的消息
	 */
	public abstract void deleteAllChoose();
}
