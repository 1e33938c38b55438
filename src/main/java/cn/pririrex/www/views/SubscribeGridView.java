/*
 * Shows a grid of subscription cards whose data comes from cached navigation JSON or from the
 * server. setParams must be called first: it stores the AQuery and channel, parses the cache kept
 * under a login-dependent preference key, and either fills the grid or calls getData. getData
 * fetches the user's navigation, or the default one when logged out. It caches the response under
 * the same key and passes it to setData, which turns the "sites" or "games" array into CardsInfo
 * items. Tapping a card opens DetailMainActivity with its id and page index.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.adapters.SubscribeAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CardsInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.JSONUtils;
import cn.pririrex.www.utils.PreferencesUtils;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeGridView extends RelativeLayout{

	private Context mContext;
	private SubscribeAdapter adapter;
	private List<CardsInfo> mList;
	private int mChannel;
	private AQuery mAq;

	public SubscribeGridView(Context context) {
		super(context);
	}

	public SubscribeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only this constructor inflates the layout and creates the list and adapter that setParams,
	 * setData and the click handler rely on.
	 */
	public SubscribeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(mContext).inflate(R.layout.view_subscribe, this, true);
		GridView gridView = (GridView) findViewById(R.id.spgSubscribeGallery);
		mList = new ArrayList<>();
		adapter = new SubscribeAdapter(mContext, mList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent = new Intent(mContext, DetailMainActivity.class);
				// mList backs the adapter, so index i is the card shown in the tapped cell.
				intent.putExtra("channel_id", mList.get(i).getItemId());
				intent.putExtra("page_index", mList.get(i).getPageIndex());
				mContext.startActivity(intent);
			}
		});
	}

	public void setParams(AQuery aquery, int Channel){
		this.mAq = aquery;
		this.mChannel = Channel;
		try {
			JSONObject savedObject;
			if(StateManager.getDefaultInstance().isLogin()){
				// With nothing cached, the default "" fails to parse and lands in the catch, which
				// fetches instead.
				savedObject = new JSONObject(PreferencesUtils.getString(mContext,
						PreferencesNames
						.MY_SUBSCRIBES_DATA, ""));
			}else {
				savedObject = new JSONObject(PreferencesUtils.getString(mContext, PreferencesNames
						.MAIN_SUBSCRIBE_DATA, ""));
			}
			// A cached but empty object also triggers a fetch.
			if(savedObject.length() != 0){
				setData(savedObject);
			}else {
				getData();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Nothing usable cached yet, load from the server
			getData();
		}

	}

	public void getData(){
		String Url;
		if(StateManager.getDefaultInstance().isLogin()){
			LoginState loginState = (LoginState) StateManager.getDefaultInstance()
					.getCurState();
			final String USERID = loginState.get_id();
			Url = APIParams.MAIN_SERVER + "navigation/" + USERID;
		}else {
			Url = APIParams.MAIN_SERVER + "navigation/" + "default";
		}
		mAq.ajax(Url, JSONObject.class, new AjaxCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject object, AjaxStatus status) {
				super.callback(url, object, status);
				// A null result, as after a failed request, leaves the grid and cache unchanged.
				// setData appends, so the list is cleared first to avoid repeated cards.
				if (object != null) {
					mList.clear();
					if (StateManager.getDefaultInstance().isLogin()) {
						PreferencesUtils.putString(mContext,
								PreferencesNames.MY_SUBSCRIBES_DATA,
								object.toString());
					} else {
						PreferencesUtils.putString(mContext,
								PreferencesNames.MAIN_SUBSCRIBE_DATA,
								object.toString());
					}
					setData(object);
				}
			}
		});

	}

	public void setData(JSONObject object){
		JSONArray webArray;
		// Channel 1 reads "sites" and any other channel reads "games"; a missing array leaves the
		// grid as it is.
		if (mChannel == 1)
			webArray = JSONUtils.getJSONArray(object, "sites", null);
		else
			webArray = JSONUtils.getJSONArray(object, "games", null);
		if (webArray == null)
			return;

		for (int i = 0; i < webArray.length(); i++) {
			CardsInfo cardsInfo = new CardsInfo();
			try {
				JSONObject item = webArray.getJSONObject(i);
				cardsInfo.setItemId(JSONUtils.getString(item, "_id", ""));
				cardsInfo.setSiteName(JSONUtils.getString(item, "name", ""));
				cardsInfo.setItemFavicon(JSONUtils.getString(item, "favicon", ""));
				// The page index carries the channel, so DetailMainActivity receives it on tap.
				cardsInfo.setPageIndex(mChannel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A card is added even if reading its JSON item failed, keeping whatever fields were
			// set before the failure.
			mList.add(cardsInfo);
			adapter.notifyDataSetChanged();
		}
	}
}
