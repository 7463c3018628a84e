/*
 * Abstract holder for the views of an SMS chat screen, handed in once by a subclass constructor
 * and kept in final fields. Unlike the bindings that store their own root, it receives the root
 * container as a plain argument. smsTip holds a child binding object for the included tip rather
 * than a View.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NoInsertLinearLayout;
import com.dorvolia.haiqixin.view.SmsInputView;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the SMS chat screen (activity_send_sms), with the included SMS tip.
 */
public abstract class ActivitySendSmsBinding extends ViewDataBinding {
  public final ImageView sendButton;

  public final CheckBox locationSwitch;

  public final SmsInputView inputLayout;

  public final SmsTipLayoutBinding smsTip;

  public final SmartRefreshLayout refreshLayout;

  public final NoInsertLinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public ActivitySendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sendButton, CheckBox locationSwitch, SmsInputView inputLayout,
      SmsTipLayoutBinding smsTip, SmartRefreshLayout refreshLayout,
      NoInsertLinearLayout rootLayout, RecyclerView recyclerView, TitleBar titleBar) {
    // The base is built first, then each argument is copied to its field as given, with no null
    // check.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.locationSwitch = locationSwitch;
    this.inputLayout = inputLayout;
    this.smsTip = smsTip;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
