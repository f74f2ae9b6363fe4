/*
 * Finds the username_id TextView in IndexActivity's window and stores it in the activity's UserId
 * field, then sets that field back to null when unbind is called.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  public IndexActivity_ViewBinding(IndexActivity target) {
    // The one-argument form searches from the window's decor view, so it has to run after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.UserId = Utils.findRequiredViewAsType(source, R.id.username_id, "field 'UserId'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    // unbind works once only: target is set to null right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.UserId = null;
  }
}
