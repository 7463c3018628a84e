/*
 * Lists incoming contact requests and lets the user accept them. onCreate builds the list with
 * this activity as the adapter's agree listener, then loads the records through
 * NewContactController. An agree event from a row is sent with the item's id through
 * AgreeController. On success the item's handle flag is set to "1" and the item is passed back to
 * the adapter so its row redraws.
 */
package com.dorvolia.haiqixin.contact;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.contact.controller.AgreeController;
import com.dorvolia.haiqixin.contact.controller.NewContactController;
import com.dorvolia.haiqixin.contact.response.NewContactInfo;
import com.dorvolia.haiqixin.contact.response.NewContactResponse;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.ui.BaseActivity;

import java.util.List;

import unnamed.NewContactAdapter;
import unnamed.NewContactBinding;
import androidx.databinding.DataBindingUtil;

public class NewContactActivity extends BaseActivity implements NewContactAdapter.OnAgreeListener {

    public NewContactAdapter adapter;

    public NewContactBinding binding;

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (NewContactBinding) DataBindingUtil.setContentView(this, 2131427378);
        binding.titleBar.setTitle(2131689620);

        initRecyclerView();
        loadNewContacts();
    }

    public final void initRecyclerView() {
        recyclerView = binding.contactList;
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        adapter = new NewContactAdapter(this);
        // Registering this activity is what routes the adapter's agree events to onAgree.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAgree(NewContactInfo info) {
        agreeContact(info);
    }

    public final void loadNewContacts() {
        new NewContactController(this, new NewContactController.NewContactListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<NewContactResponse> response) {
                // Only a successful response with a non-null result and at least one record fills
                // the list. Every other outcome, errors included, shows the empty view.
                if (response.success) {
                    NewContactResponse result = response.result;
                    if (null != result) {
                        List<NewContactInfo> infos = result.getRecords();
                        if (null != infos && infos.size() > 0) {
                            adapter.setData(infos);
                            hideEmptyView();
                        } else {
                            showEmptyView();
                        }
                        return;
                    }
                }
                showEmptyView();
            }

            @Override
            public void onError(Throwable throwable) {
                showEmptyView();
            }
        }).loadNewContacts();
    }

    public final void agreeContact(NewContactInfo info) {
        new AgreeController(this, new AgreeController.AgreeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.success) {
                    ToastUtils.showShort(2131689566);
                    // The flag changes only after the server reports success, so a failed request
                    // leaves the row as it was.
                    info.setHandleFlag("1");
                    adapter.updateItem(info);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }).agree(info.getId());
    }

    public final void hideEmptyView() {
        binding.emptyView.setVisibility(View.GONE);
    }

    /**
     * Sets the icon and title each time it is shown, rather than once in onCreate.
     */
    public final void showEmptyView() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setIcon(2131558445);
        binding.emptyView.setTitle(2131689632);
    }
}
