/*
 * Fills the date and header TextViews of a NoticeListAdapter.MyViewHolder from a row view, and
 * nulls them again through unbind. The constructor does both lookups when ButterKnife.bind runs in
 * the holder's constructor.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class NoticeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.MyViewHolder target;

  public NoticeListAdapter$MyViewHolder_ViewBinding(NoticeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing view or wrong type makes the lookup throw, with the quoted field name in the
    // message.
    target.textViewNoticeDate = Utils.findRequiredViewAsType(source, R.id.notice_date, "field 'textViewNoticeDate'", TextView.class);
    target.textViewNoticeHeader = Utils.findRequiredViewAsType(source, R.id.header_noitce, "field 'textViewNoticeHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeListAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNoticeDate = null;
    target.textViewNoticeHeader = null;
  }
}
