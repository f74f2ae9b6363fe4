/*
 * Single-method click callback that receives only the clicked int position.
 */
package com.brabeno.cfcinternational.CallBack;

public interface RecycleViewItemClickListener {
    void onItemClick(int position);
}
