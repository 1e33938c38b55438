/*
 * Plain holder keeping a reference to one cell's result TextView.
 */
package cn.pririrex.www.views;

import android.widget.TextView;

/**
 * SFCResultView 里每个格子的holder
 */
class SFCHolder {
    TextView result;
}
