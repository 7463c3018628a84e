/*
 * Builds, shows and wires the app's small dialogs and popups: a bottom confirm sheet, a fixed-size
 * option dialog, a privacy consent dialog with tappable links, a popup menu above an anchor view,
 * a quit-group prompt and a top add menu. Most methods inflate a layout, size the window, show it
 * and then attach click handlers that report the choice through a caller's callback and dismiss.
 * Nothing is shared between calls, since each call builds its own dialog. Some choices post an
 * event or open another screen instead of calling back.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvolia.base.dialog.QuitDialog;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.notice.event.ExitGroupEvent;
import com.dorvolia.haiqixin.notice.ui.group.LaunchGroupActivity;
import com.dorvolia.haiqixin.sms.SearchSmsActivity;
import com.dorvolia.haiqixin.ui.SettingActivity;
import com.dorvolia.haiqixin.view.MyClickSpan;

import org.greenrobot.eventbus.EventBus;

public class DialogHelper {
    /**
     * Confirm calls the callback only when one was given, then dismisses; cancel just dismisses.
     * The dialog is not returned, so only its own buttons or the system can close it.
     */
    public static void showConfirmDialog(Context context, SettingActivity.ConfirmCallback confirmCallback) {
        // 初始化 Dialog
        Dialog dialog = new Dialog(context, R.style.LoadingDialogTheme);
        View confirmDialogView = View.inflate(context, R.layout.dialog_logout, null);
        // The cast assumes the layout's generated binding is ConfirmDialogBinding.
        final ConfirmDialogBinding binding = (ConfirmDialogBinding) DataBindingUtil.bind(confirmDialogView);
        dialog.setContentView(confirmDialogView);
        // 设置宽度屏幕
        Window window = dialog.getWindow();
        // Bottom gravity with full width and wrapped height makes a sheet across the bottom of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // 设置按钮点击事件
        binding.confirmButton.setOnClickListener(v -> {
            if (confirmCallback != null) confirmCallback.onConfirm();
            dialog.dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Returns the dialog so the caller can close it. Only confirm reports a choice, as option 1;
     * cancel reports nothing.
     */
    public static Dialog showOptionDialog(Context context, OptionListener listener) {
        Dialog dialog = new Dialog(context, R.style.LoadingDialogTheme);
        final OptionDialogBinding binding = (OptionDialogBinding) DataBindingUtil.bind(View.inflate(context, R.layout.msg_delete_dialog, null));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.NO_GRAVITY);
        // A fixed 270 by 139 dp box is converted to pixels so it keeps the same size at any screen
        // density.
        window.setLayout(AppUtils2.dpToPx(context, 270.0F), AppUtils2.dpToPx(context, 139.0F));
        dialog.show();
        binding.cancelButton.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        binding.confirmButton.setOnClickListener((v) -> {
            if (listener != null) listener.onOptionSelected(1);
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Agree reports option 0 and closes; cancel only closes. The body text gets two tappable
     * ranges that open the agreement pages.
     */
    public static Dialog showPrivacyDialog(Context context, OptionListener listener) {
        Dialog dialog = new Dialog(context, R.style.LoadingDialogTheme);
        final HeaderBinding2 binding = (HeaderBinding2) DataBindingUtil.bind(View.inflate(context, R.layout.login_dialog, null));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.NO_GRAVITY);
        window.setLayout(AppUtils2.dpToPx(context, 270.0F), AppUtils2.dpToPx(context, 130.0F));
        dialog.show();
        binding.agreeButton.setOnClickListener((v) -> {
            listener.onOptionSelected(0);
            dialog.dismiss();
        });
        binding.cancelButton.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        String content = context.getString(R.string.user_privacy);
        SpannableString spannableString = new SpannableString(content);
        // Characters 5 to 8 (the end index 9 is exclusive) open the user agreement. These offsets
        // assume the wording of user_privacy, so editing or translating that string moves the
        // links.
        spannableString.setSpan(new MyClickSpan(context) {
            @Override
            public void onClick(@NonNull View widget) {
                AppNavigator.getInstance().openUrl(context, LinkUrls.USER_AGREEMENT);
            }
        }, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Everything from character 11 to the end of the text opens the privacy policy.
        spannableString.setSpan(new MyClickSpan(context) {
            @Override
            public void onClick(@NonNull View widget) {
                AppNavigator.getInstance().openUrl(context, LinkUrls.PRIVACY_POLICY);
            }
        }, 11, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contentText.setText(spannableString);
        // A transparent highlight hides the colored flash on a tapped span.
        binding.contentText.setHighlightColor(Color.TRANSPARENT);
        // The movement method makes the TextView pass taps to the spans' onClick.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        return dialog;
    }

    /**
     * Group chats get a 106 dp menu showing both items; other chats get a 53 dp menu with the
     * first item hidden. Item 0 or 1 is reported, and the popup is placed centered just above the
     * anchor view.
     */
    public static PopupWindow showMenuPopup(Context context, View view, boolean isGroup, PopupListener listener) {
        // 计算octionView的起始位置
        int[] results = new int[2];
        // This is the anchor's screen position in pixels, used to place the popup.
        view.getLocationOnScreen(results);
        // 初始化 PopupWindow
        View optionupMenuView = View.inflate(context, R.layout.option_add_group_menu, null);
        View tv1 = optionupMenuView.findViewById(R.id.group_tv);
        View tv2 = optionupMenuView.findViewById(R.id.set_group_icon);
        ViewGroup.LayoutParams params = null;
        if (isGroup) {
            params = new ViewGroup.LayoutParams(AppUtils2.dpToPx(HkApplication.getInstance(), 106.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            tv1.setVisibility(View.VISIBLE);
        } else {
            params = new ViewGroup.LayoutParams(AppUtils2.dpToPx(HkApplication.getInstance(), 53.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            tv1.setVisibility(View.GONE);
        }
        optionupMenuView.setLayoutParams(params);
        // 测量高度
        optionupMenuView.measure(View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // This repeats the dp width chosen for params.width, so the popup and its content match.
        int width = AppUtils2.dpToPx(HkApplication.getInstance(), isGroup ? 106.0F : 53.0F);
        int height = optionupMenuView.getMeasuredHeight();
        PopupWindow popupWindow = new PopupWindow(width, height);
        popupWindow.setContentView(optionupMenuView);
        popupWindow.setOutsideTouchable(true);
        // 设置事件
        tv1.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(0);
            popupWindow.dismiss();
        });
        tv2.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(1);
            popupWindow.dismiss();
        });
        // 显示在view的中间上方
        int x = results[0] + view.getWidth() / 2 - width / 2;
        int y = results[1] - height;
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        return popupWindow;
    }

    /**
     * Only when the user confirms does this post an ExitGroupEvent carrying the conversation id
     * and finish the activity; cancelling leaves the activity open.
     */
    public static void quitGroup(AppCompatActivity activity, String conversationId) {
        QuitDialog quitDialog = new QuitDialog();
        quitDialog.showSafely(activity.getSupportFragmentManager(), "showQuitGroupDialog");
        quitDialog.setListener(new QuitDialog.QuitListener() {
            @Override
            public void onCertainButtonClick() {
                ExitGroupEvent event = new ExitGroupEvent();
                event.setGroupId(conversationId);
                EventBus.getDefault().post(event);
                activity.finish();
            }
        });
    }

    /**
     * A full-width menu sheet at the top of the screen. Each item dismisses the dialog and starts
     * its action. outside_layout acts as a backdrop that only closes the menu.
     */
    public static void showAddMenuDialog(Context context) {
        // 初始化 Dialog
        Dialog dialog = new Dialog(context, R.style.LoadingDialogTheme);
        View addPopupMenuView = View.inflate(context, R.layout.add_popup_menu, null);
        dialog.setContentView(addPopupMenuView);
        // 设置宽度屏幕
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // 设置按钮点击事件
        addPopupMenuView.findViewById(R.id.outside_layout).setOnClickListener(v -> {
            dialog.dismiss();
        });
        addPopupMenuView.findViewById(R.id.start_group_chat).setOnClickListener(v -> {
            dialog.dismiss();
            // The group-launch screen is opened with extra_key set to 1.
            Intent intent2 = new Intent(context, LaunchGroupActivity.class);
            intent2.putExtra("extra_key", 1);
            context.startActivity(intent2);
        });
        addPopupMenuView.findViewById(R.id.add_outside_contact).setOnClickListener(v -> {
            // Navigation goes through ARouter by path, so this path must match a registered route.
            ARouter.getInstance().build("/hknative/contact/addOutContact").navigation();
            dialog.dismiss();
        });
        addPopupMenuView.findViewById(R.id.top_sync_bpoeration).setOnClickListener(v -> {
            // Contacts are synced for the current account's user id.
            ContactManager.getInstance().syncContacts(AccountManager.getInstance().getUserId());
            dialog.dismiss();
        });
        // Both this item and the next open the same SMS search screen.
        addPopupMenuView.findViewById(R.id.group_item_start_call).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(context, SearchSmsActivity.class);
            context.startActivity(intent);
        });
        addPopupMenuView.findViewById(R.id.group_item_text).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(context, SearchSmsActivity.class);
            context.startActivity(intent);
        });
    }
}
