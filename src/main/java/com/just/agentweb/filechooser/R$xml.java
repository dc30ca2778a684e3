/*
 * Holds two static int constants, named as xml resource identifiers.
 */
package com.just.agentweb.filechooser;

/**
 * xml
 */
public final class R$xml {

    /**
     * Private constructor blocks instantiation.
     */
    private R$xml() {
    }

    public static final int web_files_public = 2132082698;

    public static final int download_files_public = 2132082688;
}
