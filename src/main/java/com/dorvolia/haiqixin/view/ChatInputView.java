/*
 * Chat input bar combining a text field, send and add buttons, camera and album pickers, and a
 * press-and-hold voice recorder. SwitchKeyboardUtil switches between the soft keyboard, the record
 * button and the menu panel, and its callbacks swap the audio button icon. A press checks the
 * microphone permission and starts AudioMessageHelper, whose onRecordStart shows the overlay;
 * moves toggle a cancel hint, and release ends the recording, with success reported through
 * AudioListener. The context must be an AppCompatActivity, and setAudioAnimLayout must supply the
 * overlay binding before recording, since the overlay methods dereference it.
 */
package com.dorvolia.haiqixin.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.audio.keyboard.BaseSwitchKeyboardUtil;
import com.dorvolia.audio.keyboard.MenuModeView;
import com.dorvolia.audio.keyboard.SwitchKeyboardUtil;
import com.dorvolia.base.dialog.PermissionDialog;
import com.dorvolia.base.view.TimeView;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.image.picker.option.ImagePickerOption;
import com.dorvolia.image.ui.NewCaptureActivity;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

import rx.functions.Action1;

import unnamed.AppSettingsLauncher;
import unnamed.AppUtils2;
import unnamed.AudioAnimLayoutBinding;
import unnamed.AudioMessageHelper;
import unnamed.AudioRecordCallback;
import unnamed.ChatInputViewBinding;
import unnamed.ImagePickerHelper;
import unnamed.ImagePickerManager;
import unnamed.ImagePickerOptionFactory;
import unnamed.Logger;
import unnamed.PermissionRequester;
import androidx.core.content.ContextCompat;
import unnamed.UnitConverter;

/**
 * Acts as its own text watcher, click listener and recording callback, so the state fields below
 * are shared between touch handling and helper callbacks.
 */
public class ChatInputView extends FrameLayout implements InputView.TextWatcher, View.OnClickListener, AudioRecordCallback {
    private static final String TAG = "InputView";
    public ChatInputViewBinding binding;
    private Context mContext;
    private AudioMessageHelper audioMessageHelper;
    private AudioAnimLayoutBinding audioAnimLayoutBinding;
    private ObjectAnimator switchAnim;
    public SwitchKeyboardUtil switchKeyboardUtil;
    /**
     * Set by onRecordStart and cleared by onEndAudioRecord; cancelAudioRecord ignores moves until
     * it is true.
     */
    private boolean started = false;
    private boolean cancelled = false;   // 是否需要取消
    private boolean touched = false;     // 是否touch到了，防止早就滑走了，才录音回调
    private View audioAnimLayout;        // 按住录制的背景
    private boolean isCountDown = false; // 是否倒计时
    private AudioListener listener;
    private boolean isFastTouch = false;
    /**
     * Reset on each permitted press; a release within 1000 ms of it counts as too short.
     */
    private long startAudioTime = System.currentTimeMillis(); // 当前录制开始时间

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // The context is cast to Activity here and to AppCompatActivity for the lifecycle and
        // dialogs, so any other context type fails.
        switchKeyboardUtil = new SwitchKeyboardUtil((Activity) context);

        binding = ChatInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.inputView.setTextWatcher(this);
        binding.sendButton.setOnClickListener(this);
        binding.addSendButton.setOnClickListener(this);
        binding.cameraButton.setOnClickListener(this);  // 拍照
        binding.albumButton.setOnClickListener(this);  // 相册
        binding.audioButton.setOnClickListener(this);  // 切换到录音模式按钮
        binding.recordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only a press with the permission already granted starts a recording; see
                // checkRadioPermission.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    checkRadioPermission();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touched = false;
                    // A quick release cancels: a press at t and a release at t+800 ms give 800 ≤
                    // 1000, so the toast shows and recording ends with cancel set to true. At
                    // t+1500 the finger position decides instead.
                    if (System.currentTimeMillis() - startAudioTime <= 1000L) {
                        ToastUtils.showShort(R.string.audio_time_too_short);
                        onEndAudioRecord(true);
                    } else {
                        onEndAudioRecord(isCancelled(view, event));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Each move marks the touch as live and updates the cancel hint when the
                    // finger crosses the button bounds.
                    touched = true;
                    cancelAudioRecord(isCancelled(view, event));
                }
                // Returning false does not consume the event.
                return false;
            }
        });

        switchKeyboardUtil.setMenuViewHeightEqualKeyboard(false);
        switchKeyboardUtil.setUseSwitchAnim(true);
        switchKeyboardUtil.setUseMenuUpAnim(true);
        switchKeyboardUtil.attachLifecycle((AppCompatActivity) mContext);

        // 获取 输入框
        switchKeyboardUtil.setInputEditText(binding.inputView.editText);
        switchKeyboardUtil.setInputView(binding.inputView);
        // 按钮点击切换
        switchKeyboardUtil.setAudioBtn(binding.audioButton);
        switchKeyboardUtil.setAudioTouchVIew(binding.recordButton);
        switchKeyboardUtil.setMenuViewContainer(binding.menuContainer);
        switchKeyboardUtil.setToggleMenuViews(new MenuModeView(binding.menuToggleView, binding.menuLayout, false));

        //监听器
        switchKeyboardUtil.setOnKeyboardMenuListener(new BaseSwitchKeyboardUtil.OnKeyboardMenuListener() {
            @Override
            public void onCallShowKeyboard() {
            }

            @Override
            public void onCallHideKeyboard() {
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                binding.audioButton.setImageResource(R.mipmap.chat_record_bt);
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
            }

            @Override
            public void onScrollToBottom() {
                Logger.log(TAG, "onScrollToBottom");
                if (listener != null) {
                    listener.scrollToBottom();
                }
            }

            @Override
            public void onShowMenuLayout(View showMenuLayout) {
                // The press-to-speak icon shows only when the shown panel is the record button;
                // any other panel restores the record icon.
                binding.audioButton.setImageResource(showMenuLayout == binding.recordButton ?
                        R.mipmap.chat_press_speak_btn : R.mipmap.chat_record_bt);
            }

            @Override
            public void onHideMenuViewContainer() {
                binding.audioButton.setImageResource(R.mipmap.chat_record_bt);
            }
        });
        switchKeyboardUtil.setEtContentOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }


    /**
     * 是否被取消了，判断相关当前位置
     */
    private static boolean isCancelled(View v, MotionEvent event) {
        // Cancelled when the raw touch lies left or right of the button, or more than 40 px above
        // its top; sliding below the bottom is not checked. With the button at x 100, width 200
        // and top 1500, raw x 350 cancels, raw y 1450 cancels because it is below 1460, and raw y
        // 1470 does not.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        //和被按控件的位置相比较
        return event.getRawX() < location[0]
                || event.getRawX() > location[0] + v.getWidth()
                || event.getRawY() < location[1] - 40;
    }

    private void checkRadioPermission() {
        int status = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO);
        // Without permission, the request result only shows a settings dialog on denial; a grant
        // starts nothing for this press, so the user must press again.
        if (status != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester permissionRequest = new PermissionRequester((Activity) mContext);
            permissionRequest.request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (!aBoolean) {
                                // 用户拒绝了权限请求，引导用户去设置页面给予授权
                                PermissionDialog dialog = new PermissionDialog();
                                dialog.setTitleText(mContext.getString(R.string.permission_record_audio_none_title));
                                dialog.setContentText(mContext.getString(R.string.permission_record_audio_none_hint));
                                dialog.setConfirmListener(new PermissionDialog.ConfirmListener() {
                                    @Override
                                    public void onCertainButtonClick() {
                                        AppSettingsLauncher.from(mContext).launch();
                                    }
                                });
                                dialog.showSafely(((AppCompatActivity) mContext).getSupportFragmentManager(), "audio");
                            }
                        }
                    });
            return;
        }
        // 流程, 权限同意，执行录音任务
        touched = true;
        initAudioRecord();
        onStartAudioRecord();
        // Taken after startRecord returns; the too-short check on release measures from this time.
        startAudioTime = System.currentTimeMillis();
    }

    private void initAudioRecord() {
        // Created once and reused for later recordings.
        if (audioMessageHelper == null) {
            audioMessageHelper = new AudioMessageHelper(getContext(), RecordType.AMR, 60, this);
        }
    }

    private void onStartAudioRecord() {
        ((Activity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();
        // Each recording starts in the not-cancelled state, so the first move that leaves the
        // button flips it.
        cancelled = false;
    }

    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordFail() {

    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        // Hides the overlay and hands maxTime to the helper to finish the recording.
        stopAudioRecordAnim();
        this.audioMessageHelper.handleEndRecord(true, maxTime);
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // Marked started even when the finger is already up, but the overlay appears only while
        // touched is true.
        started = true;
        if (!touched) {
            return;
        }
        binding.recordButton.setText(R.string.record_audio_up_cancel);
        binding.recordButton.setBackgroundResource(R.drawable.nim_message_audio_cancel_red_btn_normal);
        // 修改倒计时
        this.updateTimerTip(false);
        playAudioRecordAnim();
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        if (listener != null) {
            // The reported length is converted with UnitConverter before it is passed on.
            listener.audioRecordSuccess(audioFile, UnitConverter.toSeconds(audioLength));
        }
    }

    public void setListener(AudioListener listener) {
        this.listener = listener;
    }

    /**
     * Closes the menu panel (album, camera, location) if it is open.
     */
    public void hideMenu() {
        switchKeyboardUtil.hideMenuViewContainer();
    }

    /**
     * 按下语音录制按钮时
     *
     * @param cancel 是否需要取消
     */
    private void cancelAudioRecord(boolean cancel) {
        // Moves that come before onRecordStart have nothing to cancel.
        if (!started) {
            return;
        }
        // 如果和之前状态相同，不需要处理了
        if (cancelled == cancel) {
            return;
        }
        cancelled = cancel;
        updateTimerTip(cancelled);
    }

    private void updateTimerTip(boolean cancel) {
        // The cancel branch also clears isCountDown, so the countdown stays hidden until the next
        // tick sets the flag again.
        if (cancel) {
            isCountDown = false;
            binding.recordButton.setText(R.string.record_audio_release_cancel);
            audioAnimLayoutBinding.countDownLayout.setVisibility(GONE);
            audioAnimLayoutBinding.recordAnimLayout.setVisibility(GONE);
            audioAnimLayoutBinding.cancelHintLayout.setVisibility(VISIBLE);
        } else {
            audioAnimLayoutBinding.cancelHintLayout.setVisibility(GONE);
            // With the finger back inside, the countdown replaces the record animation only when
            // the tick listener has flagged the last seconds.
            if (isCountDown) {
                audioAnimLayoutBinding.countDownLayout.setVisibility(VISIBLE);
                audioAnimLayoutBinding.recordAnimLayout.setVisibility(GONE);
            } else {
                audioAnimLayoutBinding.countDownLayout.setVisibility(GONE);
                audioAnimLayoutBinding.recordAnimLayout.setVisibility(VISIBLE);
            }
            binding.recordButton.setText(R.string.record_audio_up_cancel);
        }
    }

    private void onEndAudioRecord(boolean isCancel) {
        // Skipped when no recording was ever set up, for example a release after a press made
        // without permission.
        if (audioMessageHelper != null) {
            started = false;
            isCountDown = false;
            ((Activity) getContext()).getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // isCancel comes either from the too-short check or from the finger position on
            // release.
            this.audioMessageHelper.completeRecord(isCancel);
            binding.recordButton.setText(R.string.record_audio);
            binding.recordButton.setBackgroundResource(R.drawable.nim_message_audio_normal);
            stopAudioRecordAnim();
        }
    }

    /**
     * 是否显示录制窗口动画
     */
    private void playAudioRecordAnim() {
        audioAnimLayout.setVisibility(VISIBLE);
        // Restarts the elapsed time from the moment the overlay shows.
        audioAnimLayoutBinding.timeView.setBase(SystemClock.elapsedRealtime());
        audioAnimLayoutBinding.timeView.startTiming();

        // Slides scrollLayout 96 dp to the left over 3000 ms, repeating indefinitely at a constant
        // rate.
        PropertyValuesHolder transX = PropertyValuesHolder.ofFloat("translationX", 0,
                -AppUtils2.dpToPx(HkApplication.getInstance(), 96.0f));
        switchAnim = ObjectAnimator.ofPropertyValuesHolder(audioAnimLayoutBinding.scrollLayout, transX);
        switchAnim.setDuration(3000);
        switchAnim.setRepeatCount(-1);
        switchAnim.setInterpolator(new LinearInterpolator());
        // 监听X轴的平移距离
        switchAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // 监听 起始x 轴的坐标
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // 平移距离
                float value = (float) valueAnimator.getAnimatedValue();
                View child = audioAnimLayoutBinding.scrollLayout.getChildAt(0);
                // value < -第一个子控件的宽度，说明第一个子控件完全平移到了起始坐标的左侧
                if (value <= -child.getWidth() && audioAnimLayoutBinding.scrollLayout.getChildCount() == 3) {
                    // 把第一个子控件移除掉，然后再拼接到最后
                    audioAnimLayoutBinding.scrollLayout.removeView(child);
                    audioAnimLayoutBinding.scrollLayout.addView(child);
                }
            }
        });

        switchAnim.start();
    }

    /**
     * 停止播放动画, 隐藏动画布局
     */
    private void stopAudioRecordAnim() {
        if (switchAnim != null) {
            // Null until the first playAudioRecordAnim call.
            switchAnim.cancel();
        }
        // audioAnimLayout is the same view as recordAnimLayout, so this also hides the record
        // animation.
        audioAnimLayout.setVisibility(GONE);
        audioAnimLayoutBinding.cancelHintLayout.setVisibility(GONE);
        audioAnimLayoutBinding.countDownLayout.setVisibility(GONE);
        audioAnimLayoutBinding.timeView.stopTiming();
        // After stopping, the base is reset to now for the next recording.
        audioAnimLayoutBinding.timeView.setBase(SystemClock.elapsedRealtime());
    }

    /************************* input *********************************/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dealText(s);
        Logger.log(TAG, "onTextChanged:" + s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void dealText(CharSequence text) {
        // Empty text shows the add icon and any text shows the send icon, both on the same button.
        if (TextUtils.isEmpty(text)) {
            binding.addSendButton.setImageResource(R.mipmap.chat_add_btn_normal);
        } else {
            binding.addSendButton.setImageResource(R.mipmap.chat_send_btn_on);
        }
    }

    /**
     * 拍照、相册
     */
    @Override
    public void onClick(View view) {
        // Only album and camera clicks act here; clicks from the other buttons registered with
        // this listener fall through.
        if (view == binding.albumButton) { // 相册
            selectPhoto();
        } else if (view == binding.cameraButton) { // 拍照
            takePhoto();
        }
    }

    private void takePhoto() {
        PermissionRequester permissionRequest = new PermissionRequester((Activity) mContext);
        permissionRequest.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // When granted, the option asks for camera only, one image and no crop,
                        // and the capture screen opens with request code 4097.
                        if (aBoolean) {
                            ImagePickerOption option = ImagePickerOptionFactory.create();
                            option.setCameraOnly(true);
                            option.setPickType(ImagePickerOption.PickType.Image);
                            option.setMultiSelect(false);
                            option.setCrop(false);
                            option.setMaxSelectCount(1);

                            // The option goes on the singleton rather than into start, so it has
                            // to be set before the screen opens.
                            ImagePickerManager.getInstance().setOption(option);
                            NewCaptureActivity.start((Activity) mContext, 4097);
                        } else {
                            // 用户拒绝了权限请求，引导用户去设置页面给予授权
                            PermissionDialog dialog = new PermissionDialog();
                            dialog.setTitleText(mContext.getString(R.string.permission_camera_none_title));
                            dialog.setContentText(mContext.getString(R.string.permission_camera_none_hint));
                            dialog.setConfirmListener(new PermissionDialog.ConfirmListener() {
                                @Override
                                public void onCertainButtonClick() {
                                    AppSettingsLauncher.from(mContext).launch();
                                }
                            });
                            dialog.showSafely(((AppCompatActivity) mContext).getSupportFragmentManager(), "permission");
                        }
                    }
                });

    }

    private void selectPhoto() {
        // 请求权限
        PermissionRequester permissionRequest = new PermissionRequester((Activity) mContext);
        // Both storage permissions are requested together, and the callback receives a single
        // Boolean.
        permissionRequest.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Allows multi-select of up to 9 images without camera-only mode,
                            // opened with request code 4098.
                            ImagePickerOption option = ImagePickerOptionFactory.create();
                            option.setCameraOnly(false);
                            option.setPickType(ImagePickerOption.PickType.Image);
                            option.setMultiSelect(true);
                            option.setCrop(false);
                            option.setMaxSelectCount(9);

                            ImagePickerHelper.startImageGrid((Activity) mContext, 4098, option);
                        } else {
                            // 用户拒绝了权限请求，引导用户去设置页面给予授权
                            PermissionDialog dialog = new PermissionDialog();
                            dialog.setTitleText(mContext.getString(R.string.permission_file_none_title));
                            dialog.setContentText(mContext.getString(R.string.permission_file_none_hint));
                            dialog.setConfirmListener(new PermissionDialog.ConfirmListener() {
                                @Override
                                public void onCertainButtonClick() {
                                    AppSettingsLauncher.from(mContext).launch();
                                }
                            });
                            dialog.showSafely(((AppCompatActivity) mContext).getSupportFragmentManager(), "permission");
                        }
                    }
                });
    }

    public void setAudioAnimLayout(AudioAnimLayoutBinding audioAnimLayoutBinding) {
        this.audioAnimLayoutBinding = audioAnimLayoutBinding;
        // The overlay field and the record animation layout are one view.
        audioAnimLayout = audioAnimLayoutBinding.recordAnimLayout;

        audioAnimLayoutBinding.timeView.setOnChronometerTickListener(new TimeView.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(TimeView view) {
                // 剩余时长，最长录制 60 秒
                float count = 60000L - view.getCountDown();
                Logger.log(TAG, "countdown:" + count);
                // The last 10 seconds switch to the countdown: a count of 7400 gives round(7.4) =
                // 7 and shows 7, and a count of 400 rounds to 0.
                if (count <= 10 * 1000) {
                    isCountDown = true;
                    float second = Math.round((float) count / 1000);
                    // Any value below 1, including negatives once the count passes 60000 ms, is
                    // shown as 0.
                    if (second < 1) {
                        second = 0;
                    }
                    // Called with false, so on every tick in this range it hides the cancel hint
                    // and shows the countdown layout.
                    updateTimerTip(false);
                    ChatInputView.this.audioAnimLayoutBinding.countDownText.setText(String.valueOf(Math.round(second)));
                } else {
                    isCountDown = false;
                }
            }
        });
    }

    public interface AudioListener {
        /**
         * audioDuration is the recording length already converted by UnitConverter.
         */
        void audioRecordSuccess(File audioFile, int audioDuration);

        /**
         * Forwarded from SwitchKeyboardUtil's onScrollToBottom.
         */
        void scrollToBottom();
    }

}
