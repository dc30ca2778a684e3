/*
 * Enumerates the two session kinds, GROUP and P2P, with no extra data.
 */
package com.base.chat.feature.session.common.model;

public enum SessionType {
    GROUP, P2P
}
