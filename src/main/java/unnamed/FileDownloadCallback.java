/*
 * Completes a download started by FileClickListener. Success and failure both dismiss the
 * activity's loading indicator. Success also sets the saved file as the shared player's source,
 * toggles playback with the row's play image and hides the download tip.
 */
package unnamed;

import android.view.View;

import com.dorvolia.haiqixin.ui.MessageActivity;

public class FileDownloadCallback implements AudioDownloader.DownloadCallback {
    public final FileClickListener clickListener;

    public FileDownloadCallback(FileClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String savedFile) {
        ((MessageActivity) MessageListAdapter.getContext(clickListener.adapter)).dismissLoading();
        clickListener.adapter.audioPlayer.setDataSource(savedFile);
        clickListener.adapter.toggleAudioPlayback(clickListener.adapter.audioPlayer, savedFile, clickListener.binding.playImage);
        clickListener.binding.downloadTipView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        ((MessageActivity) MessageListAdapter.getContext(clickListener.adapter)).dismissLoading();
    }

    /**
     * Progress values are ignored.
     */
    @Override
    public void onProgress(int progress) {

    }
}
