/*
 * Supplies CircleChatItemFragment with the first-page and next-page post requests for one topic,
 * which is taken from the host activity's "topic" extra and sent as a JSON body, and wraps each
 * result list in a MyCirclePlanRecyclerViewAdapter.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.CircleBasePostItemInfos;

import com.google.gson.JsonObject;

import data.VipcDataClient;

import rx.Observable;

public class CircleTopicFragment extends CircleChatItemFragment {

    @Override
    protected Observable<CircleBasePostItemInfos> getFirstObservable(boolean isCache) {

        return VipcDataClient.getCircleData().getChatTopic(getTopic());
    }

    @Override
    protected Observable<CircleBasePostItemInfos> getNextObservable(String lastId) {
        return VipcDataClient.getCircleData().getChatTopicNext(lastId, getTopic());

    }

    public JsonObject getTopic() {
        JsonObject jsonObject = new JsonObject();
        // With no attached activity, the request body is an empty JsonObject with no topic.
        if (getActivity() != null) {
            jsonObject.addProperty("topic", getActivity().getIntent().getExtras().getString("topic"));
        }
        return jsonObject;

    }

    @Override
    protected MyCirclePlanRecyclerViewAdapter generateAdapter(CircleBasePostItemInfos data) {
        return new MyCirclePlanRecyclerViewAdapter(data.getList());
    }
}
