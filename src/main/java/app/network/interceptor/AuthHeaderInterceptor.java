package app.network.interceptor;

import h.k.i_2;

import i.a0;
import i.b0;
import i.c0;
import i.h0;
import i.k0;
import i.l0;
import i.q0.c_2;
import i.q0.h.g_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Rebuilds each request with the authorization and content-type headers added.
public final class AuthHeaderInterceptor implements c0 {
    /**
     * Stateless, so one shared instance serves every chain.
     */
    public static final AuthHeaderInterceptor instance = new AuthHeaderInterceptor();

    @Override
    public final l0 a(c0.a_2 chain) {
        g_2 chain2 = (g_2) chain;
        h0 request = chain2.f;
        new LinkedHashMap<>();
        b0 url = request.b;
        String method = request.c_4;
        k0 body = request.e;
        Map tags;
        // Tags are copied into a LinkedHashMap so their insertion order carries over to the
        // rebuilt request.
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f;
            tags = new LinkedHashMap<>(requestTags);
        }
        // The two headers go on top of the request's existing headers.
        a0.a_2 headers = request.d.h();
        headers.a("Authorization", "YOUR_AUTHORIZATION_KEY");
        headers.a("content-type", "application/json");
        // A null url throws before any new request is built.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        a0 newHeaders = headers.c();
        byte[] emptyBytes = c_2.a;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = i_2.b;
        } else {
            // Tags are copied again before wrapping, so later changes to the tags map cannot reach
            // the new request.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return chain2.c(new h0(url, method, newHeaders, body, immutableTags));
    }
}
