/*
 * Binds GenerationDetailsActivity's single RecyclerView field to the rv_generationDetails view of
 * its layout and sets it back to null on unbind.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class GenerationDetailsActivity_ViewBinding implements Unbinder {
  private GenerationDetailsActivity target;

  @UiThread
  public GenerationDetailsActivity_ViewBinding(GenerationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerationDetailsActivity_ViewBinding(GenerationDetailsActivity target, View source) {
    this.target = target;

    // This lookup throws if the layout lacks the id or the view is not a RecyclerView.
    target.recyclerViewGenerationDetails = Utils.findRequiredViewAsType(source, R.id.rv_generationDetails, "field 'recyclerViewGenerationDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerationDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGenerationDetails = null;
  }
}
