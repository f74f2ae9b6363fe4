/*
 * Fills the five TextView fields of a MatchingReportListAdapter.ViewHolder from a row view, and
 * clears them again later. ButterKnife.bind in the holder's constructor creates an instance, and
 * that constructor does every lookup at once. unbind undoes the lookups, so it must come after
 * construction and may run only once.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class MatchingReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchingReportListAdapter.ViewHolder target;

  public MatchingReportListAdapter$ViewHolder_ViewBinding(MatchingReportListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to TextView. The quoted field
    // name appears only in the exception thrown when the view is missing or has another type.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingSL, "field 'textViewSL'", TextView.class);
    target.textViewMatch = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingMatch, "field 'textViewMatch'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingDate, "field 'textViewDate'", TextView.class);
    target.textViewMatchingTK = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingPerMatchingTK, "field 'textViewMatchingTK'", TextView.class);
    target.textViewTotalAmo = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingTotalAmountTk, "field 'textViewTotalAmo'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchingReportListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws, so the holder's fields are cleared a
    // single time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewMatch = null;
    target.textViewDate = null;
    target.textViewMatchingTK = null;
    target.textViewTotalAmo = null;
  }
}
