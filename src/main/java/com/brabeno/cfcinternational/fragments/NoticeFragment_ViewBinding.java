/*
 * Binds the notice RecyclerView of a NoticeFragment by id, failing if it is missing, and nulls it
 * on unbind().
 */
package com.brabeno.cfcinternational.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.recyclerViewNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_noticeList, "field 'recyclerViewNoticeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // Throws on a second unbind(), because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNoticeList = null;
  }
}
