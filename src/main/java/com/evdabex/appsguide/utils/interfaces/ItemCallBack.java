/*
 * Implementers receive the clicked item's position through onLearnMoreClick.
 */
package com.evdabex.appsguide.utils.interfaces;

public interface ItemCallBack {
    void onLearnMoreClick(int position);

}
