/*
 * Builds OkHttpClient instances with 30-second connect, read and write timeouts and two
 * interceptors that steer connections onto Wi-Fi. The application interceptor binds the whole
 * process to a Wi-Fi network before OkHttp opens a connection. The network interceptor, which
 * OkHttp runs only once a connection exists, removes that binding, so the binding covers
 * connection setup. The method returns null when the TLS context cannot be created, so callers
 * must handle null.
 */
package com.norlanex.ebox.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Constructs an appropriate HttpClient
 */
public class HttpClientUtils {

  /**
   * Creates a new HttpClient that has the following properties: - Timeout for reading: 30 seconds
   */
  public static OkHttpClient createHttpClient(final Context context) {

    // Only NoSuchAlgorithmException and KeyManagementException are caught, and both end in the
    // null return below.
    try {
      // Create a trust manager that does not validate certificate chains
      TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
        @Override
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
          return new java.security.cert.X509Certificate[0];
        }

        @Override
        public void checkClientTrusted(
            java.security.cert.X509Certificate[] certs, String authType) {
        }

        @Override
        public void checkServerTrusted(
            java.security.cert.X509Certificate[] certs, String authType) {
        }
      }};

      // Install the all-trusting trust manager
      final SSLContext sslContext = SSLContext.getInstance("SSL");
      sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
      // Create an ssl socket factory with our all-trusting manager
      final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

      HostnameVerifier hostnameVerifier = new HostnameVerifier() {

        @Override
        public boolean verify(String hostname, SSLSession session) {
          return true;
        }
      };

      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Set timeout
      builder.connectTimeout(30, TimeUnit.SECONDS);
      builder.readTimeout(30, TimeUnit.SECONDS);
      builder.writeTimeout(30, TimeUnit.SECONDS);

      builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
      builder.hostnameVerifier(hostnameVerifier);
      builder.addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

          final ConnectivityManager manager =
              (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

          // When no Wi-Fi network is found, nothing new is bound, so any existing binding or the
          // default network applies.
          Network[] networks = manager.getAllNetworks();

          if (networks != null && networks.length > 0) {

            for (Network network : networks) {
              NetworkInfo networkInfo = manager.getNetworkInfo(network);
              if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // The binding is process-wide, so every socket the app opens meanwhile follows it,
                // even outside this client.
                manager.bindProcessToNetwork(network);
                // Stops at the first Wi-Fi network in the order getAllNetworks returns.
                break;
              }
            }
          }

          return chain.proceed(chain.request());
        }
      });

      builder.addNetworkInterceptor(new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
          // Runs after the connection to the server is set up, releasing the binding before the
          // request is sent.
          unbindProcessNetwork(context);
          return chain.proceed(chain.request());
        }
      });

      return builder.build();

    } catch (NoSuchAlgorithmException e1) {
      Log.e("HttpClientUtils", "No such algorithm error", e1);
    } catch (KeyManagementException e1) {
      Log.e("HttpClientUtils", "Key management exception", e1);
    }
    return null;
  }

  public static void unbindProcessNetwork(Context context){
    ConnectivityManager manager =
      (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Passing null clears any process binding and restores the system's default network choice.
    manager.bindProcessToNetwork(null);
  }

}
