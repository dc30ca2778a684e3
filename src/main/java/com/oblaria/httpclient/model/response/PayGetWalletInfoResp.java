/*
 * Carries only cny, the balance kept as the server's text rather than as a number.
 */
package com.oblaria.httpclient.model.response;

/**
 * The wallet info: the balance in yuan, as the server formats it.
 */
public class PayGetWalletInfoResp {
    public String cny;
}
