/*
 * Finds the five views that TreeFragment marks with @BindView in the inflated layout and stores
 * them in its fields; on unbind it sets those fields back to null.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class TreeFragment_ViewBinding implements Unbinder {
  private TreeFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or a view has a different
   * type, so the layout must declare all five ids with matching types.
   */
  public TreeFragment_ViewBinding(TreeFragment target, View source) {
    this.target = target;

    target.tree = Utils.findRequiredViewAsType(source, R.id.cv_Member_Tree, "field 'tree'", CardView.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.img_tree_one, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.img_tree_two, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.img_tree_three, "field 'imageViewThree'", ImageView.class);
    target.imageViewLast = Utils.findRequiredViewAsType(source, R.id.img_tree_last, "field 'imageViewLast'", ImageView.class);
  }

  @Override
  public void unbind() {
    TreeFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tree = null;
    target.imageViewOne = null;
    target.imageViewTwo = null;
    target.imageViewThree = null;
    target.imageViewLast = null;
  }
}
