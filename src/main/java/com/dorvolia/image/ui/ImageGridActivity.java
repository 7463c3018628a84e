/*
 * Lists the device's images from the media store, grouped by folder with an optional camera cell
 * first, and builds a selection in the shared picker manager. In single mode a tap replaces the
 * selection and then either opens the crop screen or returns at once. In multi mode a tap opens
 * the preview or toggles the image, while the check badge always toggles. Selection changes come
 * back through onImageSelected, which redraws the grid and the send button. A child screen that
 * finishes with RESULT_OK and data ends this screen too, passing that data on.
 */
package com.dorvolia.image.ui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.picker.data.ImageFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import unnamed.HolderFactory;
import unnamed.ImagePickerManager;
import unnamed.ItemClickListener;
import unnamed.MediaUtils;
import unnamed.PermissionRequester;
import unnamed.PickerBaseBinding;
import unnamed.RecyclerItemAdapter;
import unnamed.RecyclerItemHolder;

/**
 * 相册网格：按文件夹列出媒体库中的图片，选择、预览、裁剪后把结果放在 "extra_result_items" 返回
 */
public class ImageGridActivity extends ImageBaseActivity implements ImagePickerManager.OnImageSelectedListener {

    /**
     * Columns read by loadFolders; DATE_ADDED is in seconds and is converted to milliseconds
     * there.
     */
    public static final String[] PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED};

    public PickerBaseBinding binding;
    public ImagePickerManager selectionManager;
    /**
     * 当前文件夹的图片；开启相机时第一项为 null，即拍照格
     */
    public ArrayList<GLImage> gridItems = new ArrayList<>();
    public RecyclerItemAdapter<GLImage> adapter;
    /**
     * Grid column width, given to the image loader as both target width and height of each
     * thumbnail.
     */
    public int thumbSize;

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
        selectionManager.removeOnImageSelectedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the field is ready before the base class runs its hooks;
        // onRelease reads it on destroy.
        selectionManager = ImagePickerManager.getInstance();
        super.onCreate(savedInstanceState);
        binding = (PickerBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_image_grid);
        // Each opening starts with an empty selection; the listener registered next is removed
        // again in onRelease.
        selectionManager.clearSelectedImages();
        selectionManager.addOnImageSelectedListener(this);

        binding.topBarCancel.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.topBarCancel.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFolderMenu();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelection();
            }
        });
        // The footer with the send button appears only in multi mode, since single mode returns
        // straight from a tap.
        binding.footerBar.setVisibility(selectionManager.getOption().isMultiMode() ? View.VISIBLE : View.GONE);

        thumbSize = MediaUtils.getGridColumnWidth(this);
        // The adapter is given gridItems itself, which showCurrentFolder later refills in place
        // rather than replacing.
        adapter = new RecyclerItemAdapter<>(gridItems, new ItemClickListener<GLImage>() {
            @Override
            public void onItemClick(View view, int position, GLImage image) {
                onGridItemClick(image);
            }
        });
        adapter.setHolderFactory(new HolderFactory<GLImage>() {
            @Override
            public RecyclerItemHolder createHolder(ViewGroup parent, int viewType) {
                return new GridItemHolder(parent);
            }

            @Override
            public int getViewType(GLImage data, int position) {
                // The null camera cell gets view type 1 and images get 0; both use GridItemHolder,
                // whose bindData handles null.
                return data == null ? 1 : 0;
            }
        });
        binding.gridview.setLayoutManager(new GridLayoutManager(this, 4));
        binding.gridview.setAdapter(adapter);

        // A new pick starts on all images.
        selectionManager.setFolderIndex(0);
        // Folders are rebuilt from the media store each time this screen is created.
        selectionManager.setFolders(loadFolders());
        selectionManager.setFolderIndex(0);
        showCurrentFolder();
        refreshSendButton();
    }

    /**
     * 读取媒体库：第一个文件夹为全部图片，其余按所在目录分组；未开启 GIF 时跳过 GIF
     */
    public final List<ImageFolder> loadFolders() {
        ImageFolder all = new ImageFolder();
        all.name = getString(R.string.picker_all_images);
        all.path = "/";
        Map<String, ImageFolder> folderByPath = new LinkedHashMap<>();
        // Newest first, so each folder's images run newest to oldest and folders appear in the
        // order of their newest image.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                // Rows with no path are skipped, and so are GIFs unless the manager allows them.
                if (TextUtils.isEmpty(path) || ("image/gif".equals(mimeType) && !selectionManager.isGifEnabled())) {
                    continue;
                }
                GLImage image = GLImage.Builder.newBuilder()
                        .setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)))
                        .setPath(path)
                        .setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)))
                        .setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)))
                        .setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)))
                        .setMimeType(mimeType)
                        .setAddTime(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000)
                        .build();
                all.images.add(image);
                File dir = new File(path).getParentFile();
                // A path with no parent directory falls into a folder keyed "/".
                String dirPath = dir == null ? "/" : dir.getAbsolutePath();
                // Rows /a/x.jpg (newest), /b/y.jpg and /a/z.jpg give the folders [all: x, y, z],
                // [a: x, z] and [b: y]; the LinkedHashMap keeps folders in order of first
                // appearance.
                ImageFolder folder = folderByPath.get(dirPath);
                if (folder == null) {
                    folder = new ImageFolder();
                    folder.path = dirPath;
                    folder.name = dir == null ? dirPath : dir.getName();
                    folderByPath.put(dirPath, folder);
                }
                folder.images.add(image);
            }
            cursor.close();
        }
        // Index 0 is the all-images folder, even when the cursor is null and the folder stays
        // empty.
        List<ImageFolder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(folderByPath.values());
        return folders;
    }

    public final void showCurrentFolder() {
        gridItems.clear();
        if (selectionManager.isCameraEnabled()) {
            // The null entry is the camera cell, so grid positions run one ahead of folder
            // positions when the camera is on.
            gridItems.add(null);
        }
        gridItems.addAll(selectionManager.getCurrentImages());
        binding.topBarCancel.tvTitle.setText(selectionManager.getCurrentFolder().name);
        adapter.notifyDataSetChanged();
    }

    public final void showFolderMenu() {
        PopupMenu menu = new PopupMenu(this, binding.topBarCancel.tvTitle);
        List<ImageFolder> folders = selectionManager.folders;
        for (int i = 0; i < folders.size(); i++) {
            // The menu item id is the folder index, which the click handler passes straight to
            // setFolderIndex.
            menu.getMenu().add(0, i, i, folders.get(i).name + " (" + folders.get(i).images.size() + ")");
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                selectionManager.setFolderIndex(item.getItemId());
                showCurrentFolder();
                return true;
            }
        });
        menu.show();
    }

    public final void onGridItemClick(GLImage image) {
        if (image == null) {
            takePhoto();
        } else if (!selectionManager.getOption().isMultiMode()) {
            selectionManager.clearSelectedImages();
            selectionManager.setImageSelected(image, true);
            if (selectionManager.isCropEnabled()) {
                startActivityForResult(new Intent(this, ImageCropActivity.class), 1002);
            } else {
                returnSelection();
            }
        } else if (selectionManager.isPreviewEnabled()) {
            Intent intent = new Intent(this, ImagePreviewActivity.class);
            // The position is looked up in the current folder's images, not in gridItems, so the
            // camera cell does not shift it.
            intent.putExtra("selected_image_position", selectionManager.getCurrentImages().indexOf(image));
            intent.putExtra("extra_image_preview_from_picker", true);
            startActivityForResult(intent, 1004);
        } else {
            toggleSelection(image);
        }
    }

    /**
     * 选中前由 checkSelectTip 检查数量等规则，不允许时提示
     */
    public final void toggleSelection(GLImage image) {
        // An index above 0 counts as selected, the same test the grid badge uses.
        boolean selected = selectionManager.getImageIndex(image) > 0;
        if (!selected) {
            // Only selecting is checked, so deselecting always goes through. A non-empty tip
            // blocks the change and is shown as a toast.
            String tip = selectionManager.checkSelectTip(this, image);
            if (!TextUtils.isEmpty(tip)) {
                Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        selectionManager.setImageSelected(image, !selected);
    }

    public final void takePhoto() {
        // Denying the camera permission does nothing; granting it opens the camera screen, whose
        // result lands in onActivityResult.
        new PermissionRequester(this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    startActivityForResult(new Intent(ImageGridActivity.this, ImageTakeActivity.class), 1003);
                }
            }
        });
    }

    public final void returnSelection() {
        Intent intent = new Intent();
        // A copy of the current selection is returned as the result.
        intent.putExtra("extra_result_items", new ArrayList<>(selectionManager.getSelectedImages()));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop, take and preview hand back the final selection; it goes on to the caller.
        if (resultCode == RESULT_OK && data != null) {
            // requestCode is not checked, so crop, camera and preview results all take this path.
            setResult(RESULT_OK, data);
            finish();
        } else {
            // A cancel, or a child returning without data, keeps this screen open; the redraw
            // picks up selection changes made in the child screen.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onImageSelected(GLImage image, boolean selected) {
        refreshSendButton();
        adapter.notifyDataSetChanged();
    }

    public final void refreshSendButton() {
        int count = selectionManager.getSelectedCount();
        // With a minimum of 2, one selected image leaves the button disabled, though its label
        // already shows the count.
        binding.btnOk.setEnabled(count > 0 && count >= selectionManager.getMinSelectCount());
        binding.btnOk.setText(count == 0 ? getString(R.string.send) : getString(R.string.send_d, count));
    }

    /**
     * An inner class so it can reach the manager and thumbSize; the same holder serves the camera
     * cell and image cells.
     */
    public class GridItemHolder extends RecyclerItemHolder<GLImage> {

        public ImageView thumbView;
        public TextView checkView;

        public GridItemHolder(ViewGroup parent) {
            super(parent, R.layout.nim_image_grid_item);
        }

        @Override
        public void findViews() {
            thumbView = itemView.findViewById(R.id.iv_thumb);
            checkView = itemView.findViewById(R.id.cb_check);
        }

        @Override
        public void bindData(final GLImage image) {
            if (image == null) {
                // The camera cell shows a fixed drawable and no check badge.
                thumbView.setImageResource(R.drawable.picker_shape_capture);
                checkView.setVisibility(View.GONE);
                return;
            }
            selectionManager.getImageLoader().displayImage(ImageGridActivity.this, image.getPath(), thumbView, thumbSize, thumbSize);
            checkView.setVisibility(selectionManager.getOption().isMultiMode() ? View.VISIBLE : View.GONE);
            int index = selectionManager.getImageIndex(image);
            // The badge shows the selection index as its text and is empty when the image is
            // unselected.
            checkView.setSelected(index > 0);
            checkView.setText(index > 0 ? String.valueOf(index) : "");
            // The listener is set on every bind so it toggles the image bound now, not one from an
            // earlier use of this recycled holder.
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(image);
                }
            });
        }
    }
}
