/*
 * OkHttp interceptor, shared through one stateless static instance, that passes the rebuilt
 * request to chain.proceed and returns the response unchanged.
 */
package app.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Rebuilds each request with the authorization and content-type headers added.
public final class AuthHeaderInterceptor implements Interceptor {
    public static final AuthHeaderInterceptor instance = new AuthHeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces, so a request that already has either header ends
        // up carrying both values.
        return chain.proceed(request.newBuilder()
                .addHeader("Authorization", "YOUR_AUTHORIZATION_KEY")
                .addHeader("content-type", "application/json")
                .build());
    }
}
