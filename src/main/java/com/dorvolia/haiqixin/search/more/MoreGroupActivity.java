/*
 * Shows paged group results for the keyword in the launch intent's "extra_key" extra. onCreate
 * loads page 1, and each load-more event raises page and fetches again through a new
 * SearchMoreGroupController. Results are appended to the adapter. A short page, a null result or
 * an unsuccessful response turns load more off, and a failed request steps page back.
 */
package com.dorvolia.haiqixin.search.more;

import android.os.Bundle;
import android.view.View;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.search.controller.SearchMoreGroupController;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;
import com.dorvolia.haiqixin.search.response.SearchMoreGroupResponse;

import java.util.List;

import unnamed.MoreGroupAdapter;

public class MoreGroupActivity extends BaseMoreActivity {
	public MoreGroupAdapter adapter;
	public String keyword;

	private void setupViews() {
		binding.headerText.setText(R.string.group);
		keyword = getIntent().getStringExtra("extra_key");
		adapter = new MoreGroupAdapter(this);
		adapter.setKeyword(keyword);
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate must run first, because it creates binding, which setupViews uses.
		setupViews();
		fetchGroups();
	}

	@Override
	public void loadMore() {
		page++;
		fetchGroups();
	}

	public void fetchGroups() {
		final SearchMoreRequest request = new SearchMoreRequest();
		request.setKeyWord(keyword);
		// 25 is also the short-page threshold in onSuccess, so the two values must change
		// together.
		request.setPageSize("25");
		request.setPageNumber("" + page);
		final SearchMoreGroupController controller = new SearchMoreGroupController(this, new SearchMoreGroupController.MoreGroupCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(BaseResponse<SearchMoreGroupResponse> response) {
				if (response.success) {
					if (null != response.result) {
						List<CreateGroupResponses> list = response.result.getRecords();
						adapter.appendGroups(list);
						// The header is visible only for a non-empty first page. Later pages leave
						// it as the first page set it.
						boolean showTitle = page == 1 && (list != null) && (list.size() > 0);
						if (page == 1) binding.headerText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
						// Example: 25 groups keeps load more on, and 10 turns it off. A null list
						// leaves it as it was.
						if (null != list && list.size() < 25) {
							refreshLayout.setEnableLoadMore(false);
						}
					} else {
						refreshLayout.setEnableLoadMore(false);
					}
				} else {
					refreshLayout.setEnableLoadMore(false);
				}
				refreshLayout.finishLoadMore();
			}

			@Override
			public void onError(Throwable throwable) {
				// Undoes loadMore's increment, so the next load-more requests the page that
				// failed.
				page--;
				refreshLayout.finishLoadMore();
			}
		});
		controller.loadGroups(request);
	}

}
