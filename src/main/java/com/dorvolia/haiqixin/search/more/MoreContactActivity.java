/*
 * Shows paged contact results for the keyword in the launch intent's "extra_key" extra. onCreate
 * loads page 1, and each load-more event raises page and fetches again through a new
 * SearchMoreContactController. Results are appended to the adapter. A short page, a null result or
 * an unsuccessful response turns load more off, and a failed request steps page back.
 */
package com.dorvolia.haiqixin.search.more;

import android.os.Bundle;
import android.view.View;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.SearchGroupContactInfo;
import com.dorvolia.haiqixin.search.controller.SearchMoreContactController;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;

import java.util.List;

import unnamed.MoreContactAdapter;

public class MoreContactActivity extends BaseMoreActivity {
	public String keyword;
	public MoreContactAdapter adapter;

	private void setupViews() {
		binding.headerText.setText(R.string.contact);
		keyword = getIntent().getStringExtra("extra_key");
		adapter = new MoreContactAdapter(this);
		adapter.setKeyword(keyword);
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate must run first, because it creates binding, which setupViews uses.
		setupViews();
		fetchContacts();
	}

	@Override
	public void loadMore() {
		page++;
		fetchContacts();
	}

	public void fetchContacts() {
		final SearchMoreRequest request = new SearchMoreRequest();
		request.setKeyWord(keyword);
		// 25 is also the short-page threshold in onSuccess, so the two values must change
		// together.
		request.setPageSize("25");
		request.setPageNumber("" + page);
		final SearchMoreContactController controller = new SearchMoreContactController(this, new SearchMoreContactController.MoreContactCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(BaseResponse<SearchGroupContactInfo> response) {
				if (response.success) {
					if (null != response.result) {
						final List<OrgInfo> orgList = response.result.getRecords();
						adapter.appendContacts(orgList);
						// The header is visible only for a non-empty first page. Later pages leave
						// it as the first page set it.
						if (page == 1) {
							boolean showTitle = (orgList != null) && (orgList.size() > 0);
							binding.headerText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
						}
						// Example: a page of 25 keeps load more on, and 24 turns it off. A null
						// list leaves it as it was.
						if (null != orgList && orgList.size() < 25) {
							refreshLayout.setEnableLoadMore(false);
						}
					} else {
						refreshLayout.setEnableLoadMore(false);
					}
				} else {
					refreshLayout.setEnableLoadMore(false);
				}
				// Reached on every success path, so the load-more indicator always stops.
				refreshLayout.finishLoadMore();
			}

			@Override
			public void onError(Throwable throwable) {
				// Undoes loadMore's increment. Example: if page 3 fails, page returns to 2 and the
				// next load-more asks for 3 again.
				page--;
				refreshLayout.finishLoadMore();
			}
		});
		controller.loadContacts(request);
	}

}
