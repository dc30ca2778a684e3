/*
 * Holds only the nested ListBean type, which has no fields.
 */
package com.oblaria.httpclient.model.response;

/**
 * The reply of the wallet items request: a list of items; nothing reads their fields yet.
 */
public class PayGetWalletItemsResp {

    public static class ListBean {
    }
}
