/*
 * Feeds a RecyclerView chat list from an in-memory list of ChatMsg. getItemViewType returns each
 * message's show type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * avatar, name, content, send status and the tip, time or normal layout, either inline or through
 * a per-type bind method. All audio rows share one AudioPlayer; each row registers a playback
 * listener under its URL or local path, and toggleAudioPlayback pauses or resumes while
 * audioPositions keeps where each source was paused. Every list-changing method sends the matching
 * notify call, and clicks leave through MessageActionListener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.dorvolia.base.bean.NoticeMsgResponse;
import com.dorvolia.base.image.FileAttachment;
import com.dorvolia.base.image.ImageAttachment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvolia.base.image.ImageLoadCallback;
import com.dorvolia.base.media.AudioPlayer;
import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;
import com.dorvolia.haiqixin.notice.bean.LocationResponse;
import com.dorvolia.haiqixin.sdk.android.GsonManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list in display order, where index i is adapter position i, so each mutation below
     * is followed by the notify call that describes it.
     */
    public final List<ChatMsg> messages = new ArrayList<>();
    /**
     * May be null. Each click handler checks it at click time, so with no listener taps do
     * nothing, and long presses are still consumed by returning true.
     */
    public MessageActionListener listener;
    /**
     * One player for every audio and file row. Rows compare its getAudioFile() with their own URL
     * or path to decide which play image to show.
     */
    public AudioPlayer audioPlayer;
    /**
     * Last paused position per source key: the URL for audio rows and the absolute local path for
     * file rows. toggleAudioPlayback writes it on pause, and the row listeners remove it on
     * completion or error, so the next play of that source does not seek.
     */
    public Map<String, Integer> audioPositions = new HashMap<>();
    /**
     * FileClickListener and FileDownloadCallback read this through getContext and cast it to
     * MessageActivity, so it has to be that activity for their loading-indicator calls to work.
     */
    public Context context;


    /**
     * The player is created once here with the same context and is kept for the adapter's
     * lifetime.
     */
    public MessageListAdapter(Context context) {
        this.context = context;
        audioPlayer = new AudioPlayer(context);
    }

    public static MessageActionListener getListener(MessageListAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the adapter's own map object, so changes made through it change what
     * toggleAudioPlayback seeks to.
     */
    public static Map getAudioPositions(MessageListAdapter adapter) {
        return adapter.audioPositions;
    }

    public static Context getContext(MessageListAdapter adapter) {
        return adapter.context;
    }

    /**
     * The new item's index is size-1 after adding: appending to 3 messages notifies position 3.
     */
    public void addMessage(ChatMsg message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * The parameter shadows the field, so the bare messages.size() here is the argument's size.
     * The start is computed after addAll: with 5 existing and 3 new, the size becomes 8 and the
     * range starts at 8-3=5 with count 3. An empty argument notifies a zero-length range.
     */
    public void addMessages(List<ChatMsg> messages) {
        this.messages.addAll(messages);
        notifyItemRangeInserted(this.messages.size() - messages.size(), messages.size());
    }

    /**
     * Keeps the argument's order, so its first element becomes position 0 and every existing item
     * shifts down by the argument's size.
     */
    public void insertMessagesAtStart(List<ChatMsg> messages) {
        this.messages.addAll(0, messages); // 添加到列表开始
        notifyItemRangeInserted(0, messages.size()); // 更新显示结果
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * RecyclerView reads item ids only when stable ids are enabled, and this class never calls
     * setHasStableIds, so the constant 0 is not used.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The view type is the show type, so the seven values handled in onCreateViewHolder must cover
     * every show type a message can carry; any other value gets a null holder there.
     */
    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getShowType();
    }

    /**
     * Clears every position at once; the player and audioPositions are left untouched.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * When playing, pauses, stores the current position under url and sets the same image the row
     * listeners show after interrupt, completion or error. Otherwise sets the image used by
     * onStart, starts on the music stream and seeks to a saved positive position for url. Callers
     * set the data source beforehand, because this method never does. The url passed must be the
     * same key the row's listener clears, or saved positions outlive completion.
     */
    public void toggleAudioPlayback(AudioPlayer audioPlayer, String url, ImageView imageView) {
        if (audioPlayer.isPlaying()) {
            // 暂停播放
            audioPlayer.pause();

            //记录当前播放进度
            int currentPosition = audioPlayer.getCurrentPosition();
            // A position of 0 is stored too; the resume branch skips the seek for non-positive
            // values.
            audioPositions.put(url, currentPosition);
            imageView.setImageResource(2131558472);
        } else {
            imageView.setImageResource(2131558469);
            audioPlayer.start(AudioManager.STREAM_MUSIC);
            //获取保存的播放位置
            if (audioPositions.containsKey(url)) {
                int savedPosition = audioPositions.get(url);
                if (savedPosition > 0) {
                    audioPlayer.seekTo(savedPosition);
                }
            }
        }
    }

    /**
     * Returns null for 0 or 1 messages; with 4 messages it returns index 2.
     */
    public ChatMsg getSecondLastMessage() {
        if (messages.size() > 1) {
            return messages.get(messages.size() - 2);
        } else {
            return null;
        }
    }

    /**
     * Negative or too-large positions return null instead of throwing.
     */
    public ChatMsg getMessageAt(int position) {
        if (position < messages.size() && position >= 0) {
            return messages.get(position);
        } else {
            return null;
        }
    }

    /**
     * Linear search by msgId that skips entries without MessageInfo and returns the first match,
     * or -1. The argument's getMsgId() is read whenever a candidate has MessageInfo, so the
     * argument must not be null then.
     */
    public int indexOfMessageInfo(MessageInfo messageInfo) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMsg chatMsg = messages.get(i);
            if (chatMsg.getMessageInfo() != null && TextUtils.equals(messageInfo.getMsgId(), chatMsg.getMessageInfo().getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as indexOfMessageInfo, but the argument's getMessageInfo() must be non-null
     * whenever a candidate with MessageInfo is compared.
     */
    public int indexOfMessage(ChatMsg message) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMsg chatMsg = messages.get(i);
            if (chatMsg.getMessageInfo() != null && TextUtils.equals(chatMsg.getMessageInfo().getMsgId(), message.getMessageInfo().getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * position must lie in 0..size-1; otherwise List.remove throws IndexOutOfBoundsException
     * before any notify is sent.
     */
    public void removeMessageAt(int position) {
        messages.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Does not stop at the first hit: every entry whose msgId equals the new message's is replaced
     * by that object, and each index is notified. With no match nothing changes, so an unknown
     * message is never added.
     */
    public void updateMessage(ChatMsg message) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMsg chatMsg = messages.get(i);
            if (chatMsg.getMessageInfo() != null && TextUtils.equals(chatMsg.getMessageInfo().getMsgId(), message.getMessageInfo().getMsgId())) {
                messages.set(i, message); // 替换消息
                notifyItemChanged(i);
            }
        }
    }

    /**
     * The message is read by position. Each branch casts the holder to the class
     * onCreateViewHolder created for that show type, so the two tables must agree or the cast
     * throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMsg chatMsg = messages.get(position);
        // Show types 4101 and 4102 share this inline path, and which half runs depends on the
        // holder class, not on the value.
        if (chatMsg.getShowType() == 4101 || chatMsg.getShowType() == 4102) {
            MessageInfo messageInfo = chatMsg.getMessageInfo();
            if (holder instanceof SelfMessageHolder) {
                SelfMessageHolder selfHolder = (SelfMessageHolder) holder;
                ItemBindingBase binding = selfHolder.binding;
                // isShowHead only sets the first avatar state. The type block further down makes
                // the avatar visible again, and reloads it, for every type except 4099.
                if (chatMsg.isShowHead()) {
                    binding.headImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadAvatar(binding.headImage, AccountManager.getInstance().getHeadImage());
                } else {
                    binding.headImage.setVisibility(View.INVISIBLE);
                }

                // The status string selects exactly one of the sending, success and failure views,
                // and any other status, null included, hides all three. The success text is chosen
                // by sendWay "1" and the failure text by sendWay "2".
                if (TextUtils.equals(messageInfo.getStatus(), "MSG_SEND")) {
                    binding.failLayout.setVisibility(View.GONE);
                    binding.sendingView.setVisibility(View.VISIBLE);
                    binding.successLayout.setVisibility(View.GONE);
                } else if (TextUtils.equals(messageInfo.getStatus(), "MSG_SUCCESS")) {
                    binding.sendingView.setVisibility(View.GONE);
                    binding.failLayout.setVisibility(View.GONE);
                    binding.successLayout.setVisibility(View.VISIBLE);
                    binding.successText.setText(TextUtils.equals(messageInfo.getSendWay(), "1") ? 2131689762 : 2131689763);
                } else if (TextUtils.equals(messageInfo.getStatus(), "MSG_FAIL")) {
                    binding.sendingView.setVisibility(View.GONE);
                    binding.failLayout.setVisibility(View.VISIBLE);
                    binding.failText.setText(TextUtils.equals(messageInfo.getSendWay(), "2") ? 2131689765 : 2131689764);
                    binding.successLayout.setVisibility(View.GONE);
                } else {
                    binding.sendingView.setVisibility(View.GONE);
                    binding.failLayout.setVisibility(View.GONE);
                    binding.successLayout.setVisibility(View.GONE);
                }

                // A new listener is set on each bind, so a recycled view reports the message bound
                // now. Taps for which ClickGuard.isFastClick() is true are ignored.
                binding.failLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (!ClickGuard.isFastClick()) {
                                listener.onMessageClick(chatMsg);
                            }
                        }
                    }
                });
                String content = "";
                // Action "5" content is parsed as LocationResponse JSON and shown as a location
                // line, and other actions show the raw content. Content that parses to null would
                // throw on getLocation during binding.
                if (TextUtils.equals("5", messageInfo.getAction())) {
                    String contnetSource = messageInfo.getContent();
                    Logger.debug("MessageListAdapter", contnetSource);
                    LocationResponse locationResponse = (LocationResponse) GsonManager.getInstance().fromJson(contnetSource, LocationResponse.class);
                    content = "位置:\n" + locationResponse.getLocation();
                } else {
                    content = messageInfo.getContent();
                }
                binding.contentText.setText(content); // 动态绑定数据

                binding.headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactManager.getInstance().openPersonDetail(messageInfo.getHk_send());
                    }
                });

                // 4099 shows only the tip title and hides the avatar, 4100 shows the time layout
                // with the formatted message time, and 4097 shows the normal view. Other types
                // leave those three views as the recycled view had them, while still making the
                // avatar visible and reloading it.
                int type = chatMsg.getType();
                if (type == 4099) {
                    binding.tipTitleView.setVisibility(View.VISIBLE);
                    binding.normalView.setVisibility(View.GONE);
                    binding.timeLayout.getRoot().setVisibility(View.GONE);
                    binding.headImage.setVisibility(View.INVISIBLE);
                } else {
                    binding.headImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadAvatar(binding.headImage, AccountManager.getInstance().getHeadImage());
                    if (type == 4100) {
                        binding.timeLayout.getRoot().setVisibility(View.VISIBLE);
                        binding.timeLayout.timeText.setText(AppUtils2.formatTimeAutoShort(messageInfo.getTime(), true));
                        binding.tipTitleView.setVisibility(View.GONE);
                        binding.normalView.setVisibility(View.GONE);
                    } else if (type == 4097) {
                        binding.tipTitleView.setVisibility(View.GONE);
                        binding.normalView.setVisibility(View.VISIBLE);
                        binding.timeLayout.getRoot().setVisibility(View.GONE);
                    }
                }
            } else if (holder instanceof OtherMessageHolder) {
                OtherMessageHolder otherHolder = (OtherMessageHolder) holder;
                OtherMessageBinding binding = otherHolder.binding;
                // userInfo is dereferenced when chatType is 1 or the avatar is shown, so
                // UserManager has to return a user for each such sender.
                UserInfo userInfo = UserManager.getInstance().getUserInfo(messageInfo.getHkSend());
                if (messageInfo.getChatType() == 1) {
                    binding.nameText.setVisibility(View.VISIBLE);
                    binding.nameText.setText(userInfo.getName());
                } else {
                    binding.nameText.setVisibility(View.GONE);
                }

                if (chatMsg.isShowHead()) {
                    binding.headImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadAvatar(binding.headImage, userInfo.getHead());
                } else {
                    binding.headImage.setVisibility(View.INVISIBLE);
                }

                // Same location handling as the self branch, without the debug log.
                if (TextUtils.equals("5", messageInfo.getAction())) {
                    String contnetSource = messageInfo.getContent();
                    String content = "";
                    LocationResponse locationResponse = (LocationResponse) GsonManager.getInstance().fromJson(contnetSource, LocationResponse.class);
                    content = "位置:\n" + locationResponse.getLocation();
                    binding.contentText.setText(content);
                } else {
                    binding.contentText.setText(messageInfo.getContent()); // 动态绑定数据
                }

                binding.headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactManager.getInstance().openPersonDetail(messageInfo.getHkSend());
                    }
                });

                // Same type layout as the self branch, except that the avatar is made visible
                // without reloading, so it keeps whatever image was loaded above or earlier.
                int type = chatMsg.getType();
                if (type == 4099) {
                    binding.tipTitleView.setVisibility(View.VISIBLE);
                    binding.normalView.setVisibility(View.GONE);
                    binding.timeLayout.getRoot().setVisibility(View.GONE);
                    binding.headImage.setVisibility(View.INVISIBLE);
                } else {
                    binding.headImage.setVisibility(View.VISIBLE);
                    if (type == 4100) {
                        binding.timeLayout.getRoot().setVisibility(View.VISIBLE);
                        binding.timeLayout.timeText.setText(AppUtils2.formatTimeAutoShort(messageInfo.getTime(), true));
                        binding.tipTitleView.setVisibility(View.GONE);
                        binding.normalView.setVisibility(View.GONE);
                    } else if (type == 4097) {
                        binding.tipTitleView.setVisibility(View.GONE);
                        binding.normalView.setVisibility(View.VISIBLE);
                        binding.timeLayout.getRoot().setVisibility(View.GONE);
                    }
                }
            }
        } else if (chatMsg.getShowType() == 4104) {
            // Each of these show types has its own bind method. Show types not listed bind nothing
            // but still get the long-click handler below.
            bindTextMessage(chatMsg, (TextMessageHolder) holder);
        } else if (chatMsg.getShowType() == 4103) {
            bindImageMessage(chatMsg, (ImageMessageHolder) holder);
        } else if (chatMsg.getShowType() == 4105) {
            bindAudioMessage(chatMsg, (AudioMessageHolder) holder);
        } else if (chatMsg.getShowType() == 4112) {
            bindFileMessage(chatMsg, (FileMessageHolder) holder);
        } else if (chatMsg.getShowType() == 4113) {
            bindNoticeMessage(chatMsg, (NoticeMessageHolder) holder);
        }

        // Every show type except 4113 gets a long-click handler on the view with id content from
        // the material library's R class. Each such layout must contain that id, or findViewById
        // returns null and this call throws. Returning true consumes the press even when no
        // listener is set.
        if (chatMsg.getShowType() != 4113) {
            holder.itemView.findViewById(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onMessageLongClick(v, chatMsg);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each show type to its holder class and layout resource; unknown types return null.
        switch (viewType) {
            case 4101:
                return new SelfMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131427469, parent, false));
            case 4102:
                return new OtherMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131427461, parent, false));
            case 4103:
                return new ImageMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131427460, parent, false));
            case 4104:
                return new TextMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131427468, parent, false));
            case 4105:
                return new AudioMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131427467, parent, false));
            case 4112:
                return new FileMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131427459, parent, false));
            case 4113:
                return new NoticeMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131427462, parent, false));
            default:
                return null;
        }
    }

    /**
     * Binds a downloadable audio-file row. It parses the content JSON into FileAttachment, draws
     * the duration bars and text, shows the download tip while no local file exists, registers a
     * player listener under the local absolute path and hands the play control to
     * FileClickListener. Empty content skips all of that, so the row keeps the earlier bars, text
     * and click handler of a recycled view.
     */
    public final void bindFileMessage(ChatMsg chatMsg, FileMessageHolder holder) {
        FileMessageBinding binding = holder.binding;
        UserInfo userInfo = UserManager.getInstance().getUserInfo(chatMsg.getMessageInfo().getHkSend());
        if (chatMsg.getMessageInfo().getChatType() == 1) {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.nameText.setText(userInfo.getName());
        } else {
            binding.nameText.setVisibility(View.GONE);
        }

        if (chatMsg.isShowHead()) {
            binding.headImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(binding.headImage, userInfo.getHead());
        } else {
            binding.headImage.setVisibility(View.INVISIBLE);
        }
        String contentJson = chatMsg.getMessageInfo().getContent();
        if (!TextUtils.isEmpty(contentJson)) {
            FileAttachment fileAttachment = GsonManager.getInstance().convert(contentJson, FileAttachment.class);
            // The bar count is ceil(time / 10): time 25 gives 2.5, rounded up to 3 bars; time 10
            // gives 1; time 0 gives none. Old bars are removed first, so a recycled row does not
            // keep extra ones.
            int time = (int) Math.ceil(fileAttachment.getTime() / 10f);
            binding.voiceBarLayout.removeAllViews();
            for (int i = 0; i < time; i++) {
                ImageView imageView = new ImageView(HkApplication.getInstance());
                imageView.setImageResource(2131558425);
                binding.voiceBarLayout.addView(imageView);
            }
            binding.durationText.setText(String.format(HkApplication.getInstance().getString(2131689575), fileAttachment.getTime()));
            // This path comes from the downloader's mapping of the URL, and FileClickListener
            // plays the same path. The listener key, the playing check and the audioPositions key
            // therefore all line up.
            File file = AudioDownloader.getInstance().getLocalFile(fileAttachment.getUrl());
            if (file.exists()) {
                binding.downloadTipView.setVisibility(View.GONE);
            } else {
                binding.downloadTipView.setVisibility(View.VISIBLE);
            }
            Logger.debug("MessageListAdapter", "path:" + file.getAbsolutePath());
            // The callbacks swap this row's play image between its two states. Completion and
            // error also clear the saved position, so the next play starts without a seek.
            audioPlayer.addListener(file.getAbsolutePath(), new AudioPlaybackListener() {
                @Override
                public void onPlaying(long duration) {
                    Logger.debug("MessageListAdapter", "showReceiveAudio onPlaying:" + binding.playImage);
                    binding.playImage.setImageResource(2131558469);
                }

                @Override
                public void onInterrupt() {
                    Logger.debug("MessageListAdapter", "showReceiveAudio onInterrupt:" + binding.playImage);
                    binding.playImage.setImageResource(2131558472);
                }

                @Override
                public void onCompletion() {
                    Logger.debug("MessageListAdapter", "showReceiveAudio onCompletion");
                    binding.playImage.setImageResource(2131558472);
                    audioPositions.remove(file.getAbsolutePath());
                }

                @Override
                public void onStart() {
                    binding.playImage.setImageResource(2131558469);
                }

                @Override
                public void onError(String error) {
                    binding.playImage.setImageResource(2131558472);
                    audioPositions.remove(file.getAbsolutePath());
                }
            });
            // The image is reset first and switched to the playing one only if the shared player
            // is playing this exact path, so a recycled row never shows another row's state.
            binding.playImage.setImageResource(2131558472);
            if (audioPlayer.isPlaying() && TextUtils.equals(file.getAbsolutePath(), audioPlayer.getAudioFile())) {
                binding.playImage.setImageResource(2131558469);
            }

            // A fresh FileClickListener is created on each bind and captures this row's file,
            // attachment and binding.
            binding.playImage.setOnClickListener(new FileClickListener(this, file, fileAttachment, binding));
        }

        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactManager.getInstance().openPersonDetail(chatMsg.getMessageInfo().getHkSend());
            }
        });

        // Same type layout as the other bind methods; the avatar is made visible but not reloaded
        // here.
        int type = chatMsg.getType();
        if (type == 4099) {
            binding.tipTitleView.setVisibility(View.VISIBLE);
            binding.normalView.setVisibility(View.GONE);
            binding.timeLayout.getRoot().setVisibility(View.GONE);
            binding.headImage.setVisibility(View.INVISIBLE);
        } else {
            binding.headImage.setVisibility(View.VISIBLE);
            if (type == 4100) {
                binding.timeLayout.getRoot().setVisibility(View.VISIBLE);
                binding.timeLayout.timeText.setText(AppUtils2.formatTimeAutoShort(chatMsg.getMessageInfo().getTime(), true));
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.GONE);
            } else if (type == 4097) {
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.VISIBLE);
                binding.timeLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds an image row. It sizes the image and its container from the attachment's width and
     * height against the screen size, loads the URL with a callback that shows a fallback picture
     * on failure, and on tap opens the preview route with the attachment URL.
     */
    public final void bindImageMessage(ChatMsg chatMsg, ImageMessageHolder holder) {
        ImageMessageBinding binding = holder.binding;
        UserInfo userInfo = UserManager.getInstance().getUserInfo(chatMsg.getMessageInfo().getHkSend());
        if (chatMsg.getMessageInfo().getChatType() == 1) {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.nameText.setText(userInfo.getName());
        } else {
            binding.nameText.setVisibility(View.GONE);
        }

        if (chatMsg.isShowHead()) {
            binding.headImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(binding.headImage, userInfo.getHead());
        } else {
            binding.headImage.setVisibility(View.INVISIBLE);
        }
        String contentJson = chatMsg.getMessageInfo().getContent();
        if (!TextUtils.isEmpty(contentJson)) {
            ImageAttachment imageAttachment = GsonManager.getInstance().convert(contentJson, ImageAttachment.class);
            // Both views get the computed size before loading, so the row takes its final height
            // before the image arrives.
            BitmapUtils.ImageSize imageSize = BitmapUtils.calculateSize(imageAttachment.getWidth(), imageAttachment.getHeight(), BitmapUtils.getScreenWidth(), BitmapUtils.getScreenHeight());
            BitmapUtils.setViewSize(imageSize.width, imageSize.height, binding.contentImage);
            BitmapUtils.setViewSize(imageSize.width, imageSize.height, binding.imageLayout);
            if (!TextUtils.isEmpty(imageAttachment.getUrl())) {
                ImageLoader2.loadImageWithCallback(binding.contentImage, imageAttachment.getUrl(), -1, new ImageLoadCallback() {
                    @Override
                    public void loadResult(boolean succeed) {
                        // On failure the container keeps the computed size, while the image view
                        // shrinks to a square of half the smaller side: for 400 by 300 that is
                        // min(200, 150) = 150 by 150, with the fallback resource stretched by
                        // FIT_XY. Success switches back to CENTER_CROP, which matters because
                        // recycled views may carry FIT_XY.
                        if (!succeed) {
                            binding.contentImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            binding.contentImage.setImageResource(2131558444);
                            BitmapUtils.setViewSize(imageSize.width, imageSize.height, binding.imageLayout);
                            BitmapUtils.setViewSize(Math.min(imageSize.width / 2, imageSize.height / 2), Math.min(imageSize.width / 2, imageSize.height / 2), binding.contentImage);
                        } else {
                            binding.contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                });
            }
            // Sends isOrigin "1" with the attachment URL, whereas the preview from bindTextMessage
            // sends "0" with the file URL.
            binding.contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击查看大图
                    ARouter.getInstance().build("/hknative/message/preview")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withString("path", imageAttachment.getUrl())
                            .withString("isOrigin", "1")
                            .navigation();
                }
            });
        }
        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactManager.getInstance().openPersonDetail(chatMsg.getMessageInfo().getHkSend());
            }
        });

        int type = chatMsg.getType();
        if (type == 4099) {
            binding.tipTitleView.setVisibility(View.VISIBLE);
            binding.normalView.setVisibility(View.GONE);
            binding.timeLayout.getRoot().setVisibility(View.GONE);
            binding.headImage.setVisibility(View.INVISIBLE);
        } else {
            binding.headImage.setVisibility(View.VISIBLE);
            if (type == 4100) {
                binding.timeLayout.getRoot().setVisibility(View.VISIBLE);
                binding.timeLayout.timeText.setText(AppUtils2.formatTimeAutoShort(chatMsg.getMessageInfo().getTime(), true));
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.GONE);
            } else if (type == 4097) {
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.VISIBLE);
                binding.timeLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Notice rows bind no avatar, name or status. The content JSON is converted to
     * NoticeMsgResponse, and its message becomes a SpannableString through UnitConverter.
     */
    public final void bindNoticeMessage(ChatMsg chatMsg, NoticeMessageHolder holder) {
        DetailBinding binding = holder.binding;
        String contentJson = chatMsg.getMessageInfo().getContent();
        NoticeMsgResponse noticeMsgResponse = GsonManager.getInstance().convert(contentJson, NoticeMsgResponse.class);
        SpannableString content = UnitConverter.toSpannable(noticeMsgResponse.getMessage());
        binding.contentText.setText(content); // 动态绑定数据

        int type = chatMsg.getType();
        // Only these three types change visibility, and 4099 here has no avatar to hide.
        switch (type) {
            case 4099:
                binding.tipTitleView.setVisibility(View.VISIBLE);
                binding.normalView.setVisibility(View.GONE);
                binding.timeLayout.getRoot().setVisibility(View.GONE);
                break;
            case 4100:
                binding.timeLayout.getRoot().setVisibility(View.VISIBLE);
                binding.timeLayout.timeText.setText(AppUtils2.formatTimeAutoShort(chatMsg.getMessageInfo().getTime(), true));
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.GONE);
                break;

            case 4097:
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.VISIBLE);
                binding.timeLayout.getRoot().setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Binds an audio row that plays straight from its file URL. The avatar and avatar tap use the
     * signed-in account, the content JSON supplies the duration for bars and text, the listener
     * and the play tap are keyed by getFileUrl(), and send status is shown as in the self branch
     * of onBindViewHolder.
     */
    public final void bindAudioMessage(ChatMsg chatMsg, AudioMessageHolder holder) {
        ProfileBinding binding = holder.binding;
        // The user looked up is the current account from AccountManager, not the message sender.
        UserInfo userInfo = UserManager.getInstance().getUserInfo(AccountManager.getInstance().getUserId());

        if (chatMsg.isShowHead()) {
            binding.headImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(binding.headImage, userInfo.getHead());
        } else {
            binding.headImage.setVisibility(View.INVISIBLE);
        }

        String contentJson = chatMsg.getMessageInfo().getContent();
        // url is read even when the content is empty. It serves as the listener key, the playing
        // check, the data source and the audioPositions key.
        String url = chatMsg.getMessageInfo().getFileUrl();
        if (!TextUtils.isEmpty(contentJson)) {
            FileAttachment fileAttachment = GsonManager.getInstance().convert(contentJson, FileAttachment.class);

            int time = (int) Math.ceil(fileAttachment.getTime() / 10f);
            binding.voiceBarLayout.removeAllViews();
            for (int i = 0; i < time; i++) {
                ImageView imageView = new ImageView(HkApplication.getInstance());
                imageView.setImageResource(2131558425);
                binding.voiceBarLayout.addView(imageView);
            }
            binding.durationText.setText(String.format(HkApplication.getInstance().getString(2131689575), fileAttachment.getTime()));
            audioPlayer.addListener(url, new AudioPlaybackListener() {
                @Override
                public void onPlaying(long duration) {
                    // onPlaying chooses the image from isPlaying at call time rather than always
                    // showing the playing state.
                    if (audioPlayer.isPlaying()) {
                        binding.playImage.setImageResource(2131558469);
                    } else {
                        binding.playImage.setImageResource(2131558472);
                    }
                }

                @Override
                public void onInterrupt() {
                    binding.playImage.setImageResource(2131558472);
                }

                @Override
                public void onCompletion() {
                    binding.playImage.setImageResource(2131558472);
                    audioPositions.remove(url);
                }

                @Override
                public void onStart() {
                    binding.playImage.setImageResource(2131558469);
                }

                @Override
                public void onError(String error) {
                    binding.playImage.setImageResource(2131558472);
                    audioPositions.remove(url);
                }
            });

            binding.playImage.setImageResource(2131558472);
            if (audioPlayer.isPlaying() && TextUtils.equals(url, audioPlayer.getAudioFile())) {
                binding.playImage.setImageResource(2131558469);
            }

            // Same decision as the local-file branch of FileClickListener, without any download. A
            // different current source is stopped and replaced, the same source only toggles, and
            // no source means set the source, then toggle.
            binding.playImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioPlayer.getAudioFile() != null) {
                        if (!TextUtils.equals(url, audioPlayer.getAudioFile())) {
                            audioPlayer.stop();
                            audioPlayer.setDataSource(url);
                            toggleAudioPlayback(audioPlayer, url, binding.playImage);
                        } else {
                            toggleAudioPlayback(audioPlayer, url, binding.playImage);
                        }
                    } else {
                        audioPlayer.setDataSource(url);
                        toggleAudioPlayback(audioPlayer, url, binding.playImage);
                    }
                }
            });
        }
        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactManager.getInstance().openPersonDetail(AccountManager.getInstance().getUserId());
            }
        });
        // Failure-view taps report the message through the listener and are skipped when
        // ClickGuard.isFastClick() is true.
        binding.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (!ClickGuard.isFastClick()) {
                        listener.onMessageClick(chatMsg);
                    }
                }
            }
        });
        // Status handling is identical to the self branch of onBindViewHolder.
        if (TextUtils.equals(chatMsg.getMessageInfo().getStatus(), "MSG_SEND")) {
            binding.failLayout.setVisibility(View.GONE);
            binding.sendingView.setVisibility(View.VISIBLE);
            binding.successLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(chatMsg.getMessageInfo().getStatus(), "MSG_SUCCESS")) {
            binding.sendingView.setVisibility(View.GONE);
            binding.failLayout.setVisibility(View.GONE);
            binding.successLayout.setVisibility(View.VISIBLE);
            binding.successText.setText(TextUtils.equals(chatMsg.getMessageInfo().getSendWay(), "1") ? 2131689762 : 2131689763);
        } else if (TextUtils.equals(chatMsg.getMessageInfo().getStatus(), "MSG_FAIL")) {
            binding.sendingView.setVisibility(View.GONE);
            binding.failLayout.setVisibility(View.VISIBLE);
            binding.failText.setText(TextUtils.equals(chatMsg.getMessageInfo().getSendWay(), "2") ? 2131689765 : 2131689764);
            binding.successLayout.setVisibility(View.GONE);
        } else {
            binding.sendingView.setVisibility(View.GONE);
            binding.failLayout.setVisibility(View.GONE);
            binding.successLayout.setVisibility(View.GONE);
        }

        int type = chatMsg.getType();
        if (type == 4099) {
            binding.tipTitleView.setVisibility(View.VISIBLE);
            binding.normalView.setVisibility(View.GONE);
            binding.timeLayout.getRoot().setVisibility(View.GONE);
            binding.headImage.setVisibility(View.INVISIBLE);
        } else {
            binding.headImage.setVisibility(View.VISIBLE);
            if (type == 4100) {
                binding.timeLayout.getRoot().setVisibility(View.VISIBLE);
                binding.timeLayout.timeText.setText(AppUtils2.formatTimeAutoShort(chatMsg.getMessageInfo().getTime(), true));
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.GONE);
            } else if (type == 4097) {
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.VISIBLE);
                binding.timeLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes effect for rows that are already bound, because every handler reads this field at
     * click time instead of capturing a copy.
     */
    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds a row whose contentImage shows getImage() when that is non-empty, else getFileUrl().
     * When content JSON is present, the view is sized from an ImageAttachment, and a tap opens the
     * preview with the file URL and isOrigin "0". The avatar is the signed-in account's.
     */
    public final void bindTextMessage(ChatMsg chatMsg, TextMessageHolder holder) {
        TextMessageBinding binding = holder.binding;
        UserInfo userInfo = UserManager.getInstance().getUserInfo(AccountManager.getInstance().getUserId());

        if (chatMsg.isShowHead()) {
            binding.headImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(binding.headImage, userInfo.getHead());
        } else {
            binding.headImage.setVisibility(View.INVISIBLE);
        }
        // getImage() is preferred for the picture shown, while the preview tap always uses
        // getFileUrl().
        if (!TextUtils.isEmpty(chatMsg.getMessageInfo().getImage())) {
            ImageLoader2.loadImage(binding.contentImage, chatMsg.getMessageInfo().getImage());
        } else {
            ImageLoader2.loadImage(binding.contentImage, chatMsg.getMessageInfo().getFileUrl());
        }

        String contentJson = chatMsg.getMessageInfo().getContent();
        if (!TextUtils.isEmpty(contentJson)) {
            ImageAttachment imageAttachment = GsonManager.getInstance().convert(contentJson, ImageAttachment.class);
            BitmapUtils.ImageSize imageSize = BitmapUtils.calculateSize(imageAttachment.getWidth(), imageAttachment.getHeight(), BitmapUtils.getScreenWidth(), BitmapUtils.getScreenHeight());
            // Only contentImage is resized here, with no container sizing or load callback as in
            // bindImageMessage.
            BitmapUtils.setViewSize(imageSize.width, imageSize.height, binding.contentImage);

            binding.contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击查看大图
                    String imageUrl = chatMsg.getMessageInfo().getFileUrl();
                    ARouter.getInstance().build("/hknative/message/preview")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withString("path", imageUrl)
                            .withString("isOrigin", "0")
                            .navigation();
                }
            });
        }
        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactManager.getInstance().openPersonDetail(AccountManager.getInstance().getUserId());
            }
        });
        binding.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (!ClickGuard.isFastClick()) {
                        listener.onMessageClick(chatMsg);
                    }
                }
            }
        });
        if (TextUtils.equals(chatMsg.getMessageInfo().getStatus(), "MSG_SEND")) {
            binding.failLayout.setVisibility(View.GONE);
            binding.sendingView.setVisibility(View.VISIBLE);
            binding.successLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(chatMsg.getMessageInfo().getStatus(), "MSG_SUCCESS")) {
            binding.sendingView.setVisibility(View.GONE);
            binding.failLayout.setVisibility(View.GONE);
            binding.successLayout.setVisibility(View.VISIBLE);
            binding.successText.setText(TextUtils.equals(chatMsg.getMessageInfo().getSendWay(), "1") ? 2131689762 : 2131689763);
        } else if (TextUtils.equals(chatMsg.getMessageInfo().getStatus(), "MSG_FAIL")) {
            binding.sendingView.setVisibility(View.GONE);
            binding.failLayout.setVisibility(View.VISIBLE);
            binding.failText.setText(TextUtils.equals(chatMsg.getMessageInfo().getSendWay(), "2") ? 2131689765 : 2131689764);
            binding.successLayout.setVisibility(View.GONE);
        } else {
            binding.sendingView.setVisibility(View.GONE);
            binding.failLayout.setVisibility(View.GONE);
            binding.successLayout.setVisibility(View.GONE);
        }

        int type = chatMsg.getType();
        if (type == 4099) {
            binding.tipTitleView.setVisibility(View.VISIBLE);
            binding.normalView.setVisibility(View.GONE);
            binding.timeLayout.getRoot().setVisibility(View.GONE);
            binding.headImage.setVisibility(View.INVISIBLE);
        } else {
            binding.headImage.setVisibility(View.VISIBLE);
            if (type == 4100) {
                binding.timeLayout.getRoot().setVisibility(View.VISIBLE);
                binding.timeLayout.timeText.setText(AppUtils2.formatTimeAutoShort(chatMsg.getMessageInfo().getTime(), true));
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.GONE);
            } else if (type == 4097) {
                binding.tipTitleView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.VISIBLE);
                binding.timeLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks out of the adapter. onMessageClick comes from failure-view taps in the self, audio
     * and text rows. onMessageLongClick comes from long presses on the content view of every show
     * type except 4113 and passes the pressed view.
     */
    public interface MessageActionListener {
        void onMessageClick(ChatMsg message);

        void onMessageLongClick(View v, ChatMsg message);
    }

}
