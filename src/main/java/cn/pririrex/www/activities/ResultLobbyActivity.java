/*
 * Hosts the draw-result lobby: it sets the action bar title and Up button, then shows the lobby
 * fragment declared in the layout.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import com.app.vipc.R;

public class ResultLobbyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_lobby2);
        getSupportActionBar().setTitle("开奖大厅");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment is declared in the layout, so it is looked up by id rather than created
        // here.
        ResultNewLobbyFragement resultNewLobbyFragement = (ResultNewLobbyFragement) getSupportFragmentManager().findFragmentById(R.id.resultNewLobbyFragement);
        getSupportFragmentManager().beginTransaction().show(resultNewLobbyFragement).commit();
    }
}
