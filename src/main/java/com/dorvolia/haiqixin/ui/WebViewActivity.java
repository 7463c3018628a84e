/*
 * Hosts a web page in a WebView and exposes a JavaScript bridge named HKNativeClient, through
 * which the page can take photos, pick gallery images, read login data, save pictures and close
 * the screen. The starting address comes from the "extra_key" intent extra. Before most bridge
 * calls act, the host of that address is compared with the host of the page now loading, which the
 * WebViewClient keeps in currentUrl. Photo and gallery requests pass a permission check and open a
 * picker activity; onActivityResult encodes the returned file paths and hands the strings back to
 * the page through its getPic function. Back navigation steps through the page history until the
 * page asks to close.
 */
package com.dorvolia.haiqixin.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.base.dialog.PermissionDialog;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.picker.option.ImagePickerOption;
import com.dorvolia.image.ui.NewCaptureActivity;

import java.util.ArrayList;

import org.json.JSONArray;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import unnamed.AccountManager;
import androidx.databinding.DataBindingUtil;
import unnamed.PermissionRequester;
import unnamed.ShareUtils;
import unnamed.Logger;
import unnamed.ImagePickerOptionFactory;
import unnamed.ImagePickerManager;
import unnamed.AppSettingsLauncher;
import unnamed.ImagePickerHelper;
import unnamed.ImageUtils;
import unnamed.WebViewBinding;
import unnamed.FallbackHandler;

@Route(path = "/hknative/web/web")
public class WebViewActivity extends BaseActivity {

  /**
   * Inflated in onCreate; every WebView and toolbar access goes through it, so nothing here may
   * run before setContentView.
   */
  public WebViewBinding binding;

  /**
   * Starting address read once in onCreate; its host is the fixed reference that isTrustedPage
   * compares against.
   */
  public String url;
  /**
   * Set only by closeWapPage, so that finish closes the activity instead of stepping back in the
   * page history.
   */
  public boolean finishRequested = false;
  /**
   * Volatile because onPageStarted writes it on the UI thread while bridge methods read it on the
   * WebView's JavaScript thread.
   */
  private volatile String currentUrl;

  /**
   * Returns true only when both addresses are known and their hosts match. For example, a page
   * that started on host A and then navigated to a page on host B returns false, which makes the
   * bridge methods that check it do nothing.
   */
  private boolean isTrustedPage() {
    String page = currentUrl;
    if (page == null || url == null) {
      return false;
    }
    return TextUtils.equals(Uri.parse(page).getHost(), Uri.parse(url).getHost());
  }

  // Navigates back inside the page unless the page itself asked to close.
  @Override public void finish() {
    if (finishRequested) {
      super.finish();
    } else {
      if (binding.webView.canGoBack()) {
        binding.webView.goBack();
      } else {
        super.finish();
      }
    }
  }

  /**
   * Only RESULT_OK results are handled. The picker returns either a list of images under
   * "extra_result_items" or a single camera file under "RESULT_EXTRA_CAPTURE_PATH", and both are
   * turned into strings for getPic.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 4097 is the request started by takePhoto; only the first image is sent, because that picker
    // is capped at one.
    if (requestCode == 4097) {
      if (resultCode == RESULT_OK) {
        if (data.hasExtra("extra_result_items")) {
          ArrayList<GLImage> result = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
          if (result != null && result.size() > 0) {
            String url = result.get(0).getPath();
            encodeAndSendImage(url);
          }
        } else if (data.hasExtra("RESULT_EXTRA_CAPTURE_PATH")) {
          encodeAndSendImage(data.getStringExtra("RESULT_EXTRA_CAPTURE_PATH"));
        }
      }
    } else if (requestCode == 4098) {
      // 4098 is the request started by openImageChooser. The encoded images are collected into one
      // JSON array, so the page receives them in a single getPic call.
      if (resultCode == RESULT_OK) {
        if (data.hasExtra("extra_result_items")) {
          ArrayList<GLImage> result = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
          if (result != null && result.size() > 0) {
            String[] paths = new String[result.size()];
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < result.size(); i++) {
              String url = result.get(i).getPath();
              String base64 = ImageUtils.encodeImage(url);
              jsonArray.put(base64);
            }
            // For two images the page gets getPic('["<first>","<second>"]'); the double quotes of
            // the JSON sit inside the single-quoted JavaScript string.
            callJsGetPic(jsonArray.toString());
          }
        } else if (data.hasExtra("RESULT_EXTRA_CAPTURE_PATH")) {
          encodeAndSendImage(data.getStringExtra("RESULT_EXTRA_CAPTURE_PATH"));
        }
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, 2131427393);

    // Settings and the bridge are installed before loadUrl, so the first page already has
    // JavaScript and HKNativeClient.
    initWebSettings();
    binding.webView.addJavascriptInterface(new NativeClient(), "HKNativeClient");

    url = getIntent().getStringExtra("extra_key");
    // Seeded here so that host checks made before the first onPageStarted compare the start
    // address with itself.
    currentUrl = url;
    binding.webView.setDefaultHandler(new FallbackHandler());
    binding.webView.loadUrl(url);
    binding.webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        binding.toolbar.setTitle(title);
      }

      @Override public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
          FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
      }
    });

    binding.webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Updated as each navigation starts, so isTrustedPage judges the page that is loading now.
        currentUrl = url;
        super.onPageStarted(view, url, favicon);
      }

      @Override public void onReceivedError(WebView view, WebResourceRequest request, final WebResourceError error) {
        super.onReceivedError(view, request, error);
      }

      @Override public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
      }

      @Override public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
      }
    });
  }

  /**
   * Bridge methods and the picker callback may run off the main thread, while the WebView must be
   * driven from the UI thread, so the JavaScript call is posted there.
   */
  public final void callJsGetPic(final String data) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        String cmd = String.format("javascript:getPic('" + data + "')");
        binding.webView.loadUrl(cmd);
      }
    });
  }

  /**
   * The image is encoded on the IO scheduler and the result is delivered on the main thread.
   * Because onError is empty, a failed encode ends with no getPic call, and the page is not told
   * about it.
   */
  public void encodeAndSendImage(String path) {
    Observable.just(path).subscribeOn(Schedulers.io()).map(s -> ImageUtils.encodeImage(path))
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {
      }

      @Override public void onNext(String s) {
        callJsGetPic(s);
      }
    });
  }

  /**
   * JavaScript must be on for the page to reach HKNativeClient and for the javascript: calls in
   * callJsGetPic to run.
   */
  public final void initWebSettings() {
    WebSettings settings = binding.webView.getSettings();
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setSupportZoom(false);
    settings.setAllowFileAccess(true);
    settings.setJavaScriptEnabled(true);
  }

  /**
   * Methods called by page scripts through the HKNativeClient name; they run on the WebView's
   * JavaScript thread, not the UI thread.
   */
  public class NativeClient {

    /**
     * The value "1" for multiple turns on the camera option; any other value turns it off. The
     * result returns through request code 4097.
     */
    @JavascriptInterface public void takePhoto(final String multiple) {
      Logger.info("WebViewActivity", "takePhoto");
      if (!isTrustedPage()) {
        return;
      }
      runOnUiThread(new Runnable() {
        @Override public void run() {
          // The permission request and the dialogs need the UI thread, which is why this runs
          // inside runOnUiThread.
          PermissionRequester requester = new PermissionRequester(WebViewActivity.this);
          requester.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override public void call(Boolean success) {
              if (success) {
                ImagePickerOption option = ImagePickerOptionFactory.create();
                option.setCameraOnly(true);
                option.setPickType(ImagePickerOption.PickType.Image); // 仅支持选择图片
                option.setPreviewEnabled(false); // 无需预览
                option.setCameraEnabled(TextUtils.equals("1", multiple));
                option.setMaxSelectCount(1); // 最多只能选择一张

                // The option is stored on the shared ImagePickerManager instead of being passed in
                // the start call.
                ImagePickerManager.getInstance().setOption(option);
                NewCaptureActivity.start(WebViewActivity.this, 4097);
              } else {
                PermissionDialog dialog = new PermissionDialog();
                dialog.setTitleText(getString(2131689845));
                dialog.setContentText(getString(2131689844));
                dialog.setConfirmListener(new PermissionDialog.ConfirmListener() {
                  @Override public void onCertainButtonClick() {
                    AppSettingsLauncher.from(WebViewActivity.this).launch();
                  }
                });
                dialog.showSafely(getSupportFragmentManager(), "permission");
              }
            }
          });
        }
      });
    }

    /**
     * maxItems arrives as text and sets the selection cap. When multiple is "1", the camera is
     * turned on and preview is turned off; otherwise the reverse. The result returns through
     * request code 4098.
     */
    @JavascriptInterface public void openImageChooser(final String maxItems, final String multiple) {
      if (!isTrustedPage()) {
        return;
      }
      runOnUiThread(new Runnable() {
        @Override public void run() {
          PermissionRequester requester = new PermissionRequester(WebViewActivity.this);
          requester.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
              .subscribe(new Action1<Boolean>() {
                @Override public void call(Boolean success) {
                  if (success) {
                    ImagePickerOption option = ImagePickerOptionFactory.create();
                    option.setCameraOnly(false);
                    option.setPickType(ImagePickerOption.PickType.Image); // 仅支持选择图片
                    option.setPreviewEnabled(!TextUtils.equals("1", multiple));
                    option.setCameraEnabled(TextUtils.equals("1", multiple));
                    option.setMaxSelectCount(Integer.parseInt(maxItems));

                    ImagePickerHelper.startImageGrid(WebViewActivity.this, 4098, option);
                  } else {
                    PermissionDialog dialog = new PermissionDialog();
                    dialog.setTitleText(getString(2131689849));
                    dialog.setContentText(getString(2131689848));
                    dialog.setConfirmListener(new PermissionDialog.ConfirmListener() {
                      @Override public void onCertainButtonClick() {
                        AppSettingsLauncher.from(WebViewActivity.this).launch();
                      }
                    });
                    dialog.showSafely(getSupportFragmentManager(), "permission");
                  }
                }
              });
        }
      });

    }

    /**
     * Returns the stored login response as JSON with clientType "ship" and the app version set on
     * it, or an empty string when the host differs or no one is logged in.
     */
    @JavascriptInterface public String getClientInfo() {
      if (!isTrustedPage()) {
        return "";
      }
      LoginResponse response = AccountManager.getInstance().getLoginResponse();
      if (response != null) {
        response.setClientType("ship");
        response.setVersion(AppUtils.getAppVersionName());
        return GsonManager.getInstance().toJson(response);
      } else {
        return "";
      }
    }

    /**
     * Flags the stored login as expired in AccountManager and returns nothing to the page.
     */
    @JavascriptInterface public void showLogin() {
      AccountManager.getInstance().setLoginExpired(true);
    }

    @JavascriptInterface
    public void closeWapPage() {
      // The flag must be set before calling finish; otherwise finish would step back in the
      // history instead of closing.
      finishRequested = true;
      Logger.info("WebViewActivity", "closeWapPage");
      finish();
    }

    /**
     * Decodes the string from the page into a bitmap, saves it through ShareUtils and shows a
     * toast; when decoding yields null, nothing is saved and no toast is shown.
     */
    @JavascriptInterface
    public void savePicture(String imageData) {
      if (!isTrustedPage()) {
        return;
      }
      Bitmap bitmap = ImageUtils.decodeBitmap(imageData);
      if (bitmap != null) {
        ShareUtils.saveImage(WebViewActivity.this, bitmap);
        ToastUtils.showShort(2131689703);
      }
    }
  }
}
