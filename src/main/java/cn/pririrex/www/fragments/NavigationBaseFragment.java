/*
 * Base for navigation pages that use the fragment_main_base layout with an UltimateRecyclerView in
 * a vertical list with horizontal dividers. Both pull-to-refresh and a tap on the empty view call
 * the subclass's getData. Setup itself never calls getData, so a subclass must load its first data
 * itself.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

/**
 * 导航页面 Base Fragment
 */

public abstract class NavigationBaseFragment extends BaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_main_base);
        init();
    }

    private void init() {

        UltimateRecyclerView mRecyclerView = ((UltimateRecyclerView) findViewById(R.id.RecyclerView));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getApplicationContext()).build());

        mRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // emptyLayout is looked up inside the recycler view, so tapping the empty state acts as a
        // retry.
        mRecyclerView.findViewById(R.id.emptyLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    abstract protected void getData();
}
