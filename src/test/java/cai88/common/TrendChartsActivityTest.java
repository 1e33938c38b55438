package cai88.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cai88.entities.ApiAddressHelper;
import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A chart screen opened as the app opens it asks the trend server (ApiAddressHelper's address,
 * pointed by its setting at a small server on 127.0.0.1) for the current issue and the omission
 * data, and draws what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendChartsActivityTest {
    /** One server per test JVM: ApiAddressHelper reads its setting once, when it loads. */
    private static HttpServer server;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static volatile boolean serverRefuses;

    private ActivityController<TrendChartsSsqActivity> controller;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                String path = exchange.getRequestURI().getPath();
                requests.add(exchange.getRequestMethod() + " " + path + " "
                        + URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
                String answer = serverRefuses ? "{\"status\":1,\"msg\":\"暂停服务\"}"
                        : path.endsWith("/currentgamedata") ? currentGameData() : proxy();
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }
        requests.clear();
        serverRefuses = false;
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), ApiAddressHelper.TREND_URL_CACHE,
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static String currentGameData() {
        return "{\"status\":0,\"msg\":\"\",\"model\":{\"entity\":{\"status\":1,\"issue\":\"2017061\",\"ticks\":3600,"
                + "\"bonusticks\":3700,\"start\":\"2017/05/30 20:00:00\",\"end\":\"2017/06/01 20:00:00\"}},"
                + "\"addition\":{\"systime\":\"2017-06-01T11:00:00.000Z\"}}";
    }

    private static String proxy() {
        String c = String.join(",", Collections.nCopies(49, "3"));
        // newest first, as the server lists them
        return "{\"status\":0,\"model\":{\"omissionList\":{\"list\":["
                + "{\"issue\":\"2017060\",\"code\":\"02,09,13,21,28,30+05\",\"c\":\"" + c + "\"},"
                + "{\"issue\":\"2017059\",\"code\":\"01,05,12,20,27,33+08\",\"c\":\"" + c + "\"}]}}}";
    }

    private TrendChartsSsqActivity open() {
        // as ResultDetailActivity opens the chart
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendChartsSsqActivity.class)
                .putExtra("gamecode", "ssq").putExtra("playcode", "001-00-01");
        controller = Robolectric.buildActivity(TrendChartsSsqActivity.class, intent).setup();
        return controller.get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void chartAsksTheTrendServerAndDrawsTheIssues() throws Exception {
        TrendChartsSsqActivity activity = open();
        assertEquals("双色球", activity.getSupportActionBar().getTitle());

        TextView issueTv = (TextView) activity.findViewById(R.id.issueTv);
        idleUntil(() -> activity.issueList.size() == 2 && "061期".equals(issueTv.getText().toString()));

        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        assertEquals(host + "/api/currentgamedata", ApiAddressHelper.getCurrentGameData());
        assertTrue(requests.contains("POST /api/currentgamedata type=ssq"));
        assertTrue(requests.contains("POST /api/proxy actions="
                + "{\"omissionList\":{\"action\":\"Omission\",\"gameName\":\"ssq\",\"issueAmount\":\"50\"}}"));
        // oldest first; the newest draw is marked new (no draw is in progress for ssq)
        assertEquals("2017060", activity.omissionList.get(1).issue);
        assertEquals("059期", activity.issueList.get(0));
        assertEquals("060期新", activity.issueList.get(1));
        assertEquals(View.GONE, activity.findViewById(R.id.chart_load_failed).getVisibility());
    }

    @Test
    public void refusalShowsTheServersMessageAndTheLoadFailedPanel() throws Exception {
        serverRefuses = true;
        TrendChartsSsqActivity activity = open();
        View failed = activity.findViewById(R.id.chart_load_failed);
        idleUntil(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals("暂停服务", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.issueList.isEmpty());
    }
}
