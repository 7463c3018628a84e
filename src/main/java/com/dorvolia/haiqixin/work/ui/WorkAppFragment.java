/*
 * Shows the children of one AppInfo in a four-column grid. newInstance stores the AppInfo as a
 * serializable argument under "data". onCreateView inflates the data-binding layout and then calls
 * initView. initView wires the adapter and grid manager, reads that argument back and hands its
 * children to the adapter.
 */
package com.dorvolia.haiqixin.work.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvolia.haiqixin.fragment.BaseFragment;
import com.dorvolia.haiqixin.work.bean.AppInfo;

import unnamed.FragmentWorkAppBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.WorkAppAdapter;

/**
 * <pre>
 *     desc   : 应用
 * </pre>
 */

public class WorkAppFragment extends BaseFragment {


    public FragmentWorkAppBinding binding;
    public AppInfo appInfo;
    public WorkAppAdapter adapter;



    public static WorkAppFragment newInstance(AppInfo appInfo) {
        Bundle args=new Bundle();
        WorkAppFragment fragment = new WorkAppFragment();
        args.putSerializable("data", appInfo);
        fragment.setArguments(args);
        return fragment;
    }




    /**
     * Must run after binding is assigned in onCreateView, since it reaches into
     * binding.recyclerView. getArguments() is used without a null check, so the fragment has to be
     * built through newInstance. A null AppInfo skips setData.
     */
    public final void initView() {
        adapter = new WorkAppAdapter(resolveContext());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(resolveContext(), 4));
        binding.recyclerView.setAdapter(adapter);
        appInfo = (AppInfo) getArguments().getSerializable("data");
        if (appInfo != null) {
            adapter.setData(appInfo.getChildren());
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before initView runs, because initView depends on it.
        binding = (FragmentWorkAppBinding) DataBindingUtil.inflate(inflater,
                2131427481, container, false);
        initView();
        return binding.getRoot();
    }
}
