package top.newmusic;

import org.apache.http.NameValuePair;

import java.util.List;

/** Same as HttpHelper.request: GET, or POST of params, through config.httpClient; null when no reply. */
class HttpUtils {
    static String getString(String url, List<NameValuePair> params) {
        return HttpHelper.request(url, params);
    }
}
