/*
 * Bundles an ApiRequest with its ApiResponse in two public, mutable fields.
 */
package app.chat.net;

public class RequestPair {
    public RequestPair(ApiRequest request, ApiResponse response) {
        this.request = request;
        this.response = response;
    }

    public ApiRequest request;
    public ApiResponse response;
}
