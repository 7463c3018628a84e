/*
 * Downloads a URL asynchronously with OkHttp into an "audio" folder under the app's external cache
 * directory. It reports failure, percent progress and the saved file's path to a DownloadCallback.
 * OkHttp's callbacks run off the main thread and only post messages with what codes 0, 1 and 2.
 * The shared handler turns those messages into calls on the callback field. That field is replaced
 * by each download call, so all messages go to the callback passed most recently.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AudioDownloader {
    /**
     * Created on the first getInstance call and reused after that, so every caller shares one
     * handler, client and callback.
     */
    public static AudioDownloader instance;
    public String audioDir;
    public DownloadCallback callback;

    public AudioDownloader() {
        audioDir = AppContextHolder.getAppContext().getExternalCacheDir().getAbsolutePath()
                + File.separator + "audio";
    }

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that builds this
     * object, so the callback methods run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 is failure, code 1 carries an Integer percent in obj, and code 2 carries the
            // saved file's absolute path in obj.
            switch (msg.what) {
                case 0:
                    callback.onFailure();
                    break;
                case 1:
                    callback.onProgress((Integer) msg.obj);
                    break;
                case 2:
                    callback.onSuccess((String) msg.obj);
                    break;
            }
        }
    };

    public final OkHttpClient client = new OkHttpClient();

    public static AudioDownloader getInstance() {
        if (instance == null) {
            instance = new AudioDownloader();
        }
        return instance;
    }

    public void download(final String url, final String key, DownloadCallback callBack) {
        this.callback = callBack;
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = Message.obtain();
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buf = new byte[2048];
                String path = ensureDirectory(audioDir);
                InputStream is = null;
                long total = 0;
                FileOutputStream fos = null;
                try {
                    int len = 0;
                    // A non-success status is thrown here so the catch block below reports it as a
                    // failure, the same way as a stream or file error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    total = response.body().contentLength();
                    File file = new File(path, getFileName(key));
                    // Any earlier file with the same name is deleted so that the download replaces
                    // it.
                    if (file.exists()) {
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when the size is unknown, and then only success is
                        // posted. For example, 512 of 2048 bytes gives (int)(0.25f * 100) = 25. A
                        // message follows every read of up to 2048 bytes, so the same percent can
                        // repeat.
                        if (total > 0) {
                            Message message = Message.obtain();
                            int progress = (int) (sum * 1.0f / total * 100);
                            message.what = 1;
                            message.obj = progress;
                            handler.sendMessage(message);
                        }
                    }
                    fos.flush();
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = file.getAbsolutePath();
                    handler.sendMessage(message);
                } catch (Exception e) {
                    LogUtil.error("下载异常", e.getMessage());
                    Message message = Message.obtain();
                    message.what = 0;
                    handler.sendMessage(message);
                } finally {
                    // Each stream gets its own try, so an error while closing one still lets the
                    // other close. Close errors are dropped.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }

            }
        });
    }

    public String getFileName(String key) {
        // Keeps the text after the last '/', or the whole key when there is none, because
        // lastIndexOf then gives -1 and substring starts at 0. For example, "a/b/c.mp3" gives
        // "c.mp3".
        return key.substring(key.lastIndexOf("/") + 1);
    }

    public File getLocalFile(String url) {
        // Uses the same naming as download, so it finds the file that download wrote for a key
        // ending in the same name.
        String fileName = getFileName(url);
        return new File(audioDir + File.separator + fileName);
    }

    public final String ensureDirectory(String filePath) throws IOException {
        File file = new File(filePath);

        // mkdirs returns false when the directory already exists. In that case createNewFile finds
        // the path taken and changes nothing.
        if (!file.mkdirs()) {
            file.createNewFile();
        }

        return file.getAbsolutePath();
    }


    public interface DownloadCallback {
        void onSuccess(String localPath);

        void onProgress(int progress);

        void onFailure();
    }
}
