/*
 * Sends ad-service HTTP requests: signed form POSTs through HttpURLConnection and GETs through the
 * Apache client, both with the same device query string appended. postSigned builds the body and
 * headers, then postBytes chooses between a direct connection and a carrier proxy using
 * detectWapProxy, and readResponse decodes the reply. The static useWapProxy flag is written by
 * detectWapProxy and read by postBytes straight afterwards. Failures in the POST and plain GET
 * paths come back as null, while getWithParams rethrows them unchecked.
 */
package com.selnenia.adsdk.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.view.Display;
import android.view.WindowManager;

import com.selnenia.adsdk.SdkContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public final class HttpHelper {

	// Set by detectWapProxy when the active APN goes through a WAP gateway
	private static boolean useWapProxy = false;

	/**
	 * Body is the common params followed by either "&t=<t>&p=<postBody>" when t is non-blank or
	 * "&<postBody>", so a null postBody in the second branch becomes the text "null". The
	 * signature is computed over path and this final body; device id and IMSI headers read
	 * SdkContext.context rather than the argument.
	 */
	public static String postSigned(Context context, String url, String path,
			String postBody, String t) throws UnsupportedEncodingException {

		String commonParams = buildCommonParams(context);

		if (!StringUtils.isBlank(t)) {
			// Neither t nor postBody is URL-encoded.
			postBody = commonParams + "&t=" + t + "&p=" + postBody;
		} else {
			postBody = commonParams + "&" + postBody;
		}

		byte[] postBytes = new byte[0];
		if (postBody != null) {
			postBytes = postBody.getBytes("UTF-8");
		}

		postBody = new String(postBytes);

		// Sent with the request as request headers
		Map extraHeaders = new HashMap();
		extraHeaders.put("X-TIME", System.currentTimeMillis() + "");
		extraHeaders.put("X-USER", SdkUtils.getDeviceId(SdkContext.context));

		if ("POST".equalsIgnoreCase("POST")) {
			// String - UTF8 - byte - sign
			extraHeaders.put(
					"X-SIGN",
					SdkUtils.getSign(path, postBody) + "");
		} else {
			extraHeaders.put(
					"X-SIGN",
					SdkUtils.getSign(path, "") + "");
		}
		extraHeaders.put("X-IMSI", SdkUtils.getSubscriberId(SdkContext.context)
				+ "");
		extraHeaders.put("X-LANG", Locale.getDefault().getLanguage() + "");
		extraHeaders.put("X-COUNTRY", Locale.getDefault().getCountry() + "");

		String[] cpuInfo = SdkUtils.getCpuInfo();
		// Only the first element of the CPU info array is sent.
		extraHeaders.put("X-CPU", cpuInfo[0]);

		// Screen size needs an Activity, so other contexts send no X-RESOLUTION header.
		if (context instanceof Activity) {
			extraHeaders.put("X-RESOLUTION", SdkUtils
					.getScreenSize((Activity) context) + "");
		}
		extraHeaders.put("X-SYSTEM", android.os.Build.VERSION.RELEASE + "");

		// Returns whatever postBytes returns, which is null on any I/O or server error.
		return postBytes(url, "application/x-www-form-urlencoded;charset=UTF-8",
				postBytes, extraHeaders);
	}

	/**
	 * 帮助函数，构建公共参数
	 */
	private static String buildCommonParams(Context context) {
		// Produces eight fields joined by '&' and ending in "v=2" with no trailing separator, so
		// callers must add '&' before appending more.
		StringBuilder builder = new StringBuilder();
		// 1.用户ID
		builder.append("user=").append(SdkUtils.getLocalUid(context)).append(
				"&");
		// 2.用户IMSI
		builder.append("imsi=").append(SdkUtils.getSubscriberId(context))
				.append("&");
		// 3.语言
		builder.append("lang=").append(Locale.getDefault().getLanguage()).append(
				"&");
		// 4.CPU
		builder.append("cpu=").append("").append("&");
		// 5.系统版本
		builder.append("system=").append(android.os.Build.VERSION.SDK)
				.append("&");
		// 6.分辨率
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		builder.append("resolution=").append(display.getWidth()).append('x')
				.append(display.getHeight()).append("&");
		// 7.加密字串
		builder.append("sign=").append("&");
		// 8.API版本号
		builder.append("v=2");

		return builder.toString().trim();
	}

	/**
	 * 向服务器发起GET请求
	 */
	public static synchronized String getWithParams(Context context,
			String url, Map params) {
		// Map keys and values are cast to String, so other types raise ClassCastException; entries
		// whose name or value is blank are dropped, and only values are URL-encoded.
		try {
			String requestSuffix = "";

			if (params == null || params.isEmpty()) {
				requestSuffix = "";
			} else {
				StringBuilder builder = new StringBuilder();
				boolean hasParams = false;

				for (Object object : params.entrySet()) {
					String name = (String) ((Map.Entry) object).getKey();
					String value = (String) ((Map.Entry) object).getValue();
					if (StringUtils.allNotBlank(name, value)) {
						if (hasParams) {
							builder.append("&");
						} else {
							hasParams = true;
						}
						builder.append(name).append("=").append(
								URLEncoder.encode(value, "UTF-8"));
					}
				}

				requestSuffix = builder.toString();
			}

			// Get common params
			String commonParams = buildCommonParams(context);

			String completeUrl = "";

			// Example: params {a="x y"} gives url?<common>&a=x+y, while an empty map gives
			// url?<common>.
			if (!StringUtils.isBlank(requestSuffix)) {
				requestSuffix = commonParams + "&" + requestSuffix;
				completeUrl = url + "?" + requestSuffix;
			} else {
				completeUrl = url + "?" + commonParams;
			}

			HttpGet get = new HttpGet(completeUrl);
			try {

				HttpParams httpParams = new BasicHttpParams();
				// Connect and read timeouts are both 20 seconds.
				HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
				HttpConnectionParams.setSoTimeout(httpParams, 20000);

				HttpClient client = new DefaultHttpClient(httpParams);

				HttpResponse response = client.execute(get);

				HttpEntity entity = response.getEntity();

				return EntityUtils.toString(entity);
			} catch (IOException e) {
				throw e;
			}
		} catch (IOException e) {
			// Propagated unchanged without being declared
			throw HttpHelper.<RuntimeException>sneakyThrow(e);
		}
	}

	private static String readStream(InputStream inputStream, String charset)
			throws IOException {
		// The stream is closed in finally even when decoding fails.
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream, charset));
			StringWriter writer = new StringWriter();
			char[] chars = new char[256];
			int count = 0;
			// Reading ends when read returns -1 at end of stream.
			while ((count = reader.read(chars)) > 0) {
				writer.write(chars, 0, count);
				chars = new char[256];
			}
			return writer.toString();
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}

	/**
	 * Uses 10-second timeouts and returns null after printing the error on IOException; "utf-8"
	 * applies only when the entity declares no charset.
	 */
	public static synchronized String httpGet(String url) {
		HttpClient httpClient = new DefaultHttpClient();

		httpClient.getParams().setParameter("http.connection.timeout", 10000);
		httpClient.getParams().setParameter("http.socket.timeout", 10000);

		HttpGet httpGet = new HttpGet(url);

		String json = null;

		try {
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			json = EntityUtils.toString(entity, "utf-8");
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		return json;
	}

	private static String postBytes(String urlString, String contentType,
			byte[] postBytes, Map headers) {

		HttpURLConnection conn = null;
		OutputStream out = null;

		try {
			URL url = new URL(urlString);

			String tmpProxyHost = Proxy.getDefaultHost();
			int tmpProxyPort = Proxy.getDefaultPort();

			java.net.Proxy proxy = null;

			// A proxy is used only when the network looks like WAP and the system proxy host is
			// set; a missing port (0 or -1) defaults to 80.
			if (detectWapProxy(SdkContext.context) && tmpProxyHost != null) {
				tmpProxyPort = tmpProxyPort <= 0 ? 80 : tmpProxyPort;
				proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(
						tmpProxyHost, tmpProxyPort));

			}

			if (proxy == null) {
				conn = (HttpURLConnection) url.openConnection();

			} else {
				// useWapProxy keeps the value from the last detectWapProxy call that reached its
				// APN check, since earlier returns leave it untouched.
				if (useWapProxy) {
					String sOldURL = url.toString();
					String sHost = extractHost(sOldURL);

					sOldURL = sOldURL.substring(7 + sHost.length());
					sOldURL = "http://" + tmpProxyHost + ":" + tmpProxyPort
							+ sOldURL;

					URL newURL = new URL(sOldURL);

					conn = (HttpURLConnection) newURL.openConnection();

					conn.setRequestProperty("X-Online-Host", sHost);
				} else {
					conn = (HttpURLConnection) url.openConnection(proxy);
				}
			}

			conn.setRequestProperty("User-Agent", "J2ME/UCWEB7.4.0.57/139/999");

			conn.setRequestProperty("Accept",
					"text/xml,text/javascript,text/html");

			conn.setRequestProperty("Content-Type", contentType);
			conn.setReadTimeout(20 * 1000);
			conn.setConnectTimeout(20 * 1000);
			conn.setRequestProperty("Connection", "Keep-Alive");
			// Caller headers are set after the fixed ones, so a caller header with the same name
			// replaces it.
			for (Object header : headers.entrySet()) {
				conn.setRequestProperty((String) ((Map.Entry) header).getKey(),
						(String) ((Map.Entry) header).getValue());
			}

			conn.setRequestMethod("POST");

			conn.setDoInput(true);
			conn.setDoOutput(true);

			out = conn.getOutputStream();
			out.write(postBytes);

			// readResponse throws for error responses; that IOException is caught below, so the
			// method returns null.
			return readResponse(conn);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (conn != null) {
				conn.disconnect();
			}
		}

		return null;
	}

	/**
	 * Charset defaults to UTF-8. Example: "text/html; charset=GBK" splits into a piece that trims
	 * to "charset=GBK", giving GBK. The loop stops at the first charset piece even if its value is
	 * blank.
	 */
	private static String readResponse(HttpURLConnection conn)
			throws IOException {
		String charset = "UTF-8";

		String contentType = conn.getContentType();

		if (!StringUtils.isBlank(contentType)) {
			String[] params = contentType.split(";");

			for (String param : params) {
				param = param.trim();

				if (param.startsWith("charset")) {
					String[] pair = param.split("=", 2);
					if (pair.length == 2) {
						if (!StringUtils.isBlank(pair[1])) {
							charset = pair[1].trim();
						}
					}
					break;
				}
			}
		}

		// A non-null error stream marks an error response; its body, or "code:message" when the
		// body is blank, becomes the IOException text.
		InputStream errorStream = conn.getErrorStream();
		if (errorStream == null) {
			try {
				return readStream(conn.getInputStream(), charset);
			} catch (Exception ex) {
				// Any failure reading the normal stream is replaced by this fixed message, losing
				// the cause.
				throw new IOException("抱歉，未能连接到网络！");
			}
		}

		String errorString = readStream(errorStream, charset);

		if (StringUtils.isBlank(errorString)) {
			throw new IOException(conn.getResponseCode() + ":"
					+ conn.getResponseMessage());
		}
		throw new IOException(errorString);
	}

	private static String extractHost(String sURL) {
		int found = sURL.indexOf("://");
		if (found != -1)
			sURL = sURL.substring(found + 3);

		found = sURL.indexOf("/");
		if (found != -1)
			sURL = sURL.substring(0, found);

		return sURL;
	}

	/**
	 * Returns true (treat as WAP) when context, connectivity manager, active network or APN extra
	 * info is missing, or when the APN is neither cmnet nor internet. Returns false on Wi-Fi,
	 * including when any Wi-Fi network is connected while another network is active.
	 */
	private static boolean detectWapProxy(Context context) {
		boolean isWap = false;

		if (null == context) {
			isWap = true;
			return isWap;
		}

		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (null == conn) {
			isWap = true;
			return isWap;
		}

		NetworkInfo info = conn.getActiveNetworkInfo();

		if (info == null) {
			isWap = true;
			return isWap;
		}

		if (info.getTypeName().equalsIgnoreCase("WIFI")) {
			return isWap;
		} else {
			NetworkInfo[] ni = conn.getAllNetworkInfo();
			if (info != null) {
				boolean bWifi = false;
				for (int i = 0; i < ni.length; i++) {
					if (ni[i].getTypeName().equalsIgnoreCase("WIFI")) {
						if (ni[i].isConnected()) {
							bWifi = true;
							break;
						}
					}
				}

				if (bWifi == true)
					return isWap;
			}
		}

		String extraInfo = info.getExtraInfo();

		if (extraInfo == null) {
			isWap = true;
			return isWap;
		}

		StringBuffer url = new StringBuffer();

		String ip = Proxy.getDefaultHost();
		int port = Proxy.getDefaultPort();

		// The port is appended only to a string whose length alone is tested, so useWapProxy is
		// true exactly when a proxy host is set and the APN name contains "wap".
		if (ip != null && ip.length() > 0) {
			url.append(ip);

			if (!ip.equals("10.0.0.172") && port != 80 && port != -1) {
				url.append(":");
				url.append(port);
			}
		}

		if (url.toString().length() > 0
				&& extraInfo.toLowerCase().contains("wap")) {
			useWapProxy = true;
		} else {
			useWapProxy = false;
		}

		if (extraInfo.equalsIgnoreCase("cmnet")
				|| extraInfo.equalsIgnoreCase("internet")) {
			return isWap;
		}

		isWap = true;
		return isWap;
	}

	/**
	 * T is inferred as RuntimeException at the call site, so the checked exception is thrown
	 * without being declared; the return type only lets callers write "throw".
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

}
