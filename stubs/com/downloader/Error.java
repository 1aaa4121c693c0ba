// Stand-in for PRDownloader's Error: a download failed (a server answer that is not 2xx or an I/O failure).
package com.downloader;

/**
 * Empty here; PRDownloader's Error reports server or connection failure.
 */
public class Error {
}
