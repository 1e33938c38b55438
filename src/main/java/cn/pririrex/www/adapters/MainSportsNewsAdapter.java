/*
 * Reuses the base news adapter unchanged, so it shows only the type 4 image news rows registered
 * there.
 */
package cn.pririrex.www.adapters;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainSportsNewsAdapter extends MainNewsBaseAdapter {

    public MainSportsNewsAdapter(List<MultiItemEntity> data) {
        super(data);
    }
}
