package com.dorvolia.haiqixin.search.more;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.LoadMoreListener;
import unnamed.MoreActivityBinding;
import unnamed.RefreshContainer;
import unnamed.ViewBinder;

public class BaseMoreActivity extends BaseActivity implements LoadMoreListener {
	public MoreActivityBinding binding;
	public SmartRefreshLayout refreshLayout;
	/**
	 * One-based page counter. Subclasses fetch page 1 in onCreate and increment this before each
	 * further fetch.
	 */
	public int page = 1;

	public final void initViews() {
		binding.titleBar.setTitle(R.string.search_msg);
		refreshLayout = binding.refreshLayout;
		refreshLayout.C(true);
		refreshLayout.D(false);
		refreshLayout.F(this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ViewBinder.setContentView(this, R.layout.activity_more);
		initViews();
	}

	@Override
	public void onLoadMore(RefreshContainer refreshLayout) {
		loadMore();
	}

	/**
	 * Called from onLoadMore. It does nothing here, and subclasses override it to fetch the next
	 * page.
	 */
	public void loadMore()
	{

	}
}
