/*
 * Keeps a RadioGroup and a list of fragments in step: checking the i-th button shows the i-th
 * fragment in the given container and hides every other fragment that is already added. Fragments
 * are added the first time they are shown. The constructor and onCheckedChanged both switch
 * through showTab, which records the shown index in currentTab. An optional listener is told after
 * each real switch.
 */
package cn.pririrex.www.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * RadioGroup 与 Fragment 的切换: 第 i 个按钮显示 fragments 中的第 i 个
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private List<Fragment> fragments;
    private RadioGroup rgs;
    private FragmentManager fragmentManager;
    private int fragmentContentId;
    /**
     * Stays -1 until a tab is shown, and getCurrentFragment returns null in that state.
     */
    private int currentTab = -1;
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs) {
        this.fragments = fragments;
        this.rgs = rgs;
        this.fragmentManager = fragmentManager;
        this.fragmentContentId = fragmentContentId;
        // Registered before the default check below, so rgs.check calls onCheckedChanged. Because
        // showTab(0) has already set currentTab to 0, that callback changes nothing and the
        // listener is not called.
        rgs.setOnCheckedChangeListener(this);
        // 默认显示第一页
        if (!fragments.isEmpty()) {
            showTab(0);
            if (rgs.getChildCount() > 0) {
                rgs.check(rgs.getChildAt(0).getId());
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Stops at the shorter of the two lists, so buttons beyond the last fragment switch
        // nothing.
        for (int i = 0; i < rgs.getChildCount() && i < fragments.size(); i++) {
            View button = rgs.getChildAt(i);
            // RadioGroup.check() 会为取消选中的按钮和同一个按钮多次回调, 只处理真正切换到的那一页
            if (button.getId() == checkedId) {
                // For example, if tab 2 is already shown and is checked again, i equals
                // currentTab, so neither a transaction nor a listener call happens.
                if (i != currentTab && ((CompoundButton) button).isChecked()) {
                    showTab(i);
                    // 切换后的额外处理
                    if (onRgsExtraCheckedChangedListener != null) {
                        onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, i);
                    }
                }
                // The first child with a matching id ends the search; later children are not
                // inspected.
                break;
            }
        }
    }

    private void showTab(int idx) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == idx) {
                // A fragment is added only on its first display, because adding an added fragment
                // again throws.
                if (!fragment.isAdded()) {
                    ft.add(fragmentContentId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // Allows the switch even after the activity has saved its state, but such a change is not
        // kept if that state is restored.
        ft.commitAllowingStateLoss();
        // Runs the transaction now, so the fragment is attached and shown before currentTab
        // changes and before the listener runs.
        fragmentManager.executePendingTransactions();
        currentTab = idx;
    }

    public Fragment getCurrentFragment() {
        return currentTab < 0 ? null : fragments.get(currentTab);
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    /**
     * 切换tab后的回调
     */
    public interface OnRgsExtraCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }
}
