/*
 * Runs the preview-and-pick screen on top of the base pager. Each page shows one image, the check
 * button adds or removes that image in the shared ImagePickerManager selection, and a horizontal
 * strip lists the selected images with a mask on the one now on screen. Page changes, check
 * toggles and thumbnail taps all end in updateSelectionState, which syncs the check badge, rebinds
 * the strip and scrolls it. The send button's text and enabled state follow the selection count
 * through onImageSelected. Back returns the original-size flag with result code 1, and send
 * returns the selection with RESULT_OK.
 */
package com.dorvolia.image.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.view.SuperCheckBox;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.HolderFactory;
import unnamed.ImagePickerManager;
import unnamed.ItemClickListener;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemAdapter;
import unnamed.RecyclerItemHolder;

public class ImagePreviewActivity extends ImagePreviewBaseActivity implements ImagePickerManager.OnImageSelectedListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public TextView sendButton;
    public TextView checkButton;
    public View bottomBar;
    public SuperCheckBox originCheckBox;//是否原图

    public RecyclerView chooseList;
    /**
     * Built in initThumbnailList; updateSelectionState calls notifyDataSetChanged on it, so it
     * must exist before the first call.
     */
    public RecyclerItemAdapter thumbAdapter;
    /**
     * Edge in pixels of the square thumbnails requested by PreviewItemHolder; set in onCreate
     * before the strip is built.
     */
    public int thumbSize;

    /**
     * Read from the intent, written by the origin check box, and handed back to the caller
     * whenever the screen closes through back.
     */
    public boolean isOrigin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run loadIntentData once, this override included; this second
        // call reads the position, image list and isOrigin again.
        loadIntentData();

        // The manager comes from getInstance and is shared, so the listener is removed again in
        // onDestroy.
        selectionManager.addOnImageSelectedListener(this);

        sendButton = (TextView) findViewById(R.id.btn_ok);
        sendButton.setOnClickListener(this);
        // Replaces the base class's finish-only back listener, so btn_back goes through onClick
        // and returns isOrigin.
        findViewById(R.id.btn_back).setOnClickListener(this);

        bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.setVisibility(View.VISIBLE);
        checkButton = (TextView) findViewById(R.id.cb_check);
        originCheckBox = (SuperCheckBox) findViewById(R.id.cb_origin);
        chooseList = (RecyclerView) findViewById(R.id.choose_list);

        originCheckBox.setOnCheckedChangeListener(this);
        // Set after the listener is attached; the callback only writes the same value back into
        // isOrigin.
        originCheckBox.setChecked(isOrigin);

        thumbSize = AppUtils2.dpToPx(this, 55.0F);

        refreshSendButton();

        // Order matters: initListeners sets the counter and send button, initThumbnailList creates
        // thumbAdapter, and updateSelectionState needs that adapter.
        initListeners();
        initThumbnailList();
        updateSelectionState();
    }

    @Override
    public void onDestroy() {
        // Unregister before teardown so the shared manager stops calling back into this finished
        // activity.
        selectionManager.removeOnImageSelectedListener(this);
        super.onDestroy();
    }

    private void initListeners() {
        showPageCount();
        // A null image is enough here because onImageSelected only looks at counts; this sets the
        // send button's first state.
        onImageSelected(null, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int current) {
                // Keeps the shared position field in step with the pager, so the check button and
                // the thumbnail mask act on the visible image.
                position = current;
                showPageCount();
                updateSelectionState();
            }
        });
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GLImage image = images.get(position);

                // The button's selected state is flipped first and then read as the requested new
                // state.
                checkButton.setSelected(!checkButton.isSelected());
                if (checkButton.isSelected()) {
                    // A non-empty tip vetoes the selection: the button is flipped back, the tip is
                    // shown and the manager is left unchanged. Deselecting never asks for a tip.
                    String tip = selectionManager.checkSelectTip(view.getContext(), image);
                    if (!TextUtils.isEmpty(tip)) {
                        checkButton.setSelected(false);
                        Toast.makeText(ImagePreviewActivity.this, tip, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                selectionManager.setImageSelected(image, checkButton.isSelected());
                updateSelectionState();
            }
        });
    }

    public final void updateSelectionState() {
        GLImage image = images.get(position);
        int selected = selectionManager.getImageIndex(image);
        // getImageIndex is read as a badge number: any value above zero marks the image as
        // selected and is shown on the button, and zero or less clears the text.
        checkButton.setSelected((selected > 0));
        checkButton.setText(selected > 0 ? String.valueOf(selected) : "");
        // Rebinding every thumbnail moves the mask to the image now on screen.
        thumbAdapter.notifyDataSetChanged();

        if (selected > 0) {
            List<GLImage> items = selectionManager.getSelectedImages();
            // This local position shadows the page field. It counts the entries before the
            // matching image in the selected list, so the third selected image gives 2 and the
            // strip scrolls to that slot.
            int position = 0;
            for (GLImage item : items) {
                if (item.equals(image)) {
                    break;
                }
                position++;
            }
            chooseList.scrollToPosition(position);
        }
    }

    public final void initThumbnailList() {
        // The adapter is given the manager's selected-images list directly; tapping a thumbnail
        // jumps the pager to where that image sits in the previewed list.
        thumbAdapter = new RecyclerItemAdapter<>(selectionManager.getSelectedImages(), new ItemClickListener<GLImage>() {
            @Override
            public void onItemClick(View holder, int position, GLImage data) {
                int index = indexOfImage(data);
                // -1 means the selected image is not among the images being previewed, so the
                // pager stays put; otherwise the page change runs onPageSelected, which refreshes
                // the counter and the check state.
                if (index != -1) {
                    viewPager.setCurrentItem(index, false);
                }
            }
        });
        thumbAdapter.setHolderFactory(new HolderFactory<GLImage>() {
            @Override
            public RecyclerItemHolder createHolder(ViewGroup parent, int viewType) {
                return new PreviewItemHolder(parent);
            }

            @Override
            public int getViewType(GLImage data, int position) {
                // One view type, so every thumbnail uses PreviewItemHolder.
                return 0;
            }
        });
        chooseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chooseList.setAdapter(thumbAdapter);
    }


    // 返回第几个
    public final int indexOfImage(GLImage image) {
        // Linear search by equals over the previewed images; returns the first match, or -1 when
        // nothing matches or the list is empty.
        int i = 0;
        for (GLImage item : images) {
            if (item.equals(image)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public final void showPageCount() {
        // position is zero-based, so the second page of five passes 2 and 5 to the format string.
        countText.setText(getString(R.string.preview_image_count, position + 1, images.size()));
    }

    @Override
    public void loadIntentData() {
        super.loadIntentData();
        // Defaults to false when the caller sent no flag.
        isOrigin = getIntent().getBooleanExtra("isOrigin", false);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isOrigin", isOrigin);
        // Result code 1 is Activity.RESULT_FIRST_USER, which differs from the RESULT_OK used by
        // send, so the caller can tell a back exit carrying only isOrigin from a confirmed
        // selection.
        setResult(1, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Only the origin box updates isOrigin; any other id is ignored.
        if (id == R.id.cb_origin) {
            isOrigin = isChecked;
        }
    }

    @Override
    public void onImageSelected(GLImage image, boolean taped) {
        // The count must be strictly greater than the minimum: with a minimum of 0, one selected
        // image enables sending and none disables it. The text set in either branch is replaced at
        // once by refreshSendButton inside setSendEnabled.
        if (selectionManager.getSelectedCount() > selectionManager.getMinSelectCount()) {
            sendButton.setText(R.string.complete);
            setSendEnabled(true);
        } else {
            sendButton.setText(R.string.complete);
            setSendEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            // With GIF support on, sending is blocked while the network is unavailable; the screen
            // stays open and nothing is returned.
            if (selectionManager.isGifEnabled() && !NetworkUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(R.string.network_unavailable);
                return;
            }
            Intent intent = new Intent();
            // RESULT_OK carries the manager's whole selection, not just the images in this
            // preview.
            intent.putExtra("extra_result_items", selectionManager.getSelectedImages());
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.btn_back) {
            Intent intent = new Intent();
            intent.putExtra("isOrigin", isOrigin);
            setResult(1, intent);
            // Same result as onBackPressed, so both exits hand back the flag.
            finish();
        }
    }

    /**
     * 小缩略图 item
     */
    public class PreviewItemHolder extends RecyclerItemHolder<GLImage> {

        public ImageView thumbView;
        public View maskView;

        public PreviewItemHolder(ViewGroup parent) {
            super(parent, R.layout.nim_image_preview_item);
        }

        @Override
        public void findViews() {
            thumbView = (ImageView) itemView.findViewById(R.id.choose_item);
            maskView = itemView.findViewById(R.id.mask_item);
        }

        @Override
        public void bindData(GLImage image) {
            // The mask marks the thumbnail of the current page's image, matched with
            // GLImage.equals as in indexOfImage.
            if (image.equals(ImagePreviewActivity.this.images.get(ImagePreviewActivity.this.position))) {
                maskView.setVisibility(View.VISIBLE);
            } else {
                maskView.setVisibility(View.GONE);
            }

            // Loaded square at thumbSize pixels, the 55 dp worked out in onCreate.
            selectionManager.getImageLoader().displayImage(ImagePreviewActivity.this, image.getPath(),
                    thumbView, thumbSize, thumbSize);
        }
    }

    /**
     * Taps on a full-size photo do nothing on this screen.
     */
    @Override
    public void onPreviewTap() {

    }

    /**
     * 设置发送按钮的启用/禁用状态
     */
    public final void setSendEnabled(boolean enabled) {
        // Only the enabled state changes here; refreshSendButton then sets the label from the
        // count.
        if (enabled) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }
        refreshSendButton();
    }

    /**
     * 刷新发送按钮的数目
     */
    public final void refreshSendButton() {
        // Without a manager the button keeps whatever text it already has.
        if (selectionManager == null) {
            return;
        }
        int count = selectionManager.getSelectedCount();
        // No selection shows the plain send label; otherwise the count is formatted in, so 3
        // selected images pass 3 to send_d.
        if (count == 0) {
            sendButton.setText(R.string.send);
        } else {
            sendButton.setText(sendButton.getContext().getString(R.string.send_d, count));
        }
    }
}
