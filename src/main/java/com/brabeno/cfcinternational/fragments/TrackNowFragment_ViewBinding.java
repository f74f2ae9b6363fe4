/*
 * Binds the fragment's employee RecyclerView and releases it. The constructor finds
 * rv_EmployeeLiveTrack in the given root view and stores it in the fragment's field, and unbind
 * sets that field back to null.
 */
package com.brabeno.cfcinternational.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class TrackNowFragment_ViewBinding implements Unbinder {
  private TrackNowFragment target;

  public TrackNowFragment_ViewBinding(TrackNowFragment target, View source) {
    this.target = target;

    target.recyclerViewEmployeeList = Utils.findRequiredViewAsType(source, R.id.rv_EmployeeLiveTrack, "field 'recyclerViewEmployeeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrackNowFragment target = this.target;
    // Bindings can be cleared only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEmployeeList = null;
  }
}
