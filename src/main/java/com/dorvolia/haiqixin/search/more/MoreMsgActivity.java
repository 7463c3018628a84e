/*
 * Shows paged message results for the keyword in the launch intent's "extra_key" extra. Each page
 * is read synchronously from the local message DAO rather than over the network. onCreate loads
 * page 1 and each load-more event loads the next. A page with fewer than 25 entries turns load
 * more off.
 */
package com.dorvolia.haiqixin.search.more;

import android.os.Bundle;
import android.view.View;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;

import java.util.List;

import unnamed.DaoManager;
import unnamed.MessageAdapter2;

public class MoreMsgActivity extends BaseMoreActivity {
	public String keyword;
	public MessageAdapter2 adapter;

	private void setupViews() {
		binding.headerText.setText(R.string.info_message);
		keyword = getIntent().getStringExtra("extra_key");
		adapter = new MessageAdapter2(this);
		adapter.setKeyword(keyword);
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
		fetchMessages();
	}

	@Override
	public void loadMore() {
		page++;
		fetchMessages();
	}

	public void fetchMessages() {
		// The result is used without a null check, so searchPage must return a list, even an empty
		// one.
		final List<MessageInfo> list = DaoManager.getInstance().getMessageDao().searchPage(page, keyword);
		adapter.appendMessages(list);
		refreshLayout.finishLoadMore();
		if (list.size() < 25) {
			refreshLayout.setEnableLoadMore(false);
		}
		// Only page 1 decides the header, so an empty later page does not hide it.
		if (page == 1) {
			boolean showTitle = list.size() > 0;
			binding.headerText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
		}
	}

}
