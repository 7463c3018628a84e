/*
 * Handles a tap on a file-audio row's play control. When the local file is missing, or its name
 * differs from the name AudioDownloader derives from the attachment URL, it shows the activity's
 * loading indicator, stops the shared player and starts a download whose result goes to
 * FileDownloadCallback. Otherwise it plays or pauses the file through the adapter's shared
 * AudioPlayer and toggleAudioPlayback.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.dorvolia.base.image.FileAttachment;
import com.dorvolia.haiqixin.ui.MessageActivity;

import java.io.File;

public class FileClickListener implements View.OnClickListener {
    public final File file;
    public final FileAttachment attachment;
    public final FileMessageBinding binding;
    public final MessageListAdapter adapter;

    public FileClickListener(MessageListAdapter adapter, File file, FileAttachment fileAttachment, FileMessageBinding binding) {
        this.adapter = adapter;
        this.file = file;
        this.attachment = fileAttachment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        if (!file.exists() || !file.getName().equals(AudioDownloader.getInstance().getFileName(attachment.getUrl()))) {
            ((MessageActivity) MessageListAdapter.getContext(adapter)).showLoading();
            adapter.audioPlayer.stop();
            AudioDownloader.getInstance().download(ImageLoader2.buildCacheKey(attachment.getUrl()), attachment.getUrl(), new FileDownloadCallback(this));
        } else {
            if (adapter.audioPlayer.getAudioFile() != null) {
                // A different current source is stopped and replaced, while the same path only
                // toggles, so its saved position stays available for the seek on resume.
                if (!TextUtils.equals(file.getAbsolutePath(), adapter.audioPlayer.getAudioFile())) {
                    adapter.audioPlayer.stop();
                    adapter.audioPlayer.setDataSource(file.getAbsolutePath());
                }
                adapter.toggleAudioPlayback(adapter.audioPlayer, file.getAbsolutePath(), binding.playImage);
            } else {
                adapter.audioPlayer.setDataSource(file.getAbsolutePath());
                adapter.toggleAudioPlayback(adapter.audioPlayer, file.getAbsolutePath(), binding.playImage);
            }
        }
    }
}
