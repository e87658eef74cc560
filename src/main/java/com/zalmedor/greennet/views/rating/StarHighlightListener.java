/*
 * Animates one star of a RatingStarView: b sets its X and Y scale to spring.c(), and c marks it
 * highlighted, both only when index is below maxIndex.
 */
package com.zalmedor.greennet.views.rating;

import android.widget.ImageView;

import d.b.a.d_2;
import d.b.a.e_2;

class StarHighlightListener extends d_2 {

  final RatingStarView rating;
  final int index;
  final int maxIndex;
  final ImageView star;

  StarHighlightListener(RatingStarView rating, int index, int maxIndex, ImageView star) {
    this.rating = rating;
    this.index = index;
    this.maxIndex = maxIndex;
    this.star = star;
  }

  @Override
  public void b(e_2 spring) {
    if (index < maxIndex) {
      float value = (float) spring.c();
      star.setScaleX(value);
      star.setScaleY(value);
    }
  }

  @Override
  public void c(e_2 spring) {
    if (index < maxIndex) {
      rating.setStarHighlight(star);
    }
  }
}
