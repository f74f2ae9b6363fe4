/*
 * Single-method callback that receives one item id as a string.
 */
package com.brabeno.cfcinternational.CallBack;

public interface GenerationItemClickListner {
    void onItemClickListner(String itemId);

}
