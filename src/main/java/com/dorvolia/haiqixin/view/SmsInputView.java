/*
 * Text input with a character counter. It inflates a generated binding and watches its own edit
 * text. On every change it switches between a top counter fixed at "0/100" for empty text and a
 * bottom counter filled from the text_count string resource with the current length. The edit text
 * and both counters are public, so callers can adjust them directly.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvolia.haiqixin.R;

import unnamed.EditBindingBase;
import unnamed.Logger;

public class SmsInputView extends FrameLayout implements TextWatcher {

    private static final String TAG = "InputView";

    private Context mContext;
    public EditText editText;
    public TextView tvCount, tvCountBottom;

    public SmsInputView(@NonNull Context context) {
        this(context, null);
    }

    public SmsInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SmsInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        EditBindingBase mBinding = EditBindingBase.inflate(LayoutInflater.from(context), this, true);
        editText = mBinding.editText;
        tvCount = mBinding.tvCount;
        tvCountBottom = mBinding.tvCountBottom;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    /**
     * The counter is refreshed here rather than in afterTextChanged, so it matches the text right
     * after each edit. The new text is also written to the debug log.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dealText(s);
        Logger.debug(TAG, "onTextChanged:" + s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Empty or null text shows only the top counter. Any other text hides the top counter and
     * shows the bottom one. For 12 characters, the bottom counter gets the text_count format with
     * 12 as its argument.
     */
    private void dealText(CharSequence text) {
        if(TextUtils.isEmpty(text)) {
            tvCount.setText("0/100");
            tvCount.setVisibility(VISIBLE);
            tvCountBottom.setVisibility(GONE);
        } else {
            tvCount.setVisibility(GONE);
            tvCountBottom.setVisibility(VISIBLE);
            // length() counts UTF-16 chars, so a character made of a surrogate pair adds 2 to the
            // shown count.
            String count = String.format(mContext.getString(R.string.text_count), text.length());
            tvCountBottom.setText(count);
        }
    }
}
