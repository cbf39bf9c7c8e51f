/*
 * Finds the three views of a user row (image, name text and clickable layout) by resource id,
 * casts them into the holder's fields, and nulls them again on unbind; findRequiredView throws if
 * an id is missing from the layout.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class MyUserAdapter$ViewHolder$$ViewBinder<T extends MyUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_ig, "field 'userIg'");
    target.userImage = finder.castView(view, R.id.user_ig, "field 'userIg'");
    view = finder.findRequiredView(source, R.id.user_item, "field 'userItem'");
    target.userName = finder.castView(view, R.id.user_item, "field 'userItem'");
    view = finder.findRequiredView(source, R.id.user_check, "field 'userCheck'");
    target.checkLayout = finder.castView(view, R.id.user_check, "field 'userCheck'");
  }

  /**
   * Must clear every field that bind sets.
   */
  @Override public void unbind(T target) {
    target.userImage = null;
    target.userName = null;
    target.checkLayout = null;
  }
}
