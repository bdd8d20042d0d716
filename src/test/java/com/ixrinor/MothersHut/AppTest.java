/*
 * Robolectric tests for the launch flow, web screen, push notifications, connectivity handling and
 * SOAP client. Started activities are checked by idling the main looper and popping the next
 * intent recorded on the application shadow, so each check consumes one start. The SOAP test
 * echoes the request values from a local server.
 */
package com.ixrinor.MothersHut;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.ixrinor.service.MyFirebaseMessagingService;
import com.ixrinor.user.App;
import com.ixrinor.webservice.Config;
import com.ixrinor.webservice.ParameterClass;
import com.ixrinor.webservice.TechWebService;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric's application, cast to App so tests can read what the splash screen stores on
     * it.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Runs main-looper work due within three simulated seconds so delayed launches fire, then
     * asserts the next started activity's class; if nothing started, the intent is null and this
     * throws.
     */
    private Intent assertStarted(Class<?> activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void launcherCopiesTheOrderBoyAndOpensTheWebScreen() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launcher.putExtra("orderboy_Id", "7").putExtra("orderboy_Tables", "1,2")).setup().get();
        assertStarted(WebViewActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("7", app.getOrderBoy_id());
        assertEquals("1,2", app.getOrderBoy_tables());
        // Opening without extras must still reach the web screen; stored values go unchecked here.
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertStarted(WebViewActivity.class);
    }

    /**
     * Starts a WebViewActivity for the intent and returns its WebView's shadow, which records
     * loaded URLs instead of fetching them.
     */
    private ShadowWebView webView(Intent intent) {
        return shadowOf((WebView) Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.webView));
    }

    @Test
    public void webScreenLoadsTheGivenPageElseHomeInsideTheApp() {
        ShadowWebView page = webView(new Intent().putExtra("url", "http://cornerkitchen.example/menu"));
        assertEquals("http://cornerkitchen.example/menu", page.getLastLoadedUrl());
        assertNotNull(page.getWebViewClient());
        assertEquals(Config.URL_HOST, webView(new Intent()).getLastLoadedUrl());
    }

    /**
     * Hands a RemoteMessage built from a raw Bundle to a new service and returns the notification
     * posted under id 0; gcm.n.e set to 1 makes it a notification message carrying gcm.n.body,
     * while a null body leaves it data-only.
     */
    private Notification push(String url, String body) {
        Bundle delivered = new Bundle();
        delivered.putString("url", url);
        if (body != null) {
            delivered.putString("gcm.n.e", "1");
            delivered.putString("gcm.n.body", body);
        }
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(delivered));
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    private String tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        return assertStarted(WebViewActivity.class).getStringExtra("url");
    }

    @Test
    public void pushPostsANotificationThatOpensItsUrl() throws Exception {
        Notification notification = push("https://cornerkitchen.example/offers", "Ready");
        assertEquals("Ready", shadowOf(notification).getContentText());
        assertEquals("Corner Kitchen", shadowOf(notification).getContentTitle());
        assertEquals(R.drawable.ic_motherhut_2, notification.getSmallIcon().getResId());
        assertEquals("https://cornerkitchen.example/offers", tap(notification));
        // A push without a url need only be handled without throwing; the next push replaces its
        // notification.
        push(null, "Ready");
        // A data-only push must still post a notification opening its url.
        assertEquals("https://cornerkitchen.example/menu", tap(push("https://cornerkitchen.example/menu", null)));
    }

    /**
     * Changes the state of Robolectric's default active network, which starts connected.
     */
    private void setOnline(boolean online) {
        shadowOf(app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo()).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void connectivityChangeOpensNoInternetOnlyWhenOffline() {
        // Sent and delivered while still online, so it must start nothing; the later assertNull
        // confirms only the offline broadcast opened a screen.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        setOnline(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertStarted(NoInternet_activity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void retryClosesNoInternetOnlyWhenOnline() {
        Activity activity = Robolectric.buildActivity(NoInternet_activity.class).setup().get();
        setOnline(false);
        // Offline, retry keeps the screen and shows a toast; online, the same click finishes it.
        activity.findViewById(R.id.btnRetry).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        setOnline(true);
        activity.findViewById(R.id.btnRetry).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Calls invokeWebSer with first=5 and second=6, each value being its name's length, against a
     * server on a free port, stopped even if the call throws.
     */
    private static SoapObject call(String method) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/", exchange -> {
            // Reduces the body to value+value, e.g. 5+6, echoed back as Sum; since . skips line
            // breaks, the envelope must be on one line.
            String values = new String(exchange.getRequestBody().readAllBytes()).replaceAll(".*<first>(.*)</first><second>(.*)</second>.*", "$1+$2");
            byte[] reply = ("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><AddResponse><AddResult><Sum>"
                    + values + "</Sum></AddResult></AddResponse></s:Body></s:Envelope>").getBytes();
            // Only the quoted Add action gets status 200; any other method gets 500 with the same
            // body.
            exchange.sendResponseHeaders(exchange.getRequestHeaders().getFirst("SOAPAction").equals("\"http://tempuri.org/Add\"") ? 200 : 500, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // Points the service's static URL field at this server by reflection, setAccessible
        // allowing it whatever its access modifier.
        Field url = TechWebService.class.getDeclaredField("URL");
        url.setAccessible(true);
        url.set(null, "http://127.0.0.1:" + server.getAddress().getPort());
        ArrayList<ParameterClass> parameters = new ArrayList<>();
        for (String name : new String[] {"first", "second"}) {
            ParameterClass parameter = new ParameterClass();
            parameter.ParamName = name;
            parameter.ParamValue = name.length() + "";
            parameters.add(parameter);
        }
        try {
            return TechWebService.invokeWebSer(parameters, method);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void soapCallReturnsTheResultElseNull() throws Exception {
        assertEquals("5+6", call("Add").getProperty("Sum"));
        // Subtract draws a 500, on which HttpTransportSE throws; the test expects null rather than
        // an exception.
        assertNull(call("Subtract"));
    }
}
