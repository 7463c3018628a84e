package com.dorvolia.haiqixin.notice.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.ui.BaseActivity;

import unnamed.NoticeMsgAdapter;
import unnamed.NoticeMsgBinding;
import androidx.databinding.DataBindingUtil;

/**
 * Shows the notice list layout with a fresh adapter; nothing in this class loads messages into it.
 */
public class NewsMsgActivity extends BaseActivity {

    public NoticeMsgAdapter adapter;
    public NoticeMsgBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_early_warning);
        adapter = new NoticeMsgAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }
}
