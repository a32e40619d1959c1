/*
 * Composite layout that inflates an edit field and a counter label, then, in the three-argument
 * constructor, applies styled attributes to both, caps input with a length filter and keeps the
 * label reading "typed/limit" through a text watcher. The one-argument constructor only inflates
 * the children, so on that path no limit, filter, colors or watcher are set up. getText, setText
 * and setTextKeepState pass straight through to the inner edit field.
 */
package com.meltavex.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.owner.R;

public class CountEditText extends LinearLayout{
	
	/**
	 * A null color field means the attribute was not given and the child keeps the color from its
	 * layout.
	 */
	private ColorStateList mTextColor;
	private ColorStateList mHintColor;
	private String mHint ="";
	private TextView mCountTextView;
	private EditText mEditText;
	private ColorStateList mLimitTextColor;
	/**
	 * Stays 0 when the limitCount attribute is absent, in which case the label reads "0/0" and the
	 * length filter is built with 0.
	 */
	private int mLimitCount;
	private int mLimitMarginRight;
	private float mTextSize;
	private float mLimitTextSize;
	private int mLimitMarginBottom;
	private int mPadding;

	public CountEditText(Context context) {
		super(context);
		init();
	}
	public CountEditText(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	public CountEditText(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs,defStyle);
		// init must run first because it creates mEditText and mCountTextView, which every step
		// below writes to.
		init();
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.CountEditText, defStyle, 0);   
		// Only attributes actually present in the XML or style are visited, so fields for missing
		// ones keep their initial values rather than the fallback numbers passed to the getters.
		int n = a.getIndexCount();
		for(int i = 0; i < n; i++){
			int attr = a.getIndex(i);
			switch(attr){
			case R.styleable.CountEditText_limitTextSize:
				mLimitTextSize = a.getDimensionPixelSize(i, 12);
				break;
			case R.styleable.CountEditText_limitTextColor:
				mLimitTextColor = a.getColorStateList(i);
				break;
			case R.styleable.CountEditText_limitCount:
				mLimitCount = a.getInt(i, 100);
				break;
			case R.styleable.CountEditText_limitMarginRight:
				mLimitMarginRight = (int)a.getDimension(i, 2);
				break;
			case R.styleable.CountEditText_limitMarginBottom:
				mLimitMarginBottom = (int)a.getDimension(i, 2);
				break;
			case R.styleable.CountEditText_hint:
				mHint = a.getString(i);
				break;
			case R.styleable.CountEditText_textColor:
				mTextColor = a.getColorStateList(i);
				break;
			case R.styleable.CountEditText_textSize:
				mTextSize = a.getDimensionPixelSize(i, 16);
				break;
			case R.styleable.CountEditText_hintColor:
				mHintColor = a.getColorStateList(i);
				break;
			case R.styleable.CountEditText_padding:
				mPadding  = (int)a.getDimension(i, 2);
				break;
			}
		}
		// The TypedArray is returned to the pool here and must not be read after this call.
		a.recycle();
		mCountTextView.setText("0/"+mLimitCount);
		if(mLimitTextColor!=null){
			mCountTextView.setTextColor(mLimitTextColor);
		}
		if(mHintColor!=null){
			mEditText.setHintTextColor(mHintColor);
		}
		mEditText.setHint(mHint);
		// The size is written straight onto the paint and followed by invalidate to force a
		// redraw; a size of 0 (attribute not given) leaves the inflated size in place.
		Paint mPaint = mEditText.getPaint();
		if(mPaint!=null&&
				mTextSize!=mPaint.getTextSize()){
			if(mTextSize>0){
				mPaint.setTextSize(mTextSize);
				mEditText.invalidate();
			}
		}
		mPaint =mCountTextView.getPaint();
		if(mPaint!=null&&
				mLimitTextSize!=mPaint.getTextSize()){
			if(mLimitTextSize>0){
				mPaint.setTextSize(mLimitTextSize);
				mCountTextView.invalidate();
			}
		}
		if(mTextColor!=null){
			mEditText.setTextColor(mTextColor);
		}
		// The filter truncates input to fit the limit, so the counter can never exceed it; for
		// example, with a limit of 100 and 98 characters typed, pasting 5 more keeps only 2.
		InputFilter.LengthFilter lengthfilter = new InputFilter.LengthFilter(mLimitCount);  
		InputFilter[] filters={lengthfilter};  
		mEditText.setFilters(filters); 
		mEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(s!=null){
					int length = s.length();
					mCountTextView.setText(length+"/"+mLimitCount);
				}
			}
		});
}
	private void init(){
		View view = View.inflate(getContext(), R.layout.count_edittext, this);
		mEditText = (EditText)view.findViewById(R.id.count_edittext);
		mCountTextView = (TextView)view.findViewById(R.id.count_textview);
	}
	public Editable getText(){
		return mEditText.getText();
	}
	/**
	 * Non-null text places the cursor after the last character; null clears the field, which also
	 * resets the counter through the watcher.
	 */
	public void setText(CharSequence cs){
		if(cs!=null){
			mEditText.setText(cs);
			mEditText.setSelection(mEditText.getText().length());
		}else{
			mEditText.setText("");
		}
	}
	public void setTextKeepState(CharSequence cs){
		mEditText.setTextKeepState(cs);
	}
}
