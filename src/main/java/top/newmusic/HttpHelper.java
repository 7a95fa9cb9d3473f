package top.newmusic;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.util.EntityUtils;

import java.util.List;

/**
 * Sends a GET, or a POST of the given form fields when there are any, through config.httpClient,
 * whose cookie store keeps a log-in for later calls. Returns the reply body, or null when no
 * reply came or the server answered with an error status.
 */
class HttpHelper {

    static {
        // Android's own SSLSocketFactory, with only the older LayeredSocketFactory interface,
        // comes before the library's, so https is registered through that interface.
        config.httpClient.getConnectionManager().getSchemeRegistry()
                .register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
    }

    // The client holds one connection, so requests from the loader threads take turns.
    static synchronized String request(String url, List<NameValuePair> params) {
        try {
            HttpUriRequest request;
            if (params == null) {
                request = new HttpGet(url);
            } else {
                HttpPost post = new HttpPost(url);
                post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                request = post;
            }
            HttpResponse response = config.httpClient.execute(request);
            String body = EntityUtils.toString(response.getEntity(), "UTF-8");
            return response.getStatusLine().getStatusCode() < 400 ? body : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
