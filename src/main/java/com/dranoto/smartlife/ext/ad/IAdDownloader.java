/*
 * Start and stop contract for downloading a single ad's content.
 */
package com.dranoto.smartlife.ext.ad;

interface IAdDownloader {
    void start();
    void stop();
}
