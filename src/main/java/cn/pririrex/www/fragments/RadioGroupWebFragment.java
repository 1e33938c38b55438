/*
 * Shows a web page picked by a row of up to five radio buttons whose labels and URLs come from the
 * fragment arguments. init picks the starting URL from DEFAULT_INDEX. onCreateView checks the
 * matching button and sets the button labels. Each later check change swaps url and reloads the
 * shared webView.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentRadioGroupBinding;

public class RadioGroupWebFragment extends LiveTabWebViewFragment implements RadioGroup.OnCheckedChangeListener {
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        FragmentRadioGroupBinding radioGroupBinding = (FragmentRadioGroupBinding) binding;
        // The default button is checked before the listener is attached at the end, so this first
        // check does not trigger a second loadUrl.
        radioGroupBinding.rgs.check(getDefaultCheckedId());
        // "string_array" must hold at least three labels, or the rb2 line fails. rb3 and rb4 are
        // only shown when the array has four or five entries.
        String[] stringArray = getArguments().getStringArray("string_array");

        radioGroupBinding.rb0.setText(stringArray[0]);
        radioGroupBinding.rb1.setText(stringArray[1]);
        radioGroupBinding.rb2.setText(stringArray[2]);

        if (stringArray.length > 3) {
            radioGroupBinding.rb3.setVisibility(View.VISIBLE);
            radioGroupBinding.rb3.setText(stringArray[3]);
        }

        if (stringArray.length > 4) {
            radioGroupBinding.rb4.setVisibility(View.VISIBLE);
            radioGroupBinding.rb4.setText(stringArray[4]);
        }

        radioGroupBinding.rgs.setOnCheckedChangeListener(this);
    }

    /**
     * Indexes 1 to 4 map to their own button; every other value checks rb0.
     */
    private int getDefaultCheckedId() {
        // For example, DEFAULT_INDEX 2 checks rb2, while 0, 7 or -1 all check rb0.
        int defaultIndex = getArguments().getInt("DEFAULT_INDEX", 0);
        switch (defaultIndex) {
            case 1:
                return R.id.rb1;
            case 2:
                return R.id.rb2;
            case 3:
                return R.id.rb3;
            case 4:
                return R.id.rb4;
            default:
                return R.id.rb0;
        }
    }

    @Override
    protected void init() {
        super.init();
        int defaultIndex = getArguments().getInt("DEFAULT_INDEX", 0);
        // This uses the same DEFAULT_INDEX as getDefaultCheckedId, so with index 2 the page for
        // urls[2] loads under the checked rb2.
        url = getArguments().getStringArray("webview_params_urls")[defaultIndex];
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_radio_group;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each button id maps to the URL at the same position as its label in "string_array".
        switch (checkedId) {
            case R.id.rb0:
                url = getArguments().getStringArray("webview_params_urls")[0];
                break;
            case R.id.rb1:
                url = getArguments().getStringArray("webview_params_urls")[1];
                break;
            case R.id.rb2:
                url = getArguments().getStringArray("webview_params_urls")[2];
                break;
            case R.id.rb3:
                url = getArguments().getStringArray("webview_params_urls")[3];
                break;
            case R.id.rb4:
                url = getArguments().getStringArray("webview_params_urls")[4];
                break;
        }
        // This runs even if checkedId matched no case, in which case it reloads the current url.
        webView.loadUrl(url);
    }
}
