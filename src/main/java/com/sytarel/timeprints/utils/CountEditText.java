/*
 * Compound view that pairs an EditText with a counter label, configured by chained setters. show()
 * must come after setType and setMaxLength, because it builds the length filter, writes the
 * initial counter and attaches the watcher that refreshes the counter after each edit. In NUMBER
 * mode the label shows the characters left; in PERCENTAGE mode it shows used over maximum.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;

public class CountEditText extends RelativeLayout {

	private Context mContext;
	private EditText mEditText;
	private TextView mTextView;
	
	public static final int NUMBER = 0 ;
	public static final int PERCENTAGE = 1;
	
	private int type = NUMBER;//默认是开启了倒数字数的.
	
	private int mTextColor;
	private int mHintColor;
	private int maxNum = 20;

	public CountEditText(Context context) {
		this(context, null);
	}

	public CountEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CountEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		LayoutInflater.from(mContext).inflate(R.layout.layout_contun_edittext, this, true);
		mEditText = (EditText) findViewById(R.id.edittext_content);
		mTextView = (TextView) findViewById(R.id.textview_indicator);

		// Colors are read only when attrs exist; otherwise the default colors are used.
		mTextColor = mContext.getResources().getColor(R.color.c_9d9d9d);
		mHintColor = mContext.getResources().getColor(R.color.color_dialog_gray);
		if (attrs != null) {
			// Each styled attribute falls back to the same default color when it is not set, and
			// the array is recycled after reading.
			TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CountEditText, defStyle, 0);
			mTextColor = array.getColor(R.styleable.CountEditText_text_color, mContext.getResources().getColor(R.color.c_9d9d9d));
			mHintColor = array.getColor(R.styleable.CountEditText_hint_color, mContext.getResources().getColor(R.color.color_dialog_gray));
			array.recycle();
		}
		mEditText.setTextColor(mTextColor);
		mEditText.setHintTextColor(mHintColor);
	}
	
	public CountEditText show(){
		switch (type) {
			case NUMBER:
				mTextView.setText(String.valueOf(maxNum));
				break;
			case PERCENTAGE:
				mTextView.setText("0/"+maxNum);
				break;
			default:
				break;
		}		
		// LengthFilter cuts typed or pasted text at maxNum characters, so the remaining count
		// stays at 0 or above.
		InputFilter[] filters = {new InputFilter.LengthFilter(maxNum)};
		mEditText.setFilters(filters);
		mEditText.addTextChangedListener(mWatcher);
		return  this;
	}
	
	public CountEditText setTextSize(int size){
		mEditText.setTextSize(size);
		return this;
	}
	
    /**
     * With maxNum 20 and 5 characters, NUMBER shows "15" and PERCENTAGE shows "5/20"; any other
     * type value leaves the label as it is.
     */
    private void setLeftCount(int length) {
    	switch (type) {
			case NUMBER:
				mTextView.setText((maxNum-length)+"");
				break;
			case PERCENTAGE:
				mTextView.setText(length+"/"+maxNum);
				break;
			default:
				break;
		}
    }

    public void setCountVisibility(boolean show){
		if (show) {
			mTextView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE hides the counter but keeps its space in the layout.
			mTextView.setVisibility(View.INVISIBLE);
		}
    }
    
	private TextWatcher mWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// The count uses the trimmed text, so "  ab " counts as 2 and text made only of spaces
			// counts as 0.
			String sub = mEditText.getText().toString().trim();
			if (TextUtils.isEmpty(sub)) {
				setLeftCount(0); 
			}else{
				setLeftCount(sub.length());
			}
		}
	};
	
	public CountEditText setType(int type){
		this.type = type;
		return this;
	}
	
	/**
	 * The new limit reaches the filter and the label only on the next show() or setContent.
	 */
	public CountEditText setMaxLength(int length){
		this.maxNum = length;
		return this;
	}
	
	public CountEditText setHint(String hint){
		mEditText.setHint(hint);
		return this;
	}
	
	public CountEditText setMinHeight(int height){
		mEditText.setMinHeight(height);
		return this;
	}
	
	public String getInputContent(){
		return mEditText.getText().toString().trim();
	}
	
	public void setContent(String content){
		if (mEditText!=null) {
			// The filter is rebuilt before setText, so the content is cut to the current maxNum.
			InputFilter[] filters = {new InputFilter.LengthFilter(maxNum)};
			mEditText.setFilters(filters);
			mEditText.setText(content);
		}
	}
}
