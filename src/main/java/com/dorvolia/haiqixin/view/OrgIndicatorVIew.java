/*
 * Breadcrumb trail for browsing an organization tree. mIndicators holds the path from the root
 * entry to the current level. Every change to the path is followed by initView, which rebuilds all
 * child views and moves curPos to the last index. next and add push a level, back and backPro cut
 * the path, and clicking a crumb calls back. next, back and backPro report the new current level
 * through the listener, except that reaching the root finishes the hosting Activity; initData
 * seeds the path with a synthetic root.
 */
package com.dorvolia.haiqixin.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.Logger;

/**
 * 类描述：组织架构指示箭头
 */
public class OrgIndicatorVIew extends LinearLayout implements View.OnClickListener {
    public List<OrgInfo> mIndicators = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private static final String TAG = OrgIndicatorVIew.class.getSimpleName();
    /**
     * Index of the current level in mIndicators; stays -1 until a rebuild runs with a non-empty
     * path.
     */
    private int curPos = -1;
    private IndicatorChangeListener listener;

    public OrgIndicatorVIew(Context context) {
        this(context, null);
    }

    public OrgIndicatorVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrgIndicatorVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    private void initView() {
        removeAllViews();
        // Children alternate crumb and divider, so a child's position does not match its list
        // index. Each crumb's tag therefore carries its list index for onClick.
        for (int i = 0; i < mIndicators.size(); i++) {
            OrgInfo data = mIndicators.get(i);
            TextView tv = (TextView) mInflater.inflate(R.layout.item_org_indicator, null);
            // The last crumb, which is the current level, gets the normal text colour, while
            // earlier crumbs are blue.
            if (i == mIndicators.size() - 1) {
                tv.setTextColor(getResources().getColor(R.color.text_normal));
            } else {
                tv.setTextColor(getResources().getColor(R.color.bg_blue_title));
            }
            tv.setText(data.getName());
            tv.setTag(i);
            tv.setOnClickListener(this);
            addView(tv);
            if (i != mIndicators.size() - 1) {
                ImageView divider = (ImageView) mInflater.inflate(R.layout.divider_org_indicator, null);
                LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dividerParams.rightMargin = dividerParams.leftMargin = AppUtils2.dpToPx(mContext, 3.0F);
                addView(divider, dividerParams);
            }

            curPos = mIndicators.size() - 1;
        }
    }

    /**
     * 添加新指示箭头
     */
    public void add(OrgInfo data) {
        mIndicators.add(data);
        initView();
    }

    public void back(int position) {
        if (position == 0) {
            ((Activity) mContext).finish();
            return;
        }

        // Keeps entries 0 to position inclusive, so path [root, A, B, C] with position 1 becomes
        // [root, A].
        mIndicators = mIndicators.subList(0, position + 1);

        initView();

        curPos = position;

        listener.onChange(mIndicators.get(position));
    }

    /**
     * 退一步，返回上一层级
     */
    public void backPro() {
        // At curPos 0 or 1 there is no level above to return to, so the screen closes. For
        // example, [root, A, B] with curPos 2 becomes [root, A] with curPos 1, and the listener
        // receives A.
        if (curPos < 2) {
            ((Activity) mContext).finish();
            return;
        }

        mIndicators = mIndicators.subList(0, curPos);

        curPos -= 1;

        initView();

        listener.onChange(mIndicators.get(curPos));
    }

    /**
     * 是否可以返回上层
     */
    public boolean canBack() {
        // Matches backPro: true only when backPro would step back instead of finishing.
        return curPos > 1;
    }

    /**
     * 根据进入组织架构页面初始化
     */
    public void initData(List<OrgInfo> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // A synthetic root with id "0" is inserted at index 0 of the caller's list, which changes
        // that list in place, and is then copied into mIndicators.
        OrgInfo org = new OrgInfo();
        org.setId("0");
        org.setName(mContext.getString(R.string.all_enterprise));
        data.add(0, org);
        mIndicators.clear();
        mIndicators.addAll(data);

        initView();
    }

    public void next(OrgInfo data) {
        mIndicators.add(data);
        initView();

        listener.onChange(data);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Tapping the current crumb does nothing, and tapping the first crumb closes the screen
        // through back.
        if (position == curPos) {
            return;
        }

        OrgInfo org = mIndicators.get(position);
        Logger.debug(TAG, "name:" + org.getName());

        back(position);
    }

    public void setListener(IndicatorChangeListener listener) {
        this.listener = listener;
    }

    public interface IndicatorChangeListener {
        void onChange(OrgInfo pos);
    }
}
