/*
 * Wraps an EditText with a character-count display and passes on its edit events. The view
 * registers itself as the EditText's platform watcher. It forwards each of the three callbacks to
 * an optional listener of its own nested interface. On every text change it also switches between
 * an empty-state counter and a length counter. Callers attach that listener through setTextWatcher
 * or the public field.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;

import unnamed.InputViewBinding;
import unnamed.Logger;

public class InputView extends FrameLayout implements android.text.TextWatcher {
    public interface TextWatcher {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private static final String TAG = "InputView";
    public EditText editText;
    public TextView tvCount;
    public TextView tvCountBottom;

    private Context mContext;
    public TextWatcher textWatcher;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Empty or null text shows the fixed "0/100" label and hides the bottom counter. Otherwise the
     * bottom counter shows the input_length string formatted with the length, so "abc" passes 3.
     * This only runs on text changes, so before the first edit both labels show whatever the
     * layout sets.
     */
    private void dealText(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            tvCount.setText("0/100");
            tvCount.setVisibility(VISIBLE);
            tvCountBottom.setVisibility(GONE);
        } else {
            tvCount.setVisibility(GONE);
            tvCountBottom.setVisibility(VISIBLE);
            tvCountBottom.setText(String.format(mContext.getString(R.string.input_length), content.length()));
        }
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated with attachToParent set to true, so the layout's views become children of this
        // FrameLayout rather than being returned detached.
        InputViewBinding binding = InputViewBinding.inflate(LayoutInflater.from(context), this, true);
        editText = binding.editText;
        tvCount = binding.tvCount;
        tvCountBottom = binding.tvCountBottom;

        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }

        // s is the whole current text, not just the changed span, so its length is the total
        // character count.
        dealText(s);
        Logger.debug(TAG, "onTextChanged:" + s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
