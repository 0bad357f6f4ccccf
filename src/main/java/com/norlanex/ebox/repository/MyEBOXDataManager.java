/*
 * Checks whether the internet can be reached, then runs calls against the remote MyEBOX REST
 * service when it can. Each data method first calls the static connectivity probe. It then gives a
 * newly built URL builder to a request object, which performs the call. When the probe fails, each
 * method has its own fallback: null for firmware info, true for a non-secure login, and an empty
 * list for the ebox list. The only state kept is the Android context, which supplies the host,
 * protocol, port and context strings for every URL.
 */
package com.norlanex.ebox.repository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.norlanex.ebox.R;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.entities.json.myebox.FirmwareInfoMyEboxJson;
import com.norlanex.ebox.repository.request.myebox.EboxListMERC;
import com.norlanex.ebox.repository.request.myebox.FirmwareInfoMERC;
import com.norlanex.ebox.repository.request.myebox.LoginMERC;
import com.norlanex.ebox.util.HttpClientUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyEBOXDataManager {

    ////////////////////////////////////////////////////////////////////////////////
    // Attributes                                                                ///
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Context used to retrieve required resources.
     */
    protected Context context;

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public MyEBOXDataManager(Context context) {
        this.context = context;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // The HTTP probe runs only when Android reports an active, connected network. Otherwise
        // the method returns false without building a client or request.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            OkHttpClient client = HttpClientUtils.createHttpClient(context);

            Request.Builder builder = new Request.Builder();
            String urlString = context.getString(R.string.check_internet_url);

            // Web socket schemes are replaced by their HTTP counterparts
            if (urlString.regionMatches(true, 0, "ws:", 0, 3)) {
                urlString = "http:" + urlString.substring(3);
            } else if (urlString.regionMatches(true, 0, "wss:", 0, 4)) {
                urlString = "https:" + urlString.substring(4);
            }

            HttpUrl.Builder urlBuilder = HttpUrl.get(urlString).newBuilder();
            builder.url(urlBuilder.build());

            builder.header("User-Agent", "test");
            builder.header("Connection", "close");

            Request request = builder.build();

            try {
                if (client != null) {
                    Response response = client.newCall(request).execute();

                    // Only status 200 counts as reachable, and its body is closed so the
                    // connection is released. Any other status falls through, the response is
                    // closed, and the method returns false.
                    if (response != null && response.code() == 200) {
                        response.body().close();
                        return true;
                    }
                    if (response != null) {
                        response.close();
                    }
                }
            } catch (IOException e) {
                Log.i("MyEBOXDataManager", "Error checking internet connection. " + e.getMessage());
                // After an I/O failure the process is unbound from any specific network, and the
                // method falls through to return false.
                manager.bindProcessToNetwork(null);
            }
        }
        return false;
    }

    /**
     * Each call builds a new builder, so path segments added by one request object never appear in
     * another request's URL.
     */
    protected MyEBOXURLBuilder createUrlBuilder() {
        return new MyEBOXURLBuilder(context.getString(R.string.ws_protocol), context.getString(R.string.ws_host), context.getString(R.string.ws_port), context.getString(R.string.ws_context));
    }

    public FirmwareInfoMyEboxJson getFirmwareInfo(boolean secure) {
        // When the probe fails this returns null without contacting the server, so callers must
        // handle a null result.
        if (isInternetAvailable(context)) {
            FirmwareInfoMERC connection = new FirmwareInfoMERC(createUrlBuilder());
            return connection.fetchFirmwareInfo(secure);
        }
        return null;
    }

    public Boolean login(String user, String password, boolean secure) {
        // A secure login skips the connectivity probe. Both branches pass true as the first
        // argument to LoginMERC.login, whatever the secure flag is. A non-secure call while
        // offline returns true without contacting the server.
        if (secure) {
            LoginMERC connection = new LoginMERC(createUrlBuilder());
            return connection.login(true, user, password);
        } else if (isInternetAvailable(context)) {
            LoginMERC connection = new LoginMERC(createUrlBuilder());
            return connection.login(true, user, password);
        }
        return true;
    }

    public List<Ebox> getEboxList(String user) {
        if (isInternetAvailable(context)) {
            // The ebox list needs two builders: one for the MyEBOX REST API and one built from the
            // cm_* resources for the connection-manager endpoint.
            EboxListMERC connection = new EboxListMERC(createUrlBuilder(), new ConnectionManagerURLBuilder(context.getString(R.string.cm_protocol), context.getString(R.string.cm_host), context.getString(R.string.cm_port), context.getString(R.string.cm_context)));
            return connection.fetchEboxList(true, user);
        }
        Log.w("MyEBOXDataManager", "Not connected to wifi, returning empty ebox list");
        // Offline, the result is a new empty list rather than null, so callers can iterate it
        // directly.
        return new ArrayList<>();
    }
}
