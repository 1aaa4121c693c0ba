/*
 * Each call builds a path relative to RetrofitClient's base URL and sends the cookie and the fixed
 * USER_AGENT as headers. It then subscribes an InstagramResponseConsumer, which forwards the
 * Gson-parsed model to the caller's observer. The request is sent as soon as it is subscribed, so
 * each call fires at once and returns nothing; results and errors arrive only through the
 * observer.
 */
package core.helper.app.shared.base.util;

import androidx.fragment.app.FragmentActivity;

import com.video.downloader.status.downloader.model.Model_FullDetail;
import com.video.downloader.status.downloader.model.Model_Story;

import app.video.downloader.core.common.utils.AppState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The Instagram stories calls: each sends the login cookie, runs on the IO thread and reports to
 * the given observer on the main thread.
 */
public class InstagramApiClient {
    public static InstagramApiClient instance;
    public static FragmentActivity activity;
    private static final String USER_AGENT = "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+";

    public void getStories(DisposableObserver<Model_Story> observer, String cookie) {
        // A null cookie becomes an empty header value rather than being passed on as null.
        if (AppState.isNullOrEmpty(cookie)) {
            cookie = "";
        }
        RetrofitClient.instance.getApiService().getStories("feed/reels_tray/", cookie, USER_AGENT)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstagramResponseConsumer<>(this, observer));
    }

    public void getStoryDetail(DisposableObserver<Model_FullDetail> observer, String userId, String cookie) {
        if (AppState.isNullOrEmpty(cookie)) {
            cookie = "";
        }
        // userId is pasted into the path as given: userId 123 asks for users/123/full_detail_info.
        RetrofitClient.instance.getApiService().getStoryDetail("users/" + userId + "/full_detail_info?max_id=", cookie, USER_AGENT)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstagramResponseConsumer<>(this, observer));
    }
}
