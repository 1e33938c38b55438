/*
 * Search screen: the keyboard search action or the button runs search. search trims the word,
 * records it in a five-slot history kept in preferences, asks SearchFragment to redraw its
 * history, and opens the web search results in BrowserWebviewActivity. The history slots are the
 * KEYS entries, index 0 newest, and every slot is rewritten on each search.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.fragments.SearchFragment;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 搜索: 上面是搜索框, 下面是热门关键词和搜索历史(SearchFragment)
 */
public class MainSearchActivity extends BaseActivity {
    /**
     * 搜索历史在偏好里的键, 最新的在最前面
     */
    public static final String[] KEYS = {"search_history_0", "search_history_1", "search_history_2",
            "search_history_3", "search_history_4"};

    private EditText mSearchEdit;
    private SearchFragment mSearchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("搜索");

        mSearchEdit = (EditText) findViewById(R.id.searchEdit);
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers a hardware Enter, which fires for key down and again for key up.
                // Only the down event, or a soft action with no event, searches, so one press runs
                // one search. The action counts as handled either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search(mSearchEdit.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mSearchEdit.getText().toString());
            }
        });

        mSearchFragment = new SearchFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.searchContent, mSearchFragment).commit();
    }

    /**
     * 搜索关键词: 记入历史, 在浏览器页打开搜索结果
     */
    public void search(String keyword) {
        keyword = keyword == null ? "" : keyword.trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(this, "请输入搜索内容");
            return;
        }
        // The trimmed word is written back to the box, with the cursor at its end.
        mSearchEdit.setText(keyword);
        mSearchEdit.setSelection(keyword.length());
        saveHistory(keyword);
        // History is saved before the fragment reloads it, so the new word appears first.
        mSearchFragment.updateHistory();
        try {
            // The keyword is URL-encoded as UTF-8 into the keyword query parameter. Java always
            // supports UTF-8, so the catch is not reached in practice.
            startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params",
                    WebDefaultConfig.WEB + "/search?keyword=" + URLEncoder.encode(keyword, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 新词放在最前, 已有的同一个词先去掉, 超出 KEYS 个数的最旧的丢掉
     */
    private void saveHistory(String keyword) {
        // Example: stored [b, a, c] and keyword a give [a, b, c]. With all five slots full as [a,
        // b, c, d, e] and new word f, the result is [f, a, b, c, d] and e is dropped. Empty slots
        // are skipped, so gaps close up.
        String[] history = new String[KEYS.length];
        int n = 0;
        history[n++] = keyword;
        for (int i = 0; i < KEYS.length && n < KEYS.length; i++) {
            String old = PreferencesUtils.getString(getApplicationContext(), KEYS[i]);
            if (old != null && !old.equals(keyword)) {
                history[n++] = old;
            }
        }
        // Slots past the last entry are removed, so a shorter list leaves no stale words behind.
        for (int i = 0; i < KEYS.length; i++) {
            if (history[i] != null) {
                PreferencesUtils.putString(getApplicationContext(), KEYS[i], history[i]);
            } else {
                PreferencesUtils.remove(getApplicationContext(), KEYS[i]);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
