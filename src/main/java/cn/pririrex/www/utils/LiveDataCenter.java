/*
 * Delivers a live room's chat and live-message data to a LiveDataSourceManager over two channels:
 * paged HTTP requests through VipcDataClient, and a socket.io connection that pushes room, message
 * and vote events and answers list, vote and comment requests through acks. dataFromSocket() must
 * run before getMoreChatMessage, getMoreLiveMessage, vote or sendComment, because those emit on
 * the socket field it sets. Every socket payload goes through MyEmitterListener or MyAck: Gson
 * parses it, and an ok value of 0 is routed to manager.onError. disconnect() closes the socket and
 * clears both socket and manager.
 */
package cn.pririrex.www.utils;

import android.support.annotation.NonNull;
import android.util.Log;

import cn.pririrex.www.entities.ChatRoomGetMoreMessage;
import cn.pririrex.www.entities.ChatRoomMessageInfo;
import cn.pririrex.www.entities.ChatRoomMessageInfoHttp;
import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveMessageBaseInfo;
import cn.pririrex.www.entities.LiveRoomGetMoreMessage;
import cn.pririrex.www.entities.LiveRoomMessageInfo;
import cn.pririrex.www.entities.LiveRoomMessageInfoHttp;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.manager.LiveDataSourceManager;
import cn.pririrex.www.state.StateManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import data.VipcDataClient;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 直播
 */

public class LiveDataCenter {
    /**
     * Socket endpoint; socket.io treats the "/live" path as the namespace to join.
     */
    public static final String HOST = WebDefaultConfig.LIVE + "/live";

    /**
     * Passed unchanged into every manager list call; this class never branches on it.
     */
    private boolean isFromSocket;
    private static final String EVENT_ROOM_ENTER = "/room/enter";
    private static final String EVENT_CHAT_MESSAGE = "/chat/message";
    private static final String EVENT_LIVE_MESSAGE = "/live/message";
    private static final String EVENT_CHAT_MESSAGE_LIST = "/chat/message/list";
    private static final String EVENT_LIVE_MESSAGE_LIST = "/live/message/list";
    private static final String EVENT_SCORE = "/score/info";
    private static final String EVENT_VOTE = "/room/status";
    private static final String EVENT_SEND_VOTE = "/vote/add";//发送投票
    private static final String EVENT_SEND_COMMENT = "/chat/message/create";
    /**
     * Page size sent as "l" in socket list requests.
     */
    private static final int LIMIT = 20;

    private String rid;

    private Gson gson;

    /**
     * Single receiver of every result and error; disconnect() sets it to null, and the HTTP
     * failure callbacks check for that.
     */
    private LiveDataSourceManager manager;
    private Socket socket;
    /**
     * 1-based HTTP page counters that advance only on a non-empty page. For example, a refresh
     * requests page 1 and gets 20 items, so the counter becomes 2; an empty page 2 leaves it at 2,
     * so the next load-more asks for page 2 again.
     */
    private int chatCurrentPage = 1;
    private int liveCurrentPage = 1;

    public LiveDataCenter(LiveDataSourceManager manager, String rid, boolean isFromSocket) {
        this.manager = manager;
        this.gson = new Gson();
        this.rid = rid;
        this.isFromSocket = isFromSocket;
    }

    /**
     * A refresh resets to page 1 and replaces the chat list through receiveChatList; otherwise the
     * next page is appended through loadMoreChatList.
     */
    public void chatDataFromHttp(final boolean isRefresh) {
        if (isRefresh) {
            chatCurrentPage = 1;
        }
        VipcDataClient.getLive().getChatMessagesFromHttp(rid, chatCurrentPage).enqueue(new MyRetrofitCallback<ChatRoomMessageInfoHttp>() {
            @Override
            protected void responseSuccessful(Response<ChatRoomMessageInfoHttp> response) {
                super.responseSuccessful(response);
                // Any exception while reading the body, such as a null body, is reported under the
                // key "liveDataFromHttp" instead of propagating.
                try {
                    if (manager != null) {
                        if (isRefresh) {
                            manager.receiveChatList(response.body().getItems(), isFromSocket);
                        } else {
                            manager.loadMoreChatList(response.body().getItems(), isFromSocket);
                        }

                        if (response.body().getItems().size() > 0) {
                            chatCurrentPage++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    manager.onError("liveDataFromHttp", "数据有误，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ChatRoomMessageInfoHttp> call, Throwable t) {
                super.onFailure(call, t);
                // manager is cleared by disconnect() while a request may still be pending
                if (manager != null) {
                    manager.onError("http", "网络错误");
                }
            }
        });

    }

    /**
     * Mirrors chatDataFromHttp for the live list, using its own page counter liveCurrentPage.
     */
    public void liveDataFromHttp(final boolean isRefresh) {
        if (isRefresh) {
            liveCurrentPage = 1;
        }
        VipcDataClient.getLive().getLiveMessagesFromHttp(rid, liveCurrentPage).enqueue(new MyRetrofitCallback<LiveRoomMessageInfoHttp>() {
            @Override
            protected void responseSuccessful(Response<LiveRoomMessageInfoHttp> response) {
                super.responseSuccessful(response);
                try {
                    if (manager != null) {
                        if (isRefresh) {
                            manager.receiveLiveList(response.body().getItems(), isFromSocket);
                        } else {
                            manager.loadMoreLiveList(response.body().getItems(), isFromSocket);
                        }

                        if (response.body().getItems().size() > 0) {
                            liveCurrentPage++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    manager.onError("liveDataFromHttp", "数据有误，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<LiveRoomMessageInfoHttp> call, Throwable t) {
                super.onFailure(call, t);
                // manager is cleared by disconnect() while a request may still be pending
                if (manager != null) {
                    manager.onError("http", "网络错误");
                }
            }
        });
    }

    /**
     * Creates the socket, registers every listener and then connects, so events that arrive right
     * after the handshake already have handlers.
     */
    public void dataFromSocket() {
        try {
            socket = IO.socket(HOST);

            // The manager emits "transport" for each new transport, so hooking its requestHeaders
            // event adds the Cookie to every handshake and polling request. vid is always sent,
            // and uid and utk are added only when logged in, giving for example
            // "vid=a;uid=b;utk=c"; the LoginState casts depend on that isLogin check.
            socket.io().on("transport", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Transport transport = (Transport) args[0];
                    transport.on("requestHeaders", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            @SuppressWarnings("unchecked")
                            Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                            String cookie = "vid=" + StateManager.getDefaultInstance().getCurState().getVId();
                            if (StateManager.getDefaultInstance().isLogin()) {
                                String uid = ";uid=" + ((LoginState) StateManager.getDefaultInstance().getCurState()).get_id();
                                String utk = ";utk=" + ((LoginState) StateManager.getDefaultInstance().getCurState()).getToken();
                                cookie = cookie + uid + utk;
                            }
                            headers.put("Cookie", Arrays.asList(cookie));
                        }
                    });
                }
            });

            // Runs on each connect, reconnects included, and sends the rid to enter the room; the
            // server's reply arrives on the EVENT_ROOM_ENTER listener below.
            socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("rid", rid);
                        // A local copy is checked because disconnect() can set the field to null.
                        Socket current = socket;
                        if (null != current) {
                            current.emit(EVENT_ROOM_ENTER, jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on(EVENT_LIVE_MESSAGE, new MyEmitterListener<LiveRoomMessageInfo>(EVENT_LIVE_MESSAGE) {
                @Override
                public Type getType() {
                    return new TypeToken<LiveRoomMessageInfo>() {
                    }.getType();
                }

                @Override
                public void onSuccessful(LiveRoomMessageInfo info) {
                    manager.listenToLive(info);
                }
            }).on(EVENT_CHAT_MESSAGE, new MyEmitterListener<ChatRoomMessageInfo>(EVENT_CHAT_MESSAGE) {
                @Override
                public Type getType() {
                    return new TypeToken<ChatRoomMessageInfo>() {
                    }.getType();
                }

                @Override
                public void onSuccessful(ChatRoomMessageInfo info) {
                    manager.listenToChat(info);
                }
            }).on(EVENT_ROOM_ENTER, new MyEmitterListener<FirstVisitLiveDataInfo>(EVENT_ROOM_ENTER) {
                @Override
                public Type getType() {
                    return new TypeToken<FirstVisitLiveDataInfo>() {
                    }.getType();
                }

                @Override
                public void onSuccessful(FirstVisitLiveDataInfo info) {
                    manager.receiveChatList(info.getChat(), isFromSocket);
                    manager.receiveLiveList(info.getLive(), isFromSocket);
                    manager.voteData(info.getRoom());
                    manager.chatRoomShutDown(!info.getRoom().getSwitches().isChatSwitch());
                }
            }).on(EVENT_VOTE, new MyEmitterListener<FirstVisitLiveDataInfo.RoomEntity>(EVENT_VOTE) {
                @Override
                public Type getType() {
                    return new TypeToken<FirstVisitLiveDataInfo.RoomEntity>() {
                    }.getType();
                }

                @Override
                public void onSuccessful(FirstVisitLiveDataInfo.RoomEntity info) {
                    manager.voteData(info);
                }
            }).on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        manager.onError("error", "目前网络状况不佳，正在努力恢复……");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Connects asynchronously; results arrive only through the listeners above.
            socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server, through an ack, for a page of chat messages before lastIndex and appends
     * the reply through loadMoreChatList.
     */
    public void getMoreChatMessage(int lastIndex) {
        JSONObject jsonObject = getMessageRequestJson(lastIndex);

        socket.emit(EVENT_CHAT_MESSAGE_LIST, jsonObject, new MyAck<ChatRoomGetMoreMessage>(EVENT_CHAT_MESSAGE_LIST) {
            @Override
            public Type getType() {
                return new TypeToken<ChatRoomGetMoreMessage>() {
                }.getType();
            }

            @Override
            public void onSuccessful(ChatRoomGetMoreMessage info) {
                manager.loadMoreChatList(info.getList(), isFromSocket);
            }
        });
    }

    /**
     * Same as getMoreChatMessage, but for live messages, appended through loadMoreLiveList.
     */
    public void getMoreLiveMessage(int lastIndex) {
        JSONObject jsonObject = getMessageRequestJson(lastIndex);

        socket.emit(EVENT_LIVE_MESSAGE_LIST, jsonObject, new MyAck<LiveRoomGetMoreMessage>(EVENT_LIVE_MESSAGE_LIST) {
            @Override
            public Type getType() {
                return new TypeToken<LiveRoomGetMoreMessage>() {
                }.getType();
            }

            @Override
            public void onSuccessful(LiveRoomGetMoreMessage info) {
                manager.loadMoreLiveList(info.getList(), isFromSocket);
            }
        });
    }

    /**
     * Builds the list query with "rid", "s" = -1, "e" = lastIndex, "by" = "desc" and "l" = LIMIT.
     * A JSONException is logged and whatever was already put is returned, so the result is never
     * null.
     */
    @NonNull
    private JSONObject getMessageRequestJson(int lastIndex) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", rid);
            jsonObject.put("s", -1);
            jsonObject.put("e", lastIndex);
            jsonObject.put("by", "desc");
            jsonObject.put("l", LIMIT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A successful vote triggers nothing; only a reply with ok equal to 0 reaches the manager,
     * through onError.
     */
    public void vote(JSONObject object) {
        socket.emit(EVENT_SEND_VOTE, object, new MyAck<LiveMessageBaseInfo>(EVENT_SEND_VOTE) {
            @Override
            public Type getType() {
                return new TypeToken<LiveMessageBaseInfo>() {
                }.getType();
            }

            @Override
            public void onSuccessful(LiveMessageBaseInfo info) {
            }
        });
    }

    /**
     * On a successful reply the manager is told through onCommentSuccessful; a reply with ok equal
     * to 0 goes to onError.
     */
    public void sendComment(JSONObject object) {
        socket.emit(EVENT_SEND_COMMENT, object, new MyAck<LiveMessageBaseInfo>(EVENT_SEND_COMMENT) {
            @Override
            public Type getType() {
                return new TypeToken<LiveMessageBaseInfo>() {
                }.getType();
            }

            @Override
            public void onSuccessful(LiveMessageBaseInfo info) {
                manager.onCommentSuccessful();
            }
        });
    }

    /**
     * Closes the socket when one exists, then drops both references. After this, the socket
     * methods need a new dataFromSocket() call.
     */
    public void disconnect() {
        try {
            if (this.socket != null) {
                socket.close();
            }
            manager = null;
            socket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns a pushed event's first argument into T: its toString() is parsed with Gson into the
     * type that getType() supplies through an anonymous TypeToken, because T itself is erased at
     * runtime. ok equal to 0 sends the event name and the payload's message to onError; anything
     * else goes to onSuccessful. Parse failures or a missing argument are logged and dropped.
     */
    private abstract class MyEmitterListener<T extends LiveMessageBaseInfo> implements Emitter.Listener {
        private String event;

        public MyEmitterListener(String event) {
            this.event = event;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void call(Object... args) {
            try {
                Log.d("socket : " + event, args[0].toString());
                T info = gson.fromJson(args[0].toString(), getType());
                if (info.getOk() == 0) {
                    manager.onError(event, info.getM());
                } else {
                    onSuccessful(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public abstract Type getType();

        public abstract void onSuccessful(T info);
    }

    /**
     * Same parse-and-route rule as MyEmitterListener, applied to ack replies and without the debug
     * log.
     */
    private abstract class MyAck<T extends LiveMessageBaseInfo> implements Ack {
        private String event;

        public MyAck(String event) {
            this.event = event;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void call(Object... args) {
            try {
                T info = gson.fromJson(args[0].toString(), getType());
                if (info.getOk() == 0) {
                    manager.onError(event, info.getM());
                } else {
                    onSuccessful(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public abstract Type getType();

        public abstract void onSuccessful(T info);
    }
}
