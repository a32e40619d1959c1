/*
 * Ad loader that can additionally display and hide its ad.
 */
package com.dranoto.smartlife.ext.ad;

interface IAdPlayer extends IAdLoader {
    void show();
    void hide();
}
