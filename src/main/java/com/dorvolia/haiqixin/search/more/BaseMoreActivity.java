/*
 * Base screen for the paged "more results" lists. It inflates the layout with data binding, sets
 * the title, and configures the refresh layout so that only pull-up loading is enabled, with this
 * activity as the listener. Each load-more event calls loadMore, which subclasses override to
 * advance page (starting at 1) and fetch.
 */
package com.dorvolia.haiqixin.search.more;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.MoreActivityBinding;
import androidx.databinding.DataBindingUtil;

public class BaseMoreActivity extends BaseActivity implements OnLoadMoreListener {
	public MoreActivityBinding binding;
	public SmartRefreshLayout refreshLayout;
	public int page = 1;

	public final void initViews() {
		binding.titleBar.setTitle(R.string.search_msg);
		refreshLayout = binding.refreshLayout;
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setOnLoadMoreListener(this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// binding must be assigned before initViews runs, because initViews reads its title bar,
		// refresh layout and list.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_more_msg);
		initViews();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		loadMore();
	}

	/**
	 * Empty here, so a load-more event on this class alone fetches nothing.
	 */
	public void loadMore()
	{

	}
}
