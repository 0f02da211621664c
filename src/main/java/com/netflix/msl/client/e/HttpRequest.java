package com.netflix.msl.client.e;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * HTTP request.
 */
public interface HttpRequest
{
    /**
     * Sends the request.
     *
     * @return the response.
     */
    public abstract com.netflix.msl.client.b.HttpConnection send(final String url, final Map<String, String> headers, final Object tag, final List<Object> annotations) throws IOException;
    /**
     * Returns the parameter value.
     *
     * @return the parameter value.
     */
    public abstract String getParameter(final String name);
    /**
     * Returns the name.
     *
     * @return the name.
     */
    public abstract String getName();
    /**
     * Returns the target url.
     *
     * @return the target url.
     */
    public abstract URL getUrl();
    /**
     * Returns the url for the given value.
     *
     * @return the url.
     */
    public abstract URL getUrl(final String err);
    /**
     * Returns {@code true} if a secured url is used.
     *
     * @return {@code true} if a secured url is used.
     */
    public abstract boolean isSecure();
    /**
     * Returns the method.
     *
     * @return the method.
     */
    public abstract String getMethod();
}
