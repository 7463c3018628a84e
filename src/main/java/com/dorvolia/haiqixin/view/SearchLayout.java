/*
 * Search input with a clear button. The widget watches its own edit text and reports each text
 * change and each keyboard search action to a single listener. It shows the clear icon only while
 * text is present. setCanEdit swaps between the editable field and a plain text view. Until a
 * listener is set, these events are dropped without effect.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorvolia.haiqixin.R;

/**
 * Description: 带删除按钮的搜索输入框
 */
public class SearchLayout extends LinearLayout implements TextWatcher {

    /**
     * onTextChange fires after every edit, including the empty text left by the clear button and
     * text set in code. onSearch fires only for the keyboard's search action and carries the
     * current text.
     */
    public interface OnTextChangeListener{
        void onTextChange(String key);
        void onSearch(String key);
    }
    private Context mContext;
    private TextView textView;
    private ImageView clear;
    public AppCompatEditText editText;
    private boolean canEdit = false;
    private OnTextChangeListener listener;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_search, this);
        editText = (AppCompatEditText) findViewById(R.id.editText);
        textView = (TextView) findViewById(R.id.textView);
        clear = (ImageView) findViewById(R.id.clear);
        editText.addTextChangedListener(this);
        // Setting empty text also triggers afterTextChanged, which reports an empty key to the
        // listener and hides the icon as well.
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                clear.setVisibility(GONE);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is reported. Returning false leaves the event unconsumed,
                // so the editor still applies its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(listener != null) {
                        listener.onSearch(editText.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The listener is told first and the clear icon updated after. For "ab" the icon shows; for ""
     * it hides.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String key = s.toString();
        if(listener != null) {
            listener.onTextChange(key);
        }
        if(!TextUtils.isEmpty(key)) {
            clear.setVisibility(VISIBLE);
        } else {
            clear.setVisibility(GONE);
        }
    }

    /**
     * Turning editing on shows the field, hides the text view and puts focus in the field. Turning
     * it off reverses the visibility but does not clear focus or text.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        if(canEdit) {
            editText.setVisibility(VISIBLE);
            editText.requestFocus();
            textView.setVisibility(GONE);
        } else {
            editText.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
        }
    }
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Replaces any filters already on the field with a single length filter, so a len of 10 stops
     * input at 10 characters.
     */
    public void setInputLength(int len) {
        InputFilter[] filters = {new InputFilter.LengthFilter(len)};
        editText.setFilters(filters);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * onSearch is reached only when the keyboard reports IME_ACTION_SEARCH, which depends on the
     * IME option set here.
     */
    public void setOptions(int option) {
        editText.setImeOptions(option);
    }
}
