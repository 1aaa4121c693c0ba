/*
 * Retrofit turns each method into a GET. An absolute @Url replaces the base URL and a relative one
 * is resolved against it, with the cookie and User-Agent sent as headers. getMediaInfo hands back
 * raw JSON as a JsonObject and the other two return Gson-converted models, each on an Observable
 * that emits one response.
 */
package core.helper.app.shared.base.util;

import com.google.gson.JsonObject;
import com.video.downloader.status.downloader.model.Model_FullDetail;
import com.video.downloader.status.downloader.model.Model_Story;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Instagram calls; each takes the full URL, the session cookie and the User-Agent to send.
 */
public interface InstagramApiService {

    @GET
    Observable<JsonObject> getMediaInfo(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<Model_Story> getStories(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<Model_FullDetail> getStoryDetail(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
}
